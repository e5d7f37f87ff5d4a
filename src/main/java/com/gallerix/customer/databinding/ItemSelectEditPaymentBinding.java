/*
 * Binds the item_select_edit_payment layout to typed references. It inflates that layout, or takes
 * a root inflated elsewhere, then finds nine required child views by id and keeps them in final
 * fields so callers skip repeated lookups. Both inflate overloads end in bind, the only place
 * lookups happen. A missing child stops bind with a NullPointerException naming the resource, so
 * any instance that exists holds every view.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSelectEditPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View editPaymentDivider;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivState;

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
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemSelectEditPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull View editPaymentDivider, @NonNull ImageView ivCardLogo, @NonNull ImageView ivState,
      @NonNull FrameLayout layoutCardImage, @NonNull LinearLayout layoutCardNumber,
      @NonNull LinearLayout layoutPayment, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType, @NonNull TextView tvClickToSelect) {
    this.rootView = rootView;
    this.editPaymentDivider = editPaymentDivider;
    this.ivCardLogo = ivCardLogo;
    this.ivState = ivState;
    this.layoutCardImage = layoutCardImage;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutPayment = layoutPayment;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvClickToSelect = tvClickToSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater uses parent only to build layout params; attaching,
    // when asked, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_select_edit_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectEditPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any break skips the return and lands on the error path with id still set to the failed
    // lookup. For example, if ivState is absent, the first two lookups pass and the message names
    // the resource of R.id.ivState.
    missingId: {
      id = R.id.editPaymentDivider;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches.
      View editPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentDivider == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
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

      return new ItemSelectEditPaymentBinding((LinearLayout) rootView, editPaymentDivider,
          ivCardLogo, ivState, layoutCardImage, layoutCardNumber, layoutPayment, tvCardNumber,
          tvCardType, tvClickToSelect);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
