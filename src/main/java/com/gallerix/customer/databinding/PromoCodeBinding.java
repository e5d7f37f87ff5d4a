/*
 * Binds the promo_code layout, whose root is a CardView, to six typed child views. Both inflate
 * overloads end in bind. bind looks up each child by id in turn and constructs the binding only
 * when all six exist. Otherwise it throws a NullPointerException naming the first id not found, so
 * any binding a caller holds has every field filled.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ImageView ivClearPromo;

  @NonNull
  public final ConstraintLayout layoutPromoCodeDetails;

  /**
   * Declared as the platform android.widget.Switch, so the layout's view with this id must be that
   * class or a subclass for assignment to succeed.
   */
  @NonNull
  public final Switch switchHavePromoCode;

  @NonNull
  public final TextView tvPromoTitle;

  private PromoCodeBinding(@NonNull CardView rootView, @NonNull Button btnApplyPromo,
      @NonNull EditText etPromo, @NonNull ImageView ivClearPromo,
      @NonNull ConstraintLayout layoutPromoCodeDetails, @NonNull Switch switchHavePromoCode,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.etPromo = etPromo;
    this.ivClearPromo = ivClearPromo;
    this.layoutPromoCodeDetails = layoutPromoCodeDetails;
    this.switchHavePromoCode = switchHavePromoCode;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the CardView layout params suited to
    // parent; addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Children are checked in this order: with etPromo and tvPromoTitle both missing, the error
      // names etPromo, because its lookup runs first.
      id = R.id.btnApplyPromo;
      Button btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.etPromo;
      EditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.ivClearPromo;
      ImageView ivClearPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPromo == null) {
        break missingId;
      }

      id = R.id.layoutPromoCodeDetails;
      ConstraintLayout layoutPromoCodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodeDetails == null) {
        break missingId;
      }

      id = R.id.switchHavePromoCode;
      Switch switchHavePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (switchHavePromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a root that
      // is not a CardView can raise ClassCastException.
      return new PromoCodeBinding((CardView) rootView, btnApplyPromo, etPromo, ivClearPromo,
          layoutPromoCodeDetails, switchHavePromoCode, tvPromoTitle);
    }
    // The id left by the break is turned into its resource name, for example
    // com.gallerix.customer:id/etPromo, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
