/*
 * Binds the item_select_tasker layout: it inflates or takes a root, finds eleven required children
 * by id, and keeps them in final fields with the root. Both inflate overloads end in bind. The
 * viewGroupUserInfo field is not looked up but taken from the root itself, so it and getRoot
 * return the same ConstraintLayout. A missing child stops bind with a NullPointerException naming
 * that id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectTaskerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnTaskerInfo;

  /**
   * Typed as CircleImageView, so the view with this id in the layout must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Only held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvCommentQuantity;

  @NonNull
  public final TextView tvEliteTasker;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  /**
   * Not a child: bind stores the root here, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout viewGroupUserInfo;

  private ItemSelectTaskerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChat,
      @NonNull ImageView btnTaskerInfo, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView rvTimes, @NonNull TextView tvAboutMe, @NonNull TextView tvCommentQuantity,
      @NonNull TextView tvEliteTasker, @NonNull TextView tvName, @NonNull TextView tvOrdersCount,
      @NonNull TextView tvPrice, @NonNull TextView tvRating,
      @NonNull ConstraintLayout viewGroupUserInfo) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnTaskerInfo = btnTaskerInfo;
    this.ivAvatar = ivAvatar;
    this.rvTimes = rvTimes;
    this.tvAboutMe = tvAboutMe;
    this.tvCommentQuantity = tvCommentQuantity;
    this.tvEliteTasker = tvEliteTasker;
    this.tvName = tvName;
    this.tvOrdersCount = tvOrdersCount;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.viewGroupUserInfo = viewGroupUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTaskerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With false, inflation never attaches, and the
    // optional attach below keeps that step explicit.
    View root = inflater.inflate(R.layout.item_select_tasker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break carries the failed id out of the block. For example, a layout lacking tvPrice passes
    // nine lookups and then reports R.id.tvPrice.
    missingId: {
      id = R.id.btnChat;
      // findChildViewById looks only below the root and returns null on no match, which the check
      // turns into a break.
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnTaskerInfo;
      ImageView btnTaskerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskerInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvTimes;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvCommentQuantity;
      TextView tvCommentQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentQuantity == null) {
        break missingId;
      }

      id = R.id.tvEliteTasker;
      TextView tvEliteTasker = ViewBindings.findChildViewById(rootView, id);
      if (tvEliteTasker == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is used as is, since findChildViewById never returns the root. This reference and
      // the first constructor argument are the same object, both cast to ConstraintLayout.
      ConstraintLayout viewGroupUserInfo = (ConstraintLayout) rootView;

      return new ItemSelectTaskerBinding((ConstraintLayout) rootView, btnChat, btnTaskerInfo,
          ivAvatar, rvTimes, tvAboutMe, tvCommentQuantity, tvEliteTasker, tvName, tvOrdersCount,
          tvPrice, tvRating, viewGroupUserInfo);
    }
    // Builds the message from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
