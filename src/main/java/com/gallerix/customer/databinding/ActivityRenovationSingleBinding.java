/*
 * Holds typed references to the single-question renovation screen's views, under a
 * ConstraintLayout root. Besides the title, app bar, cancel, info, back and forward images,
 * progress bar and question text, it has two answer buttons, a container, a divider, and a
 * question image inside a CardView. inflate builds R.layout.activity_renovation_single and passes
 * its root to bind. bind resolves all fifteen children by id in field order and passes them to the
 * private constructor. If any one is missing, it throws and names the first missing view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gallerix.customer.R;

public final class ActivityRenovationSingleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is set by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ConstraintLayout answersCont;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView cancelOrder;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup, unlike the
   * other fields, whose class must match.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView mainQuestion;

  @NonNull
  public final ImageView renovationsBack;

  @NonNull
  public final ImageView renovationsForward;

  @NonNull
  public final ProgressBar renovationsProgressbar;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final ImageView singleQuestionImage;

  @NonNull
  public final CardView singleQuestionImageRoundContainer;

  /**
   * Private; bind calls it only after all fifteen lookups returned non-null views.
   */
  private ActivityRenovationSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ConstraintLayout answersCont,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView cancelOrder, @NonNull View divider,
      @NonNull TextView firstButton, @NonNull ImageView imageThumb, @NonNull ImageView info,
      @NonNull TextView mainQuestion, @NonNull ImageView renovationsBack,
      @NonNull ImageView renovationsForward, @NonNull ProgressBar renovationsProgressbar,
      @NonNull TextView secondButton, @NonNull ImageView singleQuestionImage,
      @NonNull CardView singleQuestionImageRoundContainer) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.answersCont = answersCont;
    this.appbarLayout = appbarLayout;
    this.cancelOrder = cancelOrder;
    this.divider = divider;
    this.firstButton = firstButton;
    this.imageThumb = imageThumb;
    this.info = info;
    this.mainQuestion = mainQuestion;
    this.renovationsBack = renovationsBack;
    this.renovationsForward = renovationsForward;
    this.renovationsProgressbar = renovationsProgressbar;
    this.secondButton = secondButton;
    this.singleQuestionImage = singleQuestionImage;
    this.singleQuestionImageRoundContainer = singleQuestionImageRoundContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with no parent and no attach, so the root's layout params are not
   * taken from a parent.
   */
  @NonNull
  public static ActivityRenovationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create the root's layout params without
    // attaching it. The addView below attaches only when asked, and attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_renovation_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id takes that view's id, so a break out of this block leaves id naming
    // the first view not found. Checks follow field order: if first_button (sixth) and
    // second_button (thirteenth) are both absent, only first_button appears in the message. A
    // found view whose class differs from its field type throws ClassCastException at the
    // assignment instead.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.answers_cont;
      ConstraintLayout answersCont = ViewBindings.findChildViewById(rootView, id);
      if (answersCont == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      ImageView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_question;
      TextView mainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mainQuestion == null) {
        break missingId;
      }

      id = R.id.renovations_back;
      ImageView renovationsBack = ViewBindings.findChildViewById(rootView, id);
      if (renovationsBack == null) {
        break missingId;
      }

      id = R.id.renovations_forward;
      ImageView renovationsForward = ViewBindings.findChildViewById(rootView, id);
      if (renovationsForward == null) {
        break missingId;
      }

      id = R.id.renovations_progressbar;
      ProgressBar renovationsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (renovationsProgressbar == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.single_question_image;
      ImageView singleQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (singleQuestionImage == null) {
        break missingId;
      }

      id = R.id.single_question_image_round_container;
      // CardView is the androidx widget, so the view under this id must be that class, or one
      // derived from it, for the assignment to succeed.
      CardView singleQuestionImageRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleQuestionImageRoundContainer == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityRenovationSingleBinding((ConstraintLayout) rootView, activityTitle,
          answersCont, appbarLayout, cancelOrder, divider, firstButton, imageThumb, info,
          mainQuestion, renovationsBack, renovationsForward, renovationsProgressbar, secondButton,
          singleQuestionImage, singleQuestionImageRoundContainer);
    }
    // getResourceName turns the stored id into its package:type/entry name. For example, a missing
    // card container produces a message ending in ":id/single_question_image_round_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
