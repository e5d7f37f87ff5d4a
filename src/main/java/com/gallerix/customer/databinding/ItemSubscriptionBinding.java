/*
 * Binds the item_subscription layout, whose LinearLayoutCompat root doubles as llcMain and holds
 * the discount and quantity text views. inflate builds the layout and passes it to bind. bind
 * takes the root as llcMain, finds the two text views by id and hands all three views to the
 * private constructor.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llcMain;

  @NonNull
  public final TextView tvSubscriptionDiscount;

  @NonNull
  public final TextView tvSubscriptionQuantity;

  private ItemSubscriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcMain, @NonNull TextView tvSubscriptionDiscount,
      @NonNull TextView tvSubscriptionQuantity) {
    this.rootView = rootView;
    this.llcMain = llcMain;
    this.tvSubscriptionDiscount = tvSubscriptionDiscount;
    this.tvSubscriptionQuantity = tvSubscriptionQuantity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The addView below attaches the view when asked
    // to, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is used directly, so this step has no id and cannot break. A root that is not a
      // LinearLayoutCompat throws a ClassCastException here, before any lookup runs.
      LinearLayoutCompat llcMain = (LinearLayoutCompat) rootView;

      // id is first assigned here. Each break comes after an assignment, which keeps id definitely
      // assigned on the error path below.
      id = R.id.tvSubscriptionDiscount;
      TextView tvSubscriptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDiscount == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionQuantity;
      TextView tvSubscriptionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionQuantity == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((LinearLayoutCompat) rootView, llcMain,
          tvSubscriptionDiscount, tvSubscriptionQuantity);
    }
    // Names the id of whichever of the two text views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
