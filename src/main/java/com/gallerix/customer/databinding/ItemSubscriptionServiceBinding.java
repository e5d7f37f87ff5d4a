/*
 * Binds the item_subscription_service layout: a RelativeLayout root with six LinearLayout groups,
 * a CheckBox, an arrow ImageView and six text views. inflate builds the layout and hands the root
 * to bind. bind resolves the fourteen children by id in declaration order and passes them to the
 * private constructor. Every field is final and non-null once constructed, so callers can use
 * cbSelect, btnExpand and the text views without null checks. A missing child stops the binding
 * with a NullPointerException that names the first absent id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSubscriptionServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's root must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the ids exactly, capitals included, because bind resolves each one through
   * R.id under the same name.
   */
  @NonNull
  public final LinearLayout Category;

  @NonNull
  public final LinearLayout Discount;

  @NonNull
  public final LinearLayout Duration;

  @NonNull
  public final LinearLayout ExpiresAt;

  @NonNull
  public final LinearLayout Mainlayout;

  @NonNull
  public final LinearLayout btnExpand;

  /**
   * Typed as CheckBox. A view under R.id.cbSelect of another type fails the assignment cast in
   * bind instead of producing null.
   */
  @NonNull
  public final CheckBox cbSelect;

  /**
   * An ImageView looked up by its own id, separate from the btnExpand group.
   */
  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExpiresAt;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemSubscriptionServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Category, @NonNull LinearLayout Discount,
      @NonNull LinearLayout Duration, @NonNull LinearLayout ExpiresAt,
      @NonNull LinearLayout Mainlayout, @NonNull LinearLayout btnExpand, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivExpandArrow, @NonNull TextView tvCategory, @NonNull TextView tvDiscount,
      @NonNull TextView tvDuration, @NonNull TextView tvExpiresAt, @NonNull TextView tvItemTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.Category = Category;
    this.Discount = Discount;
    this.Duration = Duration;
    this.ExpiresAt = ExpiresAt;
    this.Mainlayout = Mainlayout;
    this.btnExpand = btnExpand;
    this.cbSelect = cbSelect;
    this.ivExpandArrow = ivExpandArrow;
    this.tvCategory = tvCategory;
    this.tvDiscount = tvDiscount;
    this.tvDuration = tvDuration;
    this.tvExpiresAt = tvExpiresAt;
    this.tvItemTitle = tvItemTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout parameters are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The attach is done by the addView
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the field declaration order. If Discount and tvPrice were both missing, the
    // break at Discount fires first, so only Discount is named.
    missingId: {
      id = R.id.Category;
      LinearLayout Category = ViewBindings.findChildViewById(rootView, id);
      if (Category == null) {
        break missingId;
      }

      id = R.id.Discount;
      LinearLayout Discount = ViewBindings.findChildViewById(rootView, id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.Duration;
      LinearLayout Duration = ViewBindings.findChildViewById(rootView, id);
      if (Duration == null) {
        break missingId;
      }

      id = R.id.ExpiresAt;
      LinearLayout ExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (ExpiresAt == null) {
        break missingId;
      }

      id = R.id.Mainlayout;
      LinearLayout Mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (Mainlayout == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      LinearLayout btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // The CheckBox and the arrow ImageView are checked between the LinearLayout groups and the
      // text views. This order decides which id is reported when several are absent.
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExpiresAt;
      TextView tvExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresAt == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the same root is cast and stored as the
      // holder's root.
      return new ItemSubscriptionServiceBinding((RelativeLayout) rootView, Category, Discount,
          Duration, ExpiresAt, Mainlayout, btnExpand, cbSelect, ivExpandArrow, tvCategory,
          tvDiscount, tvDuration, tvExpiresAt, tvItemTitle, tvPrice);
    }
    // For a missing tvPrice, the message is the fixed prefix followed by the resource name of
    // R.id.tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
