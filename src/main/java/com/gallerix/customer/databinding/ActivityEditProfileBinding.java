/*
 * Binds the views of activity_edit_profile to typed, final fields, including three CustomEditText
 * fields with their TextInputLayout wrappers and a SlideButton. inflate creates the tree, and bind
 * looks up twelve ids in order. bind breaks to one exception at the first absent view, so a
 * returned binding always has every field set. The root is a ConstraintLayout and is cast only
 * after all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.CustomEditText;
import com.gallerix.customer.custom_view.SlideButton;
import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_edit_profile: the avatar, the name and e-mail fields and the slide-to-save
 * button.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Each field and its TextInputLayout are found by separate ids; bind does not check that etEmail
   * sits inside layoutEmail.
   */
  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final ImageView ivArrowRightSwipe;

  /**
   * Typed as CircleImageView from the library imported above; a plain ImageView under
   * R.id.ivAvatar would throw ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  /**
   * sb is a SlideButton, so screens can register its SlideSwipeButtonListener through
   * setSlideButtonListener on this field.
   */
  @NonNull
  public final SlideButton sb;

  @NonNull
  public final TextView slideExitText;

  /**
   * Private; only bind calls it, once all twelve views were found.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etFirstName, @NonNull CustomEditText etLastName,
      @NonNull ImageView ivArrowRightSwipe, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutFirstName, @NonNull TextInputLayout layoutLastName,
      @NonNull SlideButton sb, @NonNull TextView slideExitText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivArrowRightSwipe = ivArrowRightSwipe;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.sb = sb;
    this.slideExitText = slideExitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only shapes the root's layout params and the
    // addView below attaches it. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so the code after it runs only for a missing
    // view.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.ivArrowRightSwipe;
      ImageView ivArrowRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightSwipe == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.layoutLastName;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.sb;
      // Custom view types are cast at the assignment, so a layout that declares a different class
      // under sb fails with ClassCastException, not with the missing-view exception.
      SlideButton sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.slideExitText;
      TextView slideExitText = ViewBindings.findChildViewById(rootView, id);
      if (slideExitText == null) {
        break missingId;
      }

      // Requires the root of activity_edit_profile to be a ConstraintLayout; any other View passed
      // to bind throws ClassCastException here.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, contentLayout, etEmail,
          etFirstName, etLastName, ivArrowRightSwipe, ivAvatar, ivBack, layoutEmail,
          layoutFirstName, layoutLastName, sb, slideExitText);
    }
    // id still holds the failed lookup. For example, an absent layoutEmail is reported by its
    // resource name even if sb and slideExitText are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
