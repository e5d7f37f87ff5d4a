/*
 * Holds typed references to the renovation progress screen's views, under a ConstraintLayout root.
 * These are a title, an AppBarLayout, a next button, a cancel image, a thumbnail, an info image, a
 * question text, back and forward images, a ProgressBar and an answers RecyclerView. inflate
 * builds R.layout.activity_renovation_progress and passes the root to bind. bind resolves all
 * eleven children by id in field order and passes them to the private constructor, or throws
 * naming the first one it cannot find. Callers use the public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gallerix.customer.R;

public final class ActivityRenovationProgressBinding implements ViewBinding {
  /**
   * Only reachable via getRoot; bind's cast fixes its type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView cancelOrder;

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
  public final RecyclerView selectAnswerRv;

  /**
   * Private, so every instance comes from bind with all eleven views already found and non-null.
   */
  private ActivityRenovationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView btnNext, @NonNull ImageView cancelOrder, @NonNull ImageView imageThumb,
      @NonNull ImageView info, @NonNull TextView mainQuestion, @NonNull ImageView renovationsBack,
      @NonNull ImageView renovationsForward, @NonNull ProgressBar renovationsProgressbar,
      @NonNull RecyclerView selectAnswerRv) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.appbarLayout = appbarLayout;
    this.btnNext = btnNext;
    this.cancelOrder = cancelOrder;
    this.imageThumb = imageThumb;
    this.info = info;
    this.mainQuestion = mainQuestion;
    this.renovationsBack = renovationsBack;
    this.renovationsForward = renovationsForward;
    this.renovationsProgressbar = renovationsProgressbar;
    this.selectAnswerRv = selectAnswerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root carries no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityRenovationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false here stops
    // the inflater from attaching, and the next line does the attach on request. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_renovation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first so that a break leaves id naming the failed view. The checks
    // run in field order and stop at the first miss. For example, if info (sixth) and
    // selectAnswerRv (eleventh) are both absent, only info is reported. A found view of the wrong
    // class throws ClassCastException at its assignment, not the exception below.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // AppBarLayout comes from the Material Components library, so the layout must use that class
      // under this id for the assignment to succeed.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      ImageView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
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

      id = R.id.select_answer_rv;
      RecyclerView selectAnswerRv = ViewBindings.findChildViewById(rootView, id);
      if (selectAnswerRv == null) {
        break missingId;
      }

      // Reached only once all eleven views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityRenovationProgressBinding((ConstraintLayout) rootView, activityTitle,
          appbarLayout, btnNext, cancelOrder, imageThumb, info, mainQuestion, renovationsBack,
          renovationsForward, renovationsProgressbar, selectAnswerRv);
    }
    // Converts the stored id to its package:type/entry resource name, so the message ends in
    // something like ":id/select_answer_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
