/*
 * Gives callers typed, non-null references to eight views of the order_total_payment_section
 * layout. inflate adds that layout's views directly into a parent the caller supplies, then passes
 * that parent to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight are found. Because the parent itself becomes the root, getRoot returns the
 * caller's container, not a newly created view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class OrderTotalPaymentSectionBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; after inflate it is the caller's parent, so it is typed
   * only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivEditPayment;

  @NonNull
  public final FrameLayout layoutCardImage;

  @NonNull
  public final LinearLayout layoutCardNumber;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvClickToSelect;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no public field is ever
   * null.
   */
  private OrderTotalPaymentSectionBinding(@NonNull View rootView, @NonNull ImageView ivCardLogo,
      @NonNull ImageView ivEditPayment, @NonNull FrameLayout layoutCardImage,
      @NonNull LinearLayout layoutCardNumber, @NonNull LinearLayout layoutPayment,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvClickToSelect) {
    this.rootView = rootView;
    this.ivCardLogo = ivCardLogo;
    this.ivEditPayment = ivEditPayment;
    this.layoutCardImage = layoutCardImage;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutPayment = layoutPayment;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvClickToSelect = tvClickToSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTotalPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have nowhere to attach, and bind would have no
    // root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so its return value is
    // not needed and the children are reached through parent.
    inflater.inflate(R.layout.order_total_payment_section, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderTotalPaymentSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: if
      // ivCardLogo and tvCardType are both absent, the error names ivCardLogo.
      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivEditPayment;
      ImageView ivEditPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPayment == null) {
        break missingId;
      }

      id = R.id.layoutCardImage;
      FrameLayout layoutCardImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardImage == null) {
        break missingId;
      }

      id = R.id.layoutCardNumber;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvClickToSelect;
      TextView tvClickToSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToSelect == null) {
        break missingId;
      }

      return new OrderTotalPaymentSectionBinding(rootView, ivCardLogo, ivEditPayment,
          layoutCardImage, layoutCardNumber, layoutPayment, tvCardNumber, tvCardType,
          tvClickToSelect);
    }
    // Reached only through a break; it turns the numeric id into a full resource name such as
    // com.gallerix.customer:id/tvCardType so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
