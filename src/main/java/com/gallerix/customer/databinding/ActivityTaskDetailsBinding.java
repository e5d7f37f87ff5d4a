/*
 * Binds the activity_task_details layout, exposing thirty-five non-null references under a
 * ConstraintLayout root. Three of them, btnContinueNew, error and progress, are nested bindings
 * for included sub-layouts. Control runs from inflate to bind to the private constructor. bind
 * checks the ids in the same order the fields are declared and builds each nested binding as soon
 * as its view is found. The first id that cannot be found stops the walk and is reported by
 * resource name in a NullPointerException, so no partially filled instance ever exists. Each call
 * to inflate or bind produces a fresh, independent instance.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  /**
   * Typed as TextView, so any TextView subclass under this id passes the cast in bind.
   */
  @NonNull
  public final TextView btnCloseDescriptionDialog;

  /**
   * Holds the binding built from the view found under btnContinueNew, not that view itself.
   */
  @NonNull
  public final LayoutButtonContinueBinding btnContinueNew;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ConstraintLayout contentLayout2;

  @NonNull
  public final ConstraintLayout cos;

  @NonNull
  public final ConstraintLayout currentTaskContainer;

  @NonNull
  public final TextView currentTaskLabel;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding built from the view found under the id error.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCurrentTask;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView labelAdditionalService;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelPhoto;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutAddPhoto;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDescriptionDialog;

  @NonNull
  public final ConstraintLayout layoutServices;

  /**
   * Nested binding built from the view found under the id progress.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvQuestionsAnswers;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescribeProblemTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Like divider, typed as plain View, so the lookup can fail only on absence.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field order. Many share a type (ConstraintLayout, TextView, ImageView), so
   * swapping two here or at the call in bind would still compile yet wire views to the wrong
   * fields.
   */
  private ActivityTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull TextView btnCloseDescriptionDialog,
      @NonNull LayoutButtonContinueBinding btnContinueNew, @NonNull ScrollView container,
      @NonNull ConstraintLayout contentLayout2, @NonNull ConstraintLayout cos,
      @NonNull ConstraintLayout currentTaskContainer, @NonNull TextView currentTaskLabel,
      @NonNull View divider, @NonNull ErrorLoadViewBinding error, @NonNull EditText etProblem,
      @NonNull ImageView ivBack, @NonNull ImageView ivComment, @NonNull ImageView ivCurrentTask,
      @NonNull ImageView ivDescription, @NonNull ImageView ivPhoto,
      @NonNull TextView labelAdditionalService, @NonNull TextView labelComment,
      @NonNull TextView labelPhoto, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutAddPhoto, @NonNull ConstraintLayout layoutComment,
      @NonNull LinearLayout layoutDescriptionDialog, @NonNull ConstraintLayout layoutServices,
      @NonNull ProgressViewBinding progress, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvQuestionsAnswers,
      @NonNull Space space, @NonNull TextView tvComment, @NonNull TextView tvDescribeProblemTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvQuantity,
      @NonNull TextView tvServiceName, @NonNull View view) {
    this.rootView = rootView;
    this.action = action;
    this.btnCloseDescriptionDialog = btnCloseDescriptionDialog;
    this.btnContinueNew = btnContinueNew;
    this.container = container;
    this.contentLayout2 = contentLayout2;
    this.cos = cos;
    this.currentTaskContainer = currentTaskContainer;
    this.currentTaskLabel = currentTaskLabel;
    this.divider = divider;
    this.error = error;
    this.etProblem = etProblem;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivCurrentTask = ivCurrentTask;
    this.ivDescription = ivDescription;
    this.ivPhoto = ivPhoto;
    this.labelAdditionalService = labelAdditionalService;
    this.labelComment = labelComment;
    this.labelPhoto = labelPhoto;
    this.layout = layout;
    this.layoutAddPhoto = layoutAddPhoto;
    this.layoutComment = layoutComment;
    this.layoutDescriptionDialog = layoutDescriptionDialog;
    this.layoutServices = layoutServices;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.rvPhotos = rvPhotos;
    this.rvQuestionsAnswers = rvQuestionsAnswers;
    this.space = space;
    this.tvComment = tvComment;
    this.tvDescribeProblemTitle = tvDescribeProblemTitle;
    this.tvDescription = tvDescription;
    this.tvQuantity = tvQuantity;
    this.tvServiceName = tvServiceName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used; the caller must place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that it returns the layout root bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be this layout's root. Each id may sit at any depth below it, because
   * every lookup searches its descendants.
   */
  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still holding the missing id, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.action;
      // The found view is cast to the variable's declared type, so a view of the wrong class under
      // an id throws ClassCastException rather than being reported as missing.
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnCloseDescriptionDialog;
      TextView btnCloseDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.btnContinueNew;
      // The include is found as a plain View first, so an absent include is reported under the id
      // btnContinueNew itself.
      View btnContinueNew = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNew == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If a later id is missing, this nested binding is
      // simply discarded along with everything else.
      LayoutButtonContinueBinding binding_btnContinueNew = LayoutButtonContinueBinding.bind(btnContinueNew);

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      ConstraintLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.cos;
      ConstraintLayout cos = ViewBindings.findChildViewById(rootView, id);
      if (cos == null) {
        break missingId;
      }

      id = R.id.currentTaskContainer;
      ConstraintLayout currentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskContainer == null) {
        break missingId;
      }

      id = R.id.currentTaskLabel;
      TextView currentTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so this lookup accepts any view class under the id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Same pattern as btnContinueNew: find the included view, then build the nested binding from
      // it.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCurrentTask;
      ImageView ivCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTask == null) {
        break missingId;
      }

      id = R.id.ivDescription;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.labelAdditionalService;
      TextView labelAdditionalService = ViewBindings.findChildViewById(rootView, id);
      if (labelAdditionalService == null) {
        break missingId;
      }

      id = R.id.labelComment;
      TextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelPhoto;
      TextView labelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoto == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutAddPhoto;
      ConstraintLayout layoutAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhoto == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionDialog;
      LinearLayout layoutDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.layoutServices;
      ConstraintLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The third nested binding, built only after the view under progress has been found.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvQuestionsAnswers;
      RecyclerView rvQuestionsAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionsAnswers == null) {
        break missingId;
      }

      id = R.id.space;
      // A Space draws nothing, but it is still required here; removing it from the layout makes
      // bind fail.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDescribeProblemTitle;
      TextView tvDescribeProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeProblemTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must line up exactly with the constructor's parameter order, with each nested
      // binding in the place of its view. rootView must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityTaskDetailsBinding((ConstraintLayout) rootView, action,
          btnCloseDescriptionDialog, binding_btnContinueNew, container, contentLayout2, cos,
          currentTaskContainer, currentTaskLabel, divider, binding_error, etProblem, ivBack,
          ivComment, ivCurrentTask, ivDescription, ivPhoto, labelAdditionalService, labelComment,
          labelPhoto, layout, layoutAddPhoto, layoutComment, layoutDescriptionDialog,
          layoutServices, binding_progress, relativeLayout, rvPhotos, rvQuestionsAnswers, space,
          tvComment, tvDescribeProblemTitle, tvDescription, tvQuantity, tvServiceName, view);
    }
    // With contentLayout2 and view both missing, the walk stops at the fifth lookup and the
    // message names contentLayout2. view is never checked, so only after contentLayout2 is
    // restored does the next bind report view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
