/*
 * Binds the item_select_add_service_category layout, a ConstraintLayout root with an ImageView and
 * three TextViews. The two inflate overloads differ only in whether a parent is given; both create
 * the tree and pass it to bind. bind finds ivIcon, tvMainServicePrice, tvName and
 * tvNumberOfServices by id in that order and builds the instance only if each is present, so
 * callers can use the fields without null checks.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSelectAddServiceCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMainServicePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfServices;

  private ItemSelectAddServiceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvMainServicePrice, @NonNull TextView tvName,
      @NonNull TextView tvNumberOfServices) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMainServicePrice = tvMainServicePrice;
    this.tvName = tvName;
    this.tvNumberOfServices = tvNumberOfServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the inflater returns the layout's own root
    // rather than parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.item_select_add_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddServiceCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById checks only the children of rootView and their descendants, so the
      // root's own id is never matched here.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMainServicePrice;
      TextView tvMainServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServicePrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfServices;
      TextView tvNumberOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfServices == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSelectAddServiceCategoryBinding((ConstraintLayout) rootView, ivIcon,
          tvMainServicePrice, tvName, tvNumberOfServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
