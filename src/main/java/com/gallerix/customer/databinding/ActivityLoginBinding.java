/*
 * Wraps the login screen's view tree and gives typed access to its two sign-in buttons. Both
 * inflate overloads build the tree and hand it to bind, which looks up each button and builds the
 * object only when both are present, otherwise throwing with the name of the missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.gallerix.customer.R;
import com.google.android.gms.common.SignInButton;

/**
 * Binding for activity_login: the Google and the Facebook sign-in buttons under a ConstraintLayout
 * root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginButton btnFacebookSignUp;

  @NonNull
  public final SignInButton btnGoogleSignUp;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginButton btnFacebookSignUp, @NonNull SignInButton btnGoogleSignUp) {
    this.rootView = rootView;
    this.btnFacebookSignUp = btnFacebookSignUp;
    this.btnGoogleSignUp = btnGoogleSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the id that was not found; a missing
    // Google button reports btnGoogleSignUp.
    missingId: {
      id = R.id.btnFacebookSignUp;
      LoginButton btnFacebookSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignUp == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignUp;
      SignInButton btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignUp == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnFacebookSignUp,
          btnGoogleSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
