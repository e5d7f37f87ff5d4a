/*
 * Inflates the bottom_dialog_order_task layout and holds typed references to its FrameLayout root
 * and twelve child views, so callers read fields instead of searching by id. Both inflate
 * overloads end in bind. bind resolves every child once, in field order. It then either returns a
 * complete instance or throws, so no field is ever left null. The instance keeps no other state,
 * and its references stay tied to the view tree passed to bind.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class BottomDialogOrderTaskBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. It is typed FrameLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final View divider;

  @NonNull
  public final View draggingAnchor;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvTaskPhotos;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so bind is the only way in. That guarantees every reference passed here has already
   * been checked for null.
   */
  private BottomDialogOrderTaskBinding(@NonNull FrameLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnDismiss, @NonNull View divider, @NonNull View draggingAnchor,
      @NonNull ImageView ivTaskIcon, @NonNull LinearLayout layoutConfirm,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvQuestions,
      @NonNull RecyclerView rvTaskPhotos, @NonNull TextView tvQuantity,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnDismiss = btnDismiss;
    this.divider = divider;
    this.draggingAnchor = draggingAnchor;
    this.ivTaskIcon = ivTaskIcon;
    this.layoutConfirm = layoutConfirm;
    this.nestedScrollView = nestedScrollView;
    this.rvQuestions = rvQuestions;
    this.rvTaskPhotos = rvTaskPhotos;
    this.tvQuantity = tvQuantity;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root's own layout attributes then
   * have no container to resolve against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomDialogOrderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogOrderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a parent only supplies layout params. Attaching is
    // done by hand below so that root stays the inflated layout; when the inflater attaches, it
    // returns the parent instead.
    View root = inflater.inflate(R.layout.bottom_dialog_order_task, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the given tree holds each required child. ViewBindings.findChildViewById searches
   * below rootView, not rootView itself, so the root is taken by cast instead. The final cast
   * throws ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static BottomDialogOrderTaskBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in field order, so if several views are absent only the first is named.
      // For example, a tree lacking both btnApprove and tvTaskTitle reports btnApprove.
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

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

      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvTaskPhotos;
      RecyclerView rvTaskPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskPhotos == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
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

      return new BottomDialogOrderTaskBinding((FrameLayout) rootView, btnApprove, btnDismiss,
          divider, draggingAnchor, ivTaskIcon, layoutConfirm, nestedScrollView, rvQuestions,
          rvTaskPhotos, tvQuantity, tvTaskDescription, tvTaskTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvTaskTitle gives a message ending in id/tvTaskTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
