/*
 * Exposes the three views of activity_enter_phone_number as typed final fields on a
 * ConstraintLayout root. inflate builds the tree, and bind looks up the button, the phone field
 * and the back arrow in that order. bind creates the binding only if all three exist.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds the views of activity_enter_phone_number. The field name etPhoeneNumber follows the id in
 * the layout.
 */
public final class ActivityEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterPhoneVerification;

  @NonNull
  public final EditText etPhoeneNumber;

  @NonNull
  public final ImageView ivArrowBack;

  /**
   * Private; bind is the only caller.
   */
  private ActivityEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterPhoneVerification, @NonNull EditText etPhoeneNumber,
      @NonNull ImageView ivArrowBack) {
    this.rootView = rootView;
    this.btnEnterPhoneVerification = btnEnterPhoneVerification;
    this.etPhoeneNumber = etPhoeneNumber;
    this.ivArrowBack = ivArrowBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup, and its id names it in the exception.
    int id;
    missingId: {
      id = R.id.btnEnterPhoneVerification;
      Button btnEnterPhoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPhoneVerification == null) {
        break missingId;
      }

      id = R.id.etPhoeneNumber;
      // The lookup result is cast to EditText at this assignment, so a view of another type under
      // this id throws ClassCastException.
      EditText etPhoeneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoeneNumber == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      // Assumes rootView is a ConstraintLayout; any other root type throws ClassCastException once
      // the three lookups have passed.
      return new ActivityEnterPhoneNumberBinding((ConstraintLayout) rootView,
          btnEnterPhoneVerification, etPhoeneNumber, ivArrowBack);
    }
    // Reached only by a break, so id names the one view that was not found, and getResourceName
    // turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
