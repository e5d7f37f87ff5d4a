/*
 * Gives the verification-code screen typed access to its views: inflate creates the layout and
 * passes its root to bind, which looks up the resend button, resend timer text, PIN entry field,
 * inner ConstraintLayout and description label by ID. An instance exists only after every lookup
 * succeeds, so callers get either all views or an exception naming the first missing one.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.PinEntryEditText;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final TextView btnResendCodeTimer;

  @NonNull
  public final PinEntryEditText codeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView labelDesc;

  /**
   * Private so bind is the only way to build an instance, which keeps every field non-null because
   * bind checks each view before passing it here.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResendCode, @NonNull TextView btnResendCodeTimer,
      @NonNull PinEntryEditText codeLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView labelDesc) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnResendCodeTimer = btnResendCodeTimer;
    this.codeLayout = codeLayout;
    this.constraintLayout4 = constraintLayout4;
    this.labelDesc = labelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create layout params for the root, but attachment
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so on a break id still holds the view that
    // was not found. Lookups run in field order, so if both btnResendCode and labelDesc are
    // absent, only btnResendCode is reported.
    missingId: {
      id = R.id.btnResendCode;
      TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnResendCodeTimer;
      TextView btnResendCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCodeTimer == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      PinEntryEditText codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.labelDesc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, btnResendCode,
          btnResendCodeTimer, codeLayout, constraintLayout4, labelDesc);
    }
    // getResourceName turns the int ID into its readable resource name so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
