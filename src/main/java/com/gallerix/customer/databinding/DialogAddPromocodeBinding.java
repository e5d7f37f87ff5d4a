/*
 * Binds the promo code dialog layout, whose only required child is the code input field. inflate
 * leads to bind, which returns the binding or throws if that field is absent.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for dialog_add_promocode, the sheet where a promo code is typed.
 */
public final class DialogAddPromocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterPromoCode;

  private DialogAddPromocodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterPromoCode) {
    this.rootView = rootView;
    this.etEnterPromoCode = etEnterPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when asked, so bind always receives the layout
    // root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the missingId path can only ever report etEnterPromoCode, as a message
    // ending in :id/etEnterPromoCode.
    missingId: {
      id = R.id.etEnterPromoCode;
      EditText etEnterPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPromoCode == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup succeeds, so a different root type gives
      // ClassCastException rather than the missing-view error.
      return new DialogAddPromocodeBinding((LinearLayout) rootView, etEnterPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
