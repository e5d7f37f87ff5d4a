/*
 * Binds the order_total_order_list layout by inflating it directly into a caller-supplied parent,
 * so the parent itself serves as the root. The inflate method attaches the layout's views to the
 * parent and then calls bind on that parent. bind looks up the promo-code, list and amount views
 * by id, and throws a NullPointerException naming the first id it cannot find. The view found as
 * promoView is wrapped by PromoCodeBinding.bind, and this binding keeps the result in place of the
 * view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class OrderTotalOrderListBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was handed to bind. Through inflate, that is
   * the parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutPromoCodeDiscount;

  /**
   * Holds the binding returned by PromoCodeBinding.bind for the view with id promoView, not the
   * view itself.
   */
  @NonNull
  public final PromoCodeBinding promoView;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCancelPromoCode;

  @NonNull
  public final TextView tvErrorPromoCode;

  @NonNull
  public final TextView tvPromoCodeDiscount;

  @NonNull
  public final TextView tvPromoCodeDiscountAmount;

  @NonNull
  public final TextView tvTitlePromoCodeDiscountAmount;

  private OrderTotalOrderListBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutPromoCodeDiscount, @NonNull PromoCodeBinding promoView,
      @NonNull RecyclerView rvTasks, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvCancelPromoCode, @NonNull TextView tvErrorPromoCode,
      @NonNull TextView tvPromoCodeDiscount, @NonNull TextView tvPromoCodeDiscountAmount,
      @NonNull TextView tvTitlePromoCodeDiscountAmount) {
    this.rootView = rootView;
    this.layoutPromoCodeDiscount = layoutPromoCodeDiscount;
    this.promoView = promoView;
    this.rvTasks = rvTasks;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCancelPromoCode = tvCancelPromoCode;
    this.tvErrorPromoCode = tvErrorPromoCode;
    this.tvPromoCodeDiscount = tvPromoCodeDiscount;
    this.tvPromoCodeDiscountAmount = tvPromoCodeDiscountAmount;
    this.tvTitlePromoCodeDiscountAmount = tvTitlePromoCodeDiscountAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload. The layout is only usable inside an existing container,
   * because the parent becomes the binding's root.
   */
  @NonNull
  public static OrderTotalOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check throws with the message "parent"
    // before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent. The
    // returned view is not needed, since parent is bound next.
    inflater.inflate(R.layout.order_total_order_list, parent);
    // bind receives the parent, so lookups search the parent's children. getRoot later returns
    // that same parent rather than a view created by this layout.
    return bind(parent);
  }

  @NonNull
  public static OrderTotalOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutPromoCodeDiscount;
      FrameLayout layoutPromoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodeDiscount == null) {
        break missingId;
      }

      // promoView is fetched as a plain View because its own children are bound separately, by
      // PromoCodeBinding.bind, on the next line.
      id = R.id.promoView;
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }
      PromoCodeBinding binding_promoView = PromoCodeBinding.bind(promoView);

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvCancelPromoCode;
      TextView tvCancelPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPromoCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPromoCode;
      TextView tvErrorPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeDiscount;
      TextView tvPromoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeDiscountAmount;
      TextView tvPromoCodeDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvTitlePromoCodeDiscountAmount;
      TextView tvTitlePromoCodeDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromoCodeDiscountAmount == null) {
        break missingId;
      }

      // rootView is passed without a cast, since this binding accepts any View as root. Unlike the
      // other bindings, a wrong root type cannot raise ClassCastException here.
      return new OrderTotalOrderListBinding(rootView, layoutPromoCodeDiscount, binding_promoView,
          rvTasks, tvAmount, tvAmountLabel, tvCancelPromoCode, tvErrorPromoCode, tvPromoCodeDiscount,
          tvPromoCodeDiscountAmount, tvTitlePromoCodeDiscountAmount);
    }
    // Reached only via a break. For example, if tvAmount is the first view missing, id still holds
    // its id, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
