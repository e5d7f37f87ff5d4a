/*
 * Wraps one inflated item_main_service_for_small_screen_card tree, a ConstraintLayout with an
 * image view and two text views, in an object with a typed final field per view. It exposes the
 * same three field names and types as ItemMainServiceCardBinding but inflates a different layout
 * resource. bind does not check which layout a view came from: any ConstraintLayout root that has
 * children with these three ids binds successfully. The inflate overloads both end in bind, and
 * getRoot returns the root for the caller to place.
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

public final class ItemMainServiceForSmallScreenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainServiceImage;

  @NonNull
  public final TextView tvMainServiceName;

  @NonNull
  public final TextView tvMainServicePrice;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemMainServiceForSmallScreenCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainServiceImage, @NonNull TextView tvMainServiceName,
      @NonNull TextView tvMainServicePrice) {
    this.rootView = rootView;
    this.ivMainServiceImage = ivMainServiceImage;
    this.tvMainServiceName = tvMainServiceName;
    this.tvMainServicePrice = tvMainServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceForSmallScreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true, the root is added to parent
   * afterwards, so parent must then be non-null or addView throws.
   */
  @NonNull
  public static ItemMainServiceForSmallScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_for_small_screen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceForSmallScreenCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id set to the view
    // that was missing, and the exception message reports it by resource name.
    missingId: {
      id = R.id.ivMainServiceImage;
      ImageView ivMainServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainServiceImage == null) {
        break missingId;
      }

      id = R.id.tvMainServiceName;
      TextView tvMainServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServiceName == null) {
        break missingId;
      }

      id = R.id.tvMainServicePrice;
      TextView tvMainServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServicePrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all three children were found.
      return new ItemMainServiceForSmallScreenCardBinding((ConstraintLayout) rootView,
          ivMainServiceImage, tvMainServiceName, tvMainServicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
