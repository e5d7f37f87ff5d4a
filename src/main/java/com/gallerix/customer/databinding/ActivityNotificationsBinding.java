/*
 * Holds typed references into the notification settings screen: the list, the save and back
 * controls, and the error and progress sub-layouts. inflate builds the layout detached, optionally
 * adds it to a parent, and hands the tree to bind. bind looks up every view in a fixed order and
 * either returns a filled binding or throws, naming the first id it could not find. The error and
 * progress views are included layouts, so bind wraps each in its own binding type before storing
 * it.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for activity_notifications: the notification settings list with its save button.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Binding of the included error layout rather than the raw view; that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included progress layout, built the same way as error.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvNotifications;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack,
      @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.error = error;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View first, so the null check can report the id error before the
      // nested binding is built from it.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, btnSave, binding_error,
          ivBack, binding_progress, rvNotifications);
    }
    // The label and this local are both called missingId, but Java keeps labels and variables in
    // separate namespaces, so the declaration does not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
