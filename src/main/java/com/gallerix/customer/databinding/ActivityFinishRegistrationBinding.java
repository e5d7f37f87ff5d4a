/*
 * Wraps the activity_finish_registration layout, whose root is a NestedScrollView, in an object
 * with one typed, final reference per child view: three EditTexts, three AppCompatCheckBoxes, a
 * LoginButton, a SignInButton, and assorted layouts, images and texts. An instance comes either
 * from inflate, which builds the layout and passes its root to bind, or from bind called directly
 * on a view that already holds the layout. bind resolves all 28 child ids in a fixed order and
 * stops at the first one it cannot find. A binding that is returned therefore never has a null
 * field.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.gallerix.customer.R;

public final class ActivityFinishRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to NestedScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout FBandG;

  @NonNull
  public final LoginButton btnFacebookSignUp;

  /**
   * Bound to R.id.btnFacebookSignUp_1, an id that differs from the field name. Renaming that id in
   * the layout must be matched in bind.
   */
  @NonNull
  public final ConstraintLayout btnFacebookSignUp1;

  @NonNull
  public final TextView btnFinishRegistration;

  @NonNull
  public final SignInButton btnGoogleSignUp;

  /**
   * Bound to R.id.btnGoogleSignUp_, with a trailing underscore the field name does not share.
   * Renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final ConstraintLayout btnGoogleSignUp1;

  @NonNull
  public final AppCompatCheckBox checkboxMarketingNotifications;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacyPolicy;

  @NonNull
  public final AppCompatCheckBox checkboxTermsAndConditions;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView labelRegister;

  @NonNull
  public final FrameLayout layoutEmail;

  @NonNull
  public final FrameLayout layoutFirstName;

  @NonNull
  public final FrameLayout layoutLastName;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMarketingAgreement;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final ImageView logoFacebook;

  @NonNull
  public final ImageView logoGoogle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView tvMarketingNotifications;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Private, so instances only come from bind after every view has been found. It stores the
   * references without checking them again.
   */
  private ActivityFinishRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout FBandG, @NonNull LoginButton btnFacebookSignUp,
      @NonNull ConstraintLayout btnFacebookSignUp1, @NonNull TextView btnFinishRegistration,
      @NonNull SignInButton btnGoogleSignUp, @NonNull ConstraintLayout btnGoogleSignUp1,
      @NonNull AppCompatCheckBox checkboxMarketingNotifications,
      @NonNull AppCompatCheckBox checkboxPrivacyPolicy,
      @NonNull AppCompatCheckBox checkboxTermsAndConditions, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etSurname, @NonNull ImageView ivLogo,
      @NonNull TextView labelRegister, @NonNull FrameLayout layoutEmail,
      @NonNull FrameLayout layoutFirstName, @NonNull FrameLayout layoutLastName,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llMarketingAgreement,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull ImageView logoFacebook,
      @NonNull ImageView logoGoogle, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textOr, @NonNull TextView tvMarketingNotifications,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.FBandG = FBandG;
    this.btnFacebookSignUp = btnFacebookSignUp;
    this.btnFacebookSignUp1 = btnFacebookSignUp1;
    this.btnFinishRegistration = btnFinishRegistration;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.btnGoogleSignUp1 = btnGoogleSignUp1;
    this.checkboxMarketingNotifications = checkboxMarketingNotifications;
    this.checkboxPrivacyPolicy = checkboxPrivacyPolicy;
    this.checkboxTermsAndConditions = checkboxTermsAndConditions;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etSurname = etSurname;
    this.ivLogo = ivLogo;
    this.labelRegister = labelRegister;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.llAgreement = llAgreement;
    this.llMarketingAgreement = llMarketingAgreement;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.logoFacebook = logoFacebook;
    this.logoGoogle = logoGoogle;
    this.text1 = text1;
    this.text2 = text2;
    this.textOr = textOr;
    this.tvMarketingNotifications = tvMarketingNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the same view object bind received, now typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityFinishRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the new view when asked to attach. Inflating detached still gives root the parent's
    // layout params, and bind then sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_finish_registration, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view is missing and bind throws, the root
    // stays in parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout, however it was created. It inflates nothing
   * itself.
   */
  @NonNull
  public static ActivityFinishRegistrationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // Every failed lookup shares this one labeled exit. A break skips the return and falls through
    // to the throw, and id still holds the last id tried.
    missingId: {
      // Lookups run in field order, so the order decides only which id is reported when several
      // views are missing. For example, if etEmail and etName are both absent, the checks stop at
      // etEmail and only its name appears in the message.
      id = R.id.FBandG;
      // findChildViewById returns null when nothing under rootView has the id, and each null check
      // relies on that. The result is cast to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException instead.
      ConstraintLayout FBandG = ViewBindings.findChildViewById(rootView, id);
      if (FBandG == null) {
        break missingId;
      }

      id = R.id.btnFacebookSignUp;
      LoginButton btnFacebookSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignUp == null) {
        break missingId;
      }

      id = R.id.btnFacebookSignUp_1;
      ConstraintLayout btnFacebookSignUp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignUp1 == null) {
        break missingId;
      }

      id = R.id.btnFinishRegistration;
      TextView btnFinishRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRegistration == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignUp;
      SignInButton btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignUp_;
      ConstraintLayout btnGoogleSignUp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignUp1 == null) {
        break missingId;
      }

      id = R.id.checkboxMarketingNotifications;
      AppCompatCheckBox checkboxMarketingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMarketingNotifications == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacyPolicy;
      AppCompatCheckBox checkboxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkboxTermsAndConditions;
      AppCompatCheckBox checkboxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.labelRegister;
      TextView labelRegister = ViewBindings.findChildViewById(rootView, id);
      if (labelRegister == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      FrameLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      FrameLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      FrameLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_marketing_agreement;
      LinearLayout llMarketingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llMarketingAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.logoFacebook;
      ImageView logoFacebook = ViewBindings.findChildViewById(rootView, id);
      if (logoFacebook == null) {
        break missingId;
      }

      id = R.id.logoGoogle;
      ImageView logoGoogle = ViewBindings.findChildViewById(rootView, id);
      if (logoGoogle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.tvMarketingNotifications;
      TextView tvMarketingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if bind was
      // given a root that is not a NestedScrollView.
      return new ActivityFinishRegistrationBinding((NestedScrollView) rootView, FBandG,
          btnFacebookSignUp, btnFacebookSignUp1, btnFinishRegistration, btnGoogleSignUp,
          btnGoogleSignUp1, checkboxMarketingNotifications, checkboxPrivacyPolicy,
          checkboxTermsAndConditions, etEmail, etName, etSurname, ivLogo, labelRegister,
          layoutEmail, layoutFirstName, layoutLastName, llAgreement, llMarketingAgreement,
          llPrivacyPolicy, logoFacebook, logoGoogle, text1, text2, textOr, tvMarketingNotifications,
          tvPrivacyPolicy, tvTermsAndConditions);
    }
    // Here id holds the id of the failed lookup. getResourceName turns it into a full name of the
    // form package:id/etEmail, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
