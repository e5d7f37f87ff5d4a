/*
 * Gives typed access to the views of one order-services row. The inflate methods create the layout
 * and pass its root to bind, which looks up each child by id in a fixed order and builds the
 * instance only when all of them are found.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds the views of the item_order_services_new layout: a LinearLayout root with the task's
 * image, name and quantity.
 */
public final class ItemOrderServicesNewBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts to LinearLayout, so binding a root
   * of another view type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentTask;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvServiceName;

  private ItemOrderServicesNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentTask, @NonNull TextView tvQuantity,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivCurrentTask = ivCurrentTask;
    this.tvQuantity = tvQuantity;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderServicesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that parent, while
    // false keeps it detached. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_order_services_new, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderServicesNewBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labelled block, any missing view breaks out with id still holding that view's
    // id. The error therefore names the first one missing: for example, tvQuantity when both it
    // and tvServiceName are absent.
    missingId: {
      id = R.id.ivCurrentTask;
      ImageView ivCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTask == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemOrderServicesNewBinding((LinearLayout) rootView, ivCurrentTask, tvQuantity,
          tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
