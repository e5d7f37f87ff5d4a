/*
 * Wraps the activity_invite_friends layout, with its ConstraintLayout root and eight children: a
 * ConstraintLayout, four ImageViews, an EditText and two TextViews. inflate produces the layout
 * and delegates to bind. bind finds the children in field order and either builds the binding with
 * every field non-null or throws a NullPointerException naming the first id it could not find. The
 * public final fields let callers reach the views directly without further lookups.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelInviteFriends;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have succeeded.
   */
  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull ImageView btnCopy, @NonNull ImageView btnShare,
      @NonNull EditText etReferralCode, @NonNull ImageView ivBack, @NonNull ImageView ivInviteFriends,
      @NonNull TextView labelInfo, @NonNull TextView labelInviteFriends) {
    this.rootView = rootView;
    this.action = action;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etReferralCode = etReferralCode;
    this.ivBack = ivBack;
    this.ivInviteFriends = ivInviteFriends;
    this.labelInfo = labelInfo;
    this.labelInviteFriends = labelInviteFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, root takes its
   * layout params even if it is not attached.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because inflate with attach true returns parent, and bind needs the layout's
    // own root. The root is added to parent by hand below.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // A break from any check lands after this block, at the throw, with id still set to the id
    // that failed.
    missingId: {
      // Check order follows the fields. When several views are missing, only the first, starting
      // with action, is reported.
      id = R.id.action;
      // A view found with this id but of another class throws ClassCastException on assignment
      // rather than reaching the null check.
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInviteFriends;
      ImageView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.labelInviteFriends;
      TextView labelInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (labelInviteFriends == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, action, btnCopy,
          btnShare, etReferralCode, ivBack, ivInviteFriends, labelInfo, labelInviteFriends);
    }
    // getResourceName turns the numeric id into a name of the form package:id/btnShare. If
    // btnShare were the first view absent, the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding has no null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
