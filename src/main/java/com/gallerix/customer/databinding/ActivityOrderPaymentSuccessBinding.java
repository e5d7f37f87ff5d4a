/*
 * Binds the screen shown after an order is paid, exposing the return button and two text views.
 * The two inflate overloads differ only in whether a parent is supplied, and both delegate to
 * bind. bind checks btnReturnToMain, tvDescription and tvPromotionTxt in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for activity_order_payment_success, shown once an order is paid.
 */
public final class ActivityOrderPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReturnToMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPromotionTxt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityOrderPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReturnToMain, @NonNull TextView tvDescription,
      @NonNull TextView tvPromotionTxt) {
    this.rootView = rootView;
    this.btnReturnToMain = btnReturnToMain;
    this.tvDescription = tvDescription;
    this.tvPromotionTxt = tvPromotionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so that the root's layout attributes are
    // resolved against it.
    View root = inflater.inflate(R.layout.activity_order_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReturnToMain;
      Button btnReturnToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToMain == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPromotionTxt;
      TextView tvPromotionTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTxt == null) {
        break missingId;
      }

      // If only tvPromotionTxt is absent, the first two lookups pass and the third breaks out with
      // id still R.id.tvPromotionTxt, so that name appears in the exception message.
      return new ActivityOrderPaymentSuccessBinding((ConstraintLayout) rootView, btnReturnToMain,
          tvDescription, tvPromotionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
