/*
 * Wraps the fragment_view_portfolio layout and gives typed references to its ConstraintLayout
 * root, a RecyclerView and two ImageViews. inflate creates the view hierarchy and hands it to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * missing. Otherwise it builds the binding through the private constructor.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * All three child fields are public and final, so they are fixed once bind succeeds.
 */
public final class FragmentViewPortfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allPhotosRv;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView viewSelectedImage;

  private FragmentViewPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allPhotosRv, @NonNull ImageView cancel,
      @NonNull ImageView viewSelectedImage) {
    this.rootView = rootView;
    this.allPhotosRv = allPhotosRv;
    this.cancel = cancel;
    this.viewSelectedImage = viewSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because parent.addView is called on it
    // next.
    View root = inflater.inflate(R.layout.fragment_view_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPortfolioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      // The layout ids use underscores, so all_photos_rv is stored in the camel-case field
      // allPhotosRv.
      id = R.id.all_photos_rv;
      RecyclerView allPhotosRv = ViewBindings.findChildViewById(rootView, id);
      if (allPhotosRv == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This is the last check. If view_selected_image alone is missing, both earlier lookups
      // succeeded and only this id is reported.
      id = R.id.view_selected_image;
      ImageView viewSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind fails with ClassCastException if it
      // gets any other root type.
      return new FragmentViewPortfolioBinding((ConstraintLayout) rootView, allPhotosRv, cancel,
          viewSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
