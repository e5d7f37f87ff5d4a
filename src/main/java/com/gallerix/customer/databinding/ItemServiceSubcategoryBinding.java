/*
 * Holds typed references to the views of the item_service_subcategory layout: a FrameLayout, an
 * image and two text views under a ConstraintLayout root. inflate builds the layout and defers to
 * bind. bind resolves each child by id and passes them to the private constructor, so a caller
 * gets either a complete holder or an exception.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemServiceSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view under R.id.bgImage must be a FrameLayout or a subclass.
   * Another type fails the cast when bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout bgImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServicePath;

  private ItemServiceSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgImage, @NonNull ImageView ivImage, @NonNull TextView tvName,
      @NonNull TextView tvServicePath) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvServicePath = tvServicePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: the parent only shapes the layout parameters, and the
    // addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSubcategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. The block is left normally only by the return at its end.
    missingId: {
      id = R.id.bgImage;
      FrameLayout bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServicePath;
      TextView tvServicePath = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePath == null) {
        break missingId;
      }

      return new ItemServiceSubcategoryBinding((ConstraintLayout) rootView, bgImage, ivImage,
          tvName, tvServicePath);
    }
    // getResourceName gives the qualified name of the id, so the message identifies the view by
    // name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
