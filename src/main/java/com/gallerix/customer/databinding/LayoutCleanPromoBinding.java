/*
 * Binds the promo code layout: a button, an image and a label found by id under a ConstraintLayout
 * root. inflate inflates layout_clean_promo and hands the root to bind, which checks the three
 * children in order and throws on the first missing one, naming its resource id. The root is also
 * exposed as layoutPromoCode.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class LayoutCleanPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPromoCodeActivate;

  @NonNull
  public final ImageView ivPromoCode;

  @NonNull
  public final TextView labelPromoCode;

  @NonNull
  public final ConstraintLayout layoutPromoCode;

  private LayoutCleanPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPromoCodeActivate, @NonNull ImageView ivPromoCode,
      @NonNull TextView labelPromoCode, @NonNull ConstraintLayout layoutPromoCode) {
    this.rootView = rootView;
    this.btnPromoCodeActivate = btnPromoCodeActivate;
    this.ivPromoCode = ivPromoCode;
    this.labelPromoCode = labelPromoCode;
    this.layoutPromoCode = layoutPromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCleanPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCleanPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clean_promo, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // one-argument inflate leaves the view detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCleanPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Example: if the layout has btnPromoCodeActivate but no ivPromoCode, id holds
      // R.id.ivPromoCode when the block is left, and that name goes into the message.
      id = R.id.btnPromoCodeActivate;
      Button btnPromoCodeActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoCodeActivate == null) {
        break missingId;
      }

      id = R.id.ivPromoCode;
      ImageView ivPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCode == null) {
        break missingId;
      }

      id = R.id.labelPromoCode;
      TextView labelPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoCode == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a root of another type fails this
      // cast only once every child was found.
      ConstraintLayout layoutPromoCode = (ConstraintLayout) rootView;

      return new LayoutCleanPromoBinding((ConstraintLayout) rootView, btnPromoCodeActivate,
          ivPromoCode, labelPromoCode, layoutPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
