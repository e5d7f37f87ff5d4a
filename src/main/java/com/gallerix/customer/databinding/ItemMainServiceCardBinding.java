/*
 * Wraps one inflated item_main_service_card tree, a ConstraintLayout holding one image view and
 * two text views, in an object with a typed final field per view. The inflate overloads create the
 * tree from that layout and hand it to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first one it cannot find. The fields are final, so a binding
 * keeps pointing at the views it was built with for its whole life.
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

public final class ItemMainServiceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainServiceImage;

  @NonNull
  public final TextView tvMainServiceName;

  @NonNull
  public final TextView tvMainServicePrice;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private ItemMainServiceCardBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMainServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so that parent only supplies layout params, then the
   * root is added when asked. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemMainServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, image then name then price, and id keeps the one in progress.
    // For example, if only tvMainServicePrice is absent, the first two succeed and the message
    // names tvMainServicePrice.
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMainServiceCardBinding((ConstraintLayout) rootView, ivMainServiceImage,
          tvMainServiceName, tvMainServicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
