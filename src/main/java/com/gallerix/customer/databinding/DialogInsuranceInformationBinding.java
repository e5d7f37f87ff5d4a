/*
 * Connects the inflated dialog_insurance_information tree to typed fields. inflate creates the
 * view tree, bind looks up four ids in a fixed order, and the private constructor stores what was
 * found along with the LinearLayout root. A caller gets either a binding whose fields are all
 * non-null or an exception, never a partly filled binding.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for dialog_insurance_information, the insurance offer shown at checkout.
 */
public final class DialogInsuranceInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ImageView primeLogo;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogInsuranceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull ImageView primeLogo, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.primeLogo = primeLogo;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceInformationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break out of missingId, it names the
    // view that failed; e.g. with btnNegative present and btnPositive absent, the message names
    // btnPositive.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // The generic lookup result is cast to AppCompatButton at this assignment, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.primeLogo;
      ImageView primeLogo = ViewBindings.findChildViewById(rootView, id);
      if (primeLogo == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here,
      // even after all four lookups succeeded.
      return new DialogInsuranceInformationBinding((LinearLayout) rootView, btnNegative,
          btnPositive, primeLogo, tvDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
