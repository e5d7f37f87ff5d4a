/*
 * Holds typed references to the views of the item_favorite_tasker layout, so callers can use them
 * without repeated lookups. Both inflate overloads end in bind. bind searches the inflated tree
 * for six required child ids in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find. The root ConstraintLayout is kept private and is reachable only
 * through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFavoriteTaskerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView labelTextProfy;

  @NonNull
  public final LinearLayout llProfyInfo;

  @NonNull
  public final TextView tvProfyName;

  @NonNull
  public final TextView tvUnreadMessagesCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemFavoriteTaskerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChat,
      @NonNull CircleImageView ivAvatar, @NonNull TextView labelTextProfy,
      @NonNull LinearLayout llProfyInfo, @NonNull TextView tvProfyName,
      @NonNull TextView tvUnreadMessagesCount) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.ivAvatar = ivAvatar;
    this.labelTextProfy = labelTextProfy;
    this.llProfyInfo = llProfyInfo;
    this.tvProfyName = tvProfyName;
    this.tvUnreadMessagesCount = tvUnreadMessagesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteTaskerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root; the caller has
    // to add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTaskerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind gets the
    // item's own root and not the parent that an attaching inflate would return. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_favorite_tasker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTaskerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, and id still
    // holds the id that was being looked up, so it names the missing view.
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.labelTextProfy;
      TextView labelTextProfy = ViewBindings.findChildViewById(rootView, id);
      if (labelTextProfy == null) {
        break missingId;
      }

      id = R.id.llProfyInfo;
      LinearLayout llProfyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProfyInfo == null) {
        break missingId;
      }

      id = R.id.tvProfyName;
      TextView tvProfyName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfyName == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessagesCount;
      TextView tvUnreadMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessagesCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFavoriteTaskerBinding((ConstraintLayout) rootView, btnChat, ivAvatar,
          labelTextProfy, llProfyInfo, tvProfyName, tvUnreadMessagesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivAvatar is absent, id still equals R.id.ivAvatar when control reaches here,
    // so the exception names that view and not any later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
