/*
 * Binds the item_subscription_my_active layout: a RelativeLayout root holding six LinearLayout
 * groups and six text views. inflate builds the layout and hands the root to bind. bind looks up
 * all twelve children by id in declaration order and passes them to the private constructor, which
 * stores them in final public fields. A caller gets either a holder with every view present or an
 * exception naming the first missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSubscriptionMyActiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout must keep that root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the exact id spelling, capital letters included, since each one is resolved
   * from R.id under the same name.
   */
  @NonNull
  public final LinearLayout CategoryMy;

  @NonNull
  public final LinearLayout DiscountMy;

  @NonNull
  public final LinearLayout Expiration;

  @NonNull
  public final LinearLayout MainLayoutMy;

  @NonNull
  public final LinearLayout SavingsMy;

  /**
   * Typed as LinearLayout, so the view under R.id.btnExpandMy must be a LinearLayout or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout btnExpandMy;

  @NonNull
  public final TextView tvCategoryMy;

  @NonNull
  public final TextView tvDiscountMy;

  @NonNull
  public final TextView tvDurationMy;

  @NonNull
  public final TextView tvExpirationMy;

  @NonNull
  public final TextView tvItemTitleMy;

  @NonNull
  public final TextView tvYouSaveMoney;

  /**
   * Private, so bind is the only way to get an instance and its check that every view is present
   * cannot be skipped.
   */
  private ItemSubscriptionMyActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CategoryMy, @NonNull LinearLayout DiscountMy,
      @NonNull LinearLayout Expiration, @NonNull LinearLayout MainLayoutMy,
      @NonNull LinearLayout SavingsMy, @NonNull LinearLayout btnExpandMy,
      @NonNull TextView tvCategoryMy, @NonNull TextView tvDiscountMy, @NonNull TextView tvDurationMy,
      @NonNull TextView tvExpirationMy, @NonNull TextView tvItemTitleMy,
      @NonNull TextView tvYouSaveMoney) {
    this.rootView = rootView;
    this.CategoryMy = CategoryMy;
    this.DiscountMy = DiscountMy;
    this.Expiration = Expiration;
    this.MainLayoutMy = MainLayoutMy;
    this.SavingsMy = SavingsMy;
    this.btnExpandMy = btnExpandMy;
    this.tvCategoryMy = tvCategoryMy;
    this.tvDiscountMy = tvDiscountMy;
    this.tvDurationMy = tvDurationMy;
    this.tvExpirationMy = tvExpirationMy;
    this.tvItemTitleMy = tvItemTitleMy;
    this.tvYouSaveMoney = tvYouSaveMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionMyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionMyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_my_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionMyActiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order. If both CategoryMy and tvYouSaveMoney were absent, the block
    // breaks at the first check, so only CategoryMy is reported.
    missingId: {
      id = R.id.CategoryMy;
      LinearLayout CategoryMy = ViewBindings.findChildViewById(rootView, id);
      if (CategoryMy == null) {
        break missingId;
      }

      id = R.id.DiscountMy;
      LinearLayout DiscountMy = ViewBindings.findChildViewById(rootView, id);
      if (DiscountMy == null) {
        break missingId;
      }

      id = R.id.Expiration;
      LinearLayout Expiration = ViewBindings.findChildViewById(rootView, id);
      if (Expiration == null) {
        break missingId;
      }

      id = R.id.MainLayoutMy;
      LinearLayout MainLayoutMy = ViewBindings.findChildViewById(rootView, id);
      if (MainLayoutMy == null) {
        break missingId;
      }

      id = R.id.SavingsMy;
      LinearLayout SavingsMy = ViewBindings.findChildViewById(rootView, id);
      if (SavingsMy == null) {
        break missingId;
      }

      id = R.id.btnExpandMy;
      LinearLayout btnExpandMy = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandMy == null) {
        break missingId;
      }

      // From here on the required views are TextViews. A view with the right id but another type
      // fails the cast on assignment rather than yielding null.
      id = R.id.tvCategoryMy;
      TextView tvCategoryMy = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryMy == null) {
        break missingId;
      }

      id = R.id.tvDiscountMy;
      TextView tvDiscountMy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMy == null) {
        break missingId;
      }

      id = R.id.tvDurationMy;
      TextView tvDurationMy = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMy == null) {
        break missingId;
      }

      id = R.id.tvExpirationMy;
      TextView tvExpirationMy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationMy == null) {
        break missingId;
      }

      id = R.id.tvItemTitleMy;
      TextView tvItemTitleMy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleMy == null) {
        break missingId;
      }

      id = R.id.tvYouSaveMoney;
      TextView tvYouSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYouSaveMoney == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ItemSubscriptionMyActiveBinding((RelativeLayout) rootView, CategoryMy, DiscountMy,
          Expiration, MainLayoutMy, SavingsMy, btnExpandMy, tvCategoryMy, tvDiscountMy,
          tvDurationMy, tvExpirationMy, tvItemTitleMy, tvYouSaveMoney);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
