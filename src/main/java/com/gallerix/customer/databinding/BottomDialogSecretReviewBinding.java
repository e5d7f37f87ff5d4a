/*
 * Inflates bottom_dialog_secret_review and binds its ConstraintLayout root with four child views:
 * divider, draggingAnchor, tvTaskDescription and tvTaskTitle. Control runs from inflate to bind.
 * bind either builds the instance from views found under the root or throws, naming the first
 * absent id. Callers keep the instance to reach those views without further lookups.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class BottomDialogSecretReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View draggingAnchor;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskTitle;

  private BottomDialogSecretReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View draggingAnchor, @NonNull TextView tvTaskDescription,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.draggingAnchor = draggingAnchor;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogSecretReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogSecretReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. The inflated view is added to it afterwards
    // only if attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.bottom_dialog_secret_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogSecretReviewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error. divider is tried first, so a tree lacking both divider
      // and tvTaskTitle reports divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draggingAnchor;
      View draggingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (draggingAnchor == null) {
        break missingId;
      }

      id = R.id.tvTaskDescription;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new BottomDialogSecretReviewBinding((ConstraintLayout) rootView, divider,
          draggingAnchor, tvTaskDescription, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
