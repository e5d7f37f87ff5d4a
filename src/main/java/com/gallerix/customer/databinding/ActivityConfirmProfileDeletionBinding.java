/*
 * Binds the views of the activity_confirm_profile_deletion layout to typed, non-null fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up thirteen
 * child views by id, in a fixed order. It stops at the first id that has no view and throws an
 * error that names it. If every view is found, it returns the one object that holds them all, with
 * a ConstraintLayout as its root.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.PinEntryEditText;

public final class ActivityConfirmProfileDeletionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it out, and it is what a
   * caller places on screen or attaches to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final TextView btnResendCodeTimer;

  /**
   * The lookup result is assigned to the app's PinEntryEditText type, so a view of another class
   * under R.id.codeLayout fails with a ClassCastException instead of being stored.
   */
  @NonNull
  public final PinEntryEditText codeLayout;

  @NonNull
  public final ConstraintLayout confirmationLayout;

  @NonNull
  public final FrameLayout head;

  @NonNull
  public final ConstraintLayout informationLayout;

  @NonNull
  public final TextView labelConfirmationCode;

  @NonNull
  public final TextView labelConfirmationCodeNumber;

  @NonNull
  public final TextView tvAccountDeletionInfo;

  @NonNull
  public final TextView tvConfirmationCodeNumber;

  /**
   * Private, so only bind creates instances, and every field has already passed its null check
   * there.
   */
  private ActivityConfirmProfileDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull ImageView btnBack, @NonNull TextView btnDisagree,
      @NonNull TextView btnResendCode, @NonNull TextView btnResendCodeTimer,
      @NonNull PinEntryEditText codeLayout, @NonNull ConstraintLayout confirmationLayout,
      @NonNull FrameLayout head, @NonNull ConstraintLayout informationLayout,
      @NonNull TextView labelConfirmationCode, @NonNull TextView labelConfirmationCodeNumber,
      @NonNull TextView tvAccountDeletionInfo, @NonNull TextView tvConfirmationCodeNumber) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnDisagree = btnDisagree;
    this.btnResendCode = btnResendCode;
    this.btnResendCodeTimer = btnResendCodeTimer;
    this.codeLayout = codeLayout;
    this.confirmationLayout = confirmationLayout;
    this.head = head;
    this.informationLayout = informationLayout;
    this.labelConfirmationCode = labelConfirmationCode;
    this.labelConfirmationCodeNumber = labelConfirmationCodeNumber;
    this.tvAccountDeletionInfo = tvAccountDeletionInfo;
    this.tvConfirmationCodeNumber = tvConfirmationCodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmProfileDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmProfileDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_confirm_profile_deletion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmProfileDeletionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: if btnAgree and btnBack are found but btnDisagree is not, id holds R.id.btnDisagree
    // at the break, and the later lookups never run.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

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

      id = R.id.confirmation_layout;
      ConstraintLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.head;
      FrameLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.information_layout;
      ConstraintLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.labelConfirmationCode;
      TextView labelConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmationCode == null) {
        break missingId;
      }

      id = R.id.labelConfirmationCodeNumber;
      TextView labelConfirmationCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmationCodeNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionInfo;
      TextView tvAccountDeletionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirmationCodeNumber;
      TextView tvConfirmationCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCodeNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityConfirmProfileDeletionBinding((ConstraintLayout) rootView, btnAgree,
          btnBack, btnDisagree, btnResendCode, btnResendCodeTimer, codeLayout, confirmationLayout,
          head, informationLayout, labelConfirmationCode, labelConfirmationCodeNumber,
          tvAccountDeletionInfo, tvConfirmationCodeNumber);
    }
    // getResourceName gives the full resource name, such as
    // "com.gallerix.customer:id/btnDisagree", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
