/*
 * Binds one saved-card row under a ConstraintLayout root: a selection checkbox, a card-type icon,
 * and text views for the number, month and year. inflate creates the row and bind resolves the
 * five children by id, returning an instance only when every one is present.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for item_payment_card: one card to choose at checkout or donation.
 */
public final class ItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCardSelect;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardMonth;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardYear;

  private ItemPaymentCardBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCardSelect,
      @NonNull ImageView ivCardType, @NonNull TextView tvCardMonth, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardYear) {
    this.rootView = rootView;
    this.cbCardSelect = cbCardSelect;
    this.ivCardType = ivCardType;
    this.tvCardMonth = tvCardMonth;
    this.tvCardNumber = tvCardNumber;
    this.tvCardYear = tvCardYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ params declared on the XML root are dropped and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the addView afterwards is the only attach.
    // This keeps the inflate-then-bind path the same for both cases.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go checkbox, type icon, month, number, year. The first null stops the chain, and the
    // exception reports that view's id.
    missingId: {
      id = R.id.cbCardSelect;
      CheckBox cbCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCardSelect == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tvCardMonth;
      TextView tvCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMonth == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardYear;
      TextView tvCardYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCardYear == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the cast requires a ConstraintLayout
      // root.
      return new ItemPaymentCardBinding((ConstraintLayout) rootView, cbCardSelect, ivCardType,
          tvCardMonth, tvCardNumber, tvCardYear);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
