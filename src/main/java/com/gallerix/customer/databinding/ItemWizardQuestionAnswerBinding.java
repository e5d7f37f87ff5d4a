/*
 * Binds item_wizard_question_answer, a ConstraintLayout row with tvQuestion and tvAnswer
 * TextViews, a btnEditAnswer ImageView, an ivPoint ImageView, and two views, topLine and
 * bottomLine. Either inflate overload inflates the layout, attaches it to parent only on request,
 * and calls bind. bind resolves all six children by id in declaration order and throws naming the
 * first missing one, so no field is left null.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemWizardQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView btnEditAnswer;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemWizardQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView btnEditAnswer, @NonNull ImageView ivPoint,
      @NonNull View topLine, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnEditAnswer = btnEditAnswer;
    this.ivPoint = ivPoint;
    this.topLine = topLine;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWizardQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWizardQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wizard_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWizardQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The order is bottomLine, btnEditAnswer, ivPoint, topLine, tvAnswer, tvQuestion. For example,
    // if only tvAnswer is missing, id is R.id.tvAnswer after the break and tvQuestion is never
    // looked up.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnEditAnswer;
      // The generic lookup result is checked against ImageView on assignment. A view of another
      // type under this id throws ClassCastException rather than breaking out.
      ImageView btnEditAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAnswer == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemWizardQuestionAnswerBinding((ConstraintLayout) rootView, bottomLine,
          btnEditAnswer, ivPoint, topLine, tvAnswer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
