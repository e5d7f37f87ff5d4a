/*
 * Binds the views of the activity_clean_task_details layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order, wraps the included error and progress layouts in
 * nested bindings, and only then calls the private constructor. Some ids map to differently named
 * members: R.id.layout ends up in the field layout_2. A missing id makes bind throw a
 * NullPointerException naming it, so a built instance never has a null field.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Each public field refers to a view inside the layout held by rootView and is set once in the
 * constructor.
 */
public final class ActivityCleanTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final TextView btnCloseDescriptionDialog;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout contentLayout2;

  @NonNull
  public final ConstraintLayout cos;

  @NonNull
  public final ConstraintLayout currentTaskContainer;

  @NonNull
  public final TextView currentTaskLabel;

  /**
   * Typed as plain View, so bind accepts any view type under R.id.divider without a cast failing.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding for the included error layout, built from the view under R.id.error.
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
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView labelAdditionalService;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelPhoto;

  /**
   * Holds the view with id R.id.layout. The field name differs from the id, and the constructor
   * parameter layout2 feeds it.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutAddPhoto;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDescriptionDialog;

  /**
   * Nested binding for the included progress layout, built from the view under R.id.progress.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvCurrentTask;

  @NonNull
  public final RecyclerView rvCurrentTaskRound;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvTaskAdditionalService;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescribeProblemTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Holds the view with id R.id.view as a plain View, so any view type under that id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * succeeded; the arguments must come in the order declared here.
   */
  private ActivityCleanTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull TextView btnCloseDescriptionDialog,
      @NonNull Button btnContinue, @NonNull NestedScrollView container,
      @NonNull ConstraintLayout contentLayout2, @NonNull ConstraintLayout cos,
      @NonNull ConstraintLayout currentTaskContainer, @NonNull TextView currentTaskLabel,
      @NonNull View divider, @NonNull ErrorLoadViewBinding error, @NonNull EditText etProblem,
      @NonNull ImageView ivBack, @NonNull ImageView ivComment, @NonNull ImageView ivDescription,
      @NonNull ImageView ivPhoto, @NonNull TextView labelAdditionalService,
      @NonNull TextView labelComment, @NonNull TextView labelPhoto,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layoutAddPhoto,
      @NonNull ConstraintLayout layoutComment, @NonNull LinearLayout layoutDescriptionDialog,
      @NonNull ProgressViewBinding progress, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvCurrentTask, @NonNull RecyclerView rvCurrentTaskRound,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvTaskAdditionalService,
      @NonNull Space space, @NonNull TextView tvComment, @NonNull TextView tvDescribeProblemTitle,
      @NonNull TextView tvDescription, @NonNull View view) {
    this.rootView = rootView;
    this.action = action;
    this.btnCloseDescriptionDialog = btnCloseDescriptionDialog;
    this.btnContinue = btnContinue;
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
    this.ivDescription = ivDescription;
    this.ivPhoto = ivPhoto;
    this.labelAdditionalService = labelAdditionalService;
    this.labelComment = labelComment;
    this.labelPhoto = labelPhoto;
    // The parameter layout2 is stored under the field name layout_2; both hold the view found
    // under R.id.layout.
    this.layout_2 = layout2;
    this.layoutAddPhoto = layoutAddPhoto;
    this.layoutComment = layoutComment;
    this.layoutDescriptionDialog = layoutDescriptionDialog;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.rvCurrentTask = rvCurrentTask;
    this.rvCurrentTaskRound = rvCurrentTaskRound;
    this.rvPhotos = rvPhotos;
    this.rvTaskAdditionalService = rvTaskAdditionalService;
    this.space = space;
    this.tvComment = tvComment;
    this.tvDescribeProblemTitle = tvDescribeProblemTitle;
    this.tvDescription = tvDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // bind must receive that root to find the children, and the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_clean_task_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from elsewhere, as long as it holds every id below and is a
   * ConstraintLayout, which the final cast requires.
   */
  @NonNull
  public static ActivityCleanTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so breaking out of this block leaves id on the one not
    // found. Later lookups are skipped, so only the first missing id is reported.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnCloseDescriptionDialog;
      TextView btnCloseDescriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // Assigning to Button casts the found view, so a view of another type under R.id.btnContinue
      // throws ClassCastException instead of reaching the missing-id path.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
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

      // Stored as View with no narrower cast, so only absence, not type, can fail this step.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error view is the root of an included layout and is wrapped by
      // ErrorLoadViewBinding.bind so callers get typed access to its children.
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

      // Looks up R.id.layout into the local layout2, which later becomes the field layout_2; a
      // missing view reports the id named layout, not layout_2.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Same pattern as the error include: the raw view under R.id.progress is wrapped by
      // ProgressViewBinding.bind.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvCurrentTask;
      RecyclerView rvCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentTask == null) {
        break missingId;
      }

      id = R.id.rvCurrentTaskRound;
      RecyclerView rvCurrentTaskRound = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentTaskRound == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvTaskAdditionalService;
      RecyclerView rvTaskAdditionalService = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskAdditionalService == null) {
        break missingId;
      }

      id = R.id.space;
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

      // Like divider, this view is stored as View, so only its absence can stop binding here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments follow the constructor order,
      // with the nested bindings in place of the raw error and progress views.
      return new ActivityCleanTaskDetailsBinding((ConstraintLayout) rootView, action,
          btnCloseDescriptionDialog, btnContinue, container, contentLayout2, cos,
          currentTaskContainer, currentTaskLabel, divider, binding_error, etProblem, ivBack,
          ivComment, ivDescription, ivPhoto, labelAdditionalService, labelComment, labelPhoto,
          layout2, layoutAddPhoto, layoutComment, layoutDescriptionDialog, binding_progress,
          relativeLayout, rvCurrentTask, rvCurrentTaskRound, rvPhotos, rvTaskAdditionalService,
          space, tvComment, tvDescribeProblemTitle, tvDescription, view);
    }
    // Maps the failed id to its resource name in package:type/entry form. For example, a layout
    // without etProblem gives a message ending in id/etProblem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
