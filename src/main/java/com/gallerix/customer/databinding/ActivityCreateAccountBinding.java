/*
 * Binds the views of the activity_create_account sign-up form to typed, non-null fields. inflate
 * builds the view tree, and bind checks sixteen child ids in a fixed order, throwing on the first
 * one missing. The root must be a ScrollView. It is stored twice: as the private root that getRoot
 * returns, and as the public scrollView field. The form pairs input fields (CustomEditText,
 * PatternEditText, TextInputEditText) with TextInputLayout wrappers, plus gender and sign-up
 * controls.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.CustomEditText;
import com.gallerix.customer.custom_view.PatternEditText;

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it, and it is the same object as the public
   * scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnGenderFemale;

  @NonNull
  public final TextView btnGenderMale;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as the app's PatternEditText, unlike the other CustomEditText fields, so the birth-date
   * view in the layout must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final PatternEditText etBirthDate;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etPassword;

  /**
   * A Material TextInputEditText rather than the app's CustomEditText, so only the Material
   * text-field API is offered for the phone number.
   */
  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout layoutBirthDate;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  /**
   * Holds the gender wrapper; the two gender choices are separate TextViews bound just above it,
   * not children reached through this field.
   */
  @NonNull
  public final TextInputLayout layoutGender;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPhoneNumber;

  /**
   * Same object as rootView, exposed publicly so callers can scroll the form without calling
   * getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; bind is the only caller, so each argument has already passed a non-null check, except
   * scrollView, which is the root itself.
   */
  private ActivityCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnGenderFemale, @NonNull TextView btnGenderMale, @NonNull Button btnSignUp,
      @NonNull ConstraintLayout container, @NonNull PatternEditText etBirthDate,
      @NonNull CustomEditText etEmail, @NonNull CustomEditText etFirstName,
      @NonNull CustomEditText etLastName, @NonNull CustomEditText etPassword,
      @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputLayout layoutBirthDate,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutFirstName,
      @NonNull TextInputLayout layoutGender, @NonNull TextInputLayout layoutLastName,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutPhoneNumber,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnSignUp = btnSignUp;
    this.container = container;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutBirthDate = layoutBirthDate;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutGender = layoutGender;
    this.layoutLastName = layoutLastName;
    this.layoutPassword = layoutPassword;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the root to the screen, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the ScrollView itself, not the
    // parent; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // attachToParent true with a null parent throws on addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: if the layout lacked etPassword, the first eight lookups pass, id is left as
    // R.id.etPassword, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnGenderFemale;
      TextView btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btnGenderMale;
      TextView btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      // The generic lookup assigns straight to Button, so a plain TextView under R.id.btnSignUp
      // would throw ClassCastException here.
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      PatternEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutBirthDate;
      TextInputLayout layoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthDate == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      TextInputLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      TextInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // below the view it is given and would not find the root.
      ScrollView scrollView = (ScrollView) rootView;

      // All sixteen lookups passed; the ScrollView cast has the same precondition as scrollView
      // above.
      return new ActivityCreateAccountBinding((ScrollView) rootView, btnGenderFemale,
          btnGenderMale, btnSignUp, container, etBirthDate, etEmail, etFirstName, etLastName,
          etPassword, etPhoneNumber, layoutBirthDate, layoutEmail, layoutFirstName, layoutGender,
          layoutLastName, layoutPassword, layoutPhoneNumber, scrollView);
    }
    // Only reached by a break; id names the first absent view in lookup order, not every missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so an inflated layout that does not match these fields fails at bind
    // time, not at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
