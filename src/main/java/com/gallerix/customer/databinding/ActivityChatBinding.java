/*
 * Wraps an inflated activity_chat tree in typed, non-null view references, so screen code need not
 * call findViewById. Either inflate method creates the tree and passes it to bind. bind looks up
 * eleven ids in a fixed order, wraps the included error layout in its own binding, and builds the
 * instance only if every lookup succeeds. Fields are final and set once by the private
 * constructor, so a binding always describes exactly one tree.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds typed references to the views of activity_chat. Its root is a LinearLayout.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSend;

  /**
   * Holds the included layout's binding rather than the raw View; bind creates it from the view
   * found under R.id.error.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvDateMessage;

  @NonNull
  public final TextView tvLabelNoMsg;

  @NonNull
  public final LinearLayout viewGroupSendMessage;

  @NonNull
  public final LinearLayout viewGroupUserInfo;

  /**
   * Private, so an instance can only come from bind, which calls it only after every view was
   * found.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPhoto,
      @NonNull Button btnSend,
      @NonNull ErrorLoadViewBinding error,
      @NonNull EditText etMsg,
      @NonNull ImageView ivAvatar,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChat,
      @NonNull TextView tvDateMessage,
      @NonNull TextView tvLabelNoMsg,
      @NonNull LinearLayout viewGroupSendMessage,
      @NonNull LinearLayout viewGroupUserInfo) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.btnSend = btnSend;
    this.error = error;
    this.etMsg = etMsg;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
    this.tvDateMessage = tvDateMessage;
    this.tvLabelNoMsg = tvLabelNoMsg;
    this.viewGroupSendMessage = viewGroupSendMessage;
    this.viewGroupUserInfo = viewGroupUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies the
    // root's layout params and the addView below does the attaching. Calling with attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.btnPhoto;
      // The generic lookup is cast to Button at this assignment, so a view of another type under
      // this id throws ClassCastException rather than taking the missing-id path.
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // An included layout is wrapped in its own binding.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvDateMessage;
      TextView tvDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMessage == null) {
        break missingId;
      }

      id = R.id.tvLabelNoMsg;
      TextView tvLabelNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoMsg == null) {
        break missingId;
      }

      id = R.id.viewGroupSendMessage;
      LinearLayout viewGroupSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSendMessage == null) {
        break missingId;
      }

      id = R.id.viewGroupUserInfo;
      LinearLayout viewGroupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupUserInfo == null) {
        break missingId;
      }

      // The cast assumes the root of activity_chat is a LinearLayout; a different root passed to
      // bind fails here with ClassCastException, after all lookups have passed.
      return new ActivityChatBinding((LinearLayout) rootView, btnPhoto, btnSend, binding_error, etMsg, ivAvatar, progressBar, rvChat, tvDateMessage, tvLabelNoMsg, viewGroupSendMessage, viewGroupUserInfo);
    }
    // Only the first missing id is reported. For example, with both btnSend and rvChat absent the
    // message names btnSend, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
