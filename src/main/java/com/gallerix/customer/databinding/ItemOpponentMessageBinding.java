/*
 * Wraps one inflated item_opponent_message tree, a ConstraintLayout with an avatar, a rounded
 * image, three text views and a LinearLayout, in an object with a typed final field per view. Both
 * inflate overloads create the tree from that layout and pass it to bind. bind looks up all six
 * children by id, in field order, and builds the object only when every one is found. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first missing id.
 * Callers fill the fields and attach the view returned by getRoot.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOpponentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final LinearLayout viewGroupMessage;

  /**
   * Private, so an instance is only built by bind once all six lookups have returned non-null
   * views. The order of the TextView parameters must match the arguments in bind, since the three
   * share a type and a swap would not be caught.
   */
  private ItemOpponentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivImage,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvMsgTime,
      @NonNull LinearLayout viewGroupMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvMsgTime = tvMsgTime;
    this.viewGroupMessage = viewGroupMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpponentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params during inflation, and the root is then added by hand
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemOpponentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opponent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpponentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup through the labelled block. For example, a tree lacking
    // viewGroupMessage passes the first five checks, breaks on the sixth, and reaches the throw
    // with id still set to viewGroupMessage.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.viewGroupMessage;
      LinearLayout viewGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemOpponentMessageBinding((ConstraintLayout) rootView, ivAvatar, ivImage, tvDate,
          tvMessage, tvMsgTime, viewGroupMessage);
    }
    // Reached only by a break. getResourceName turns the stored id into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
