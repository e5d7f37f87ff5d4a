/*
 * Gives typed, non-null access to the views of the add-new-task layout so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind(). bind() looks up nine required children
 * by id in a fixed order. It either builds the binding or throws, naming the first view it could
 * not find. The layout root must be a ConstraintLayout, and getRoot() returns it.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityAddNewTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final TextView labelPayWithCard;

  @NonNull
  public final TextView labelServices;

  @NonNull
  public final RecyclerView rvNewTasks;

  @NonNull
  public final TextView tvAddNewTaskText;

  @NonNull
  public final TextView tvCardNumber;

  private ActivityAddNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull Button btnAccept, @NonNull TextView btnDismiss,
      @NonNull AppCompatImageView ivCard, @NonNull TextView labelPayWithCard,
      @NonNull TextView labelServices, @NonNull RecyclerView rvNewTasks,
      @NonNull TextView tvAddNewTaskText, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.action = action;
    this.btnAccept = btnAccept;
    this.btnDismiss = btnDismiss;
    this.ivCard = ivCard;
    this.labelPayWithCard = labelPayWithCard;
    this.labelServices = labelServices;
    this.rvNewTasks = rvNewTasks;
    this.tvAddNewTaskText = tvAddNewTaskText;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root and bind() would search the wrong view; the parent is still
    // passed so LayoutParams are generated from it.
    View root = inflater.inflate(R.layout.activity_add_new_task, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, which skips the
    // constructor and falls through to the throw below; reaching the return means all nine views
    // were found.
    missingId: {
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // target type comes from the assignment, so a view of another class fails with
      // ClassCastException rather than being reported as missing.
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, R.id.action);
      if (action == null) {
        id = R.id.action;
        break missingId;
      }

      Button btnAccept = ViewBindings.findChildViewById(rootView, R.id.btnAccept);
      if (btnAccept == null) {
        id = R.id.btnAccept;
        break missingId;
      }

      TextView btnDismiss = ViewBindings.findChildViewById(rootView, R.id.btnDismiss);
      if (btnDismiss == null) {
        id = R.id.btnDismiss;
        break missingId;
      }

      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, R.id.ivCard);
      if (ivCard == null) {
        id = R.id.ivCard;
        break missingId;
      }

      TextView labelPayWithCard = ViewBindings.findChildViewById(rootView, R.id.labelPayWithCard);
      if (labelPayWithCard == null) {
        id = R.id.labelPayWithCard;
        break missingId;
      }

      TextView labelServices = ViewBindings.findChildViewById(rootView, R.id.labelServices);
      if (labelServices == null) {
        id = R.id.labelServices;
        break missingId;
      }

      RecyclerView rvNewTasks = ViewBindings.findChildViewById(rootView, R.id.rvNewTasks);
      if (rvNewTasks == null) {
        id = R.id.rvNewTasks;
        break missingId;
      }

      TextView tvAddNewTaskText = ViewBindings.findChildViewById(rootView, R.id.tvAddNewTaskText);
      if (tvAddNewTaskText == null) {
        id = R.id.tvAddNewTaskText;
        break missingId;
      }

      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, R.id.tvCardNumber);
      if (tvCardNumber == null) {
        id = R.id.tvCardNumber;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddNewTaskBinding((ConstraintLayout) rootView, action, btnAccept,
          btnDismiss, ivCard, labelPayWithCard, labelServices, rvNewTasks, tvAddNewTaskText,
          tvCardNumber);
    }
    // Turns the numeric id into its resource name, so a missing btnAccept yields a message ending
    // in the form package:id/btnAccept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
