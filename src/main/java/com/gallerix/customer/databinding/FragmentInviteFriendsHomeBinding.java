/*
 * Binds the fragment_invite_friends_home layout: finds the copy and share ImageViews, a
 * referral-code EditText, an image and two labels under a ConstraintLayout root, and keeps them as
 * final fields. inflate builds the tree and hands it to bind, or bind wraps an existing tree
 * directly. Either way the result is fully populated or an exception is thrown, so no field is
 * ever null.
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

public final class FragmentInviteFriendsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelInviteFriends;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already null-checked.
   */
  private FragmentInviteFriendsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCopy, @NonNull ImageView btnShare, @NonNull EditText etReferralCode,
      @NonNull ImageView ivInviteFriends, @NonNull TextView labelInfo,
      @NonNull TextView labelInviteFriends) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etReferralCode = etReferralCode;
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
  public static FragmentInviteFriendsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than parent, which bind
    // and its cast rely on.
    View root = inflater.inflate(R.layout.fragment_invite_friends_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in field order and stop at the first miss. Each one searches the whole
      // tree below rootView, so the views need not be direct children.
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

      return new FragmentInviteFriendsHomeBinding((ConstraintLayout) rootView, btnCopy, btnShare,
          etReferralCode, ivInviteFriends, labelInfo, labelInviteFriends);
    }
    // getResourceName gives the id's full resource name, so the message shows the XML id rather
    // than a number. The exception type is NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
