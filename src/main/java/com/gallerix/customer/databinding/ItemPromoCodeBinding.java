/*
 * Binds a promo-code row in a ConstraintLayout: a checkbox and the code's name and expiry text.
 * inflate builds the row and calls bind, which looks the three views up by id in order and creates
 * the binding only when all of them exist.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for item_promo_code: one promo code with its expiry and a tick.
 */
public final class ItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPromoCode;

  @NonNull
  public final TextView tvPromoExpiration;

  @NonNull
  public final TextView tvPromoName;

  private ItemPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPromoCode,
      @NonNull TextView tvPromoExpiration, @NonNull TextView tvPromoName) {
    this.rootView = rootView;
    this.cbPromoCode = cbPromoCode;
    this.tvPromoExpiration = tvPromoExpiration;
    this.tvPromoName = tvPromoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container yet; the row is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through the
    // addView below. That happens when attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is checkbox, expiry, name. A missing checkbox is reported first even if the
      // texts are missing too.
      id = R.id.cbPromoCode;
      CheckBox cbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cbPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoExpiration;
      TextView tvPromoExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoExpiration == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      return new ItemPromoCodeBinding((ConstraintLayout) rootView, cbPromoCode, tvPromoExpiration,
          tvPromoName);
    }
    // This is reached only through a break, with id still holding the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
