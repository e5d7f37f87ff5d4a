/*
 * Exposes the two text views of one line in an order's total: a charge's label and its price.
 * inflate creates the LinearLayout and hands it to bind, which looks both views up by id and
 * builds the instance only if both exist.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for item_order_total_services: one extra charge of the order total.
 */
public final class ItemOrderTotalServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCleanService;

  @NonNull
  public final TextView tvCleanServicePrice;

  private ItemOrderTotalServicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCleanService, @NonNull TextView tvCleanServicePrice) {
    this.rootView = rootView;
    this.tvCleanService = tvCleanService;
    this.tvCleanServicePrice = tvCleanServicePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTotalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTotalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false avoids adding the view twice. The inflater
    // only borrows the parent's layout params, and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.item_order_total_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTotalServicesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run label first, then price. If the label is missing, the price is never
    // searched and the exception names tvCleanService.
    missingId: {
      id = R.id.tvCleanService;
      TextView tvCleanService = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanService == null) {
        break missingId;
      }

      id = R.id.tvCleanServicePrice;
      TextView tvCleanServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanServicePrice == null) {
        break missingId;
      }

      // The root cast requires item_order_total_services to have a LinearLayout root, matching
      // getRoot's return type.
      return new ItemOrderTotalServicesBinding((LinearLayout) rootView, tvCleanService,
          tvCleanServicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
