/*
 * Gives the end scene of the wizard question screen typed access to its views: inflate creates the
 * layout and passes its root to bind, which finds the action area, continue button, circular
 * progress bar, content area, back icon, page number and question list by ID. The root view itself
 * is exposed a second time as end. An instance is built only when every lookup succeeds; otherwise
 * bind throws an exception naming the first missing ID.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.gallerix.customer.R;

public final class ActivityWizardQuestionsSceneEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(); bind sets it by casting the
   * root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout end;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * Private so bind is the only caller, and every argument has already passed a null check or is
   * the root itself.
   */
  private ActivityWizardQuestionsSceneEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull Button btnContinue,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout end, @NonNull ImageView ivBack, @NonNull TextView pageNumber,
      @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.action = action;
    this.btnContinue = btnContinue;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.end = end;
    this.ivBack = ivBack;
    this.pageNumber = pageNumber;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardQuestionsSceneEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardQuestionsSceneEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build layout params while attachment is deferred. The manual
    // addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wizard_questions_scene_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardQuestionsSceneEndBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names exactly that view. Later IDs are never checked once one fails.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root supplies this field directly, with no null check. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout end = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      return new ActivityWizardQuestionsSceneEndBinding((ConstraintLayout) rootView, action,
          btnContinue, circularProgressBar, content, end, ivBack, pageNumber, rvQuestion);
    }
    // getResourceName maps the remembered ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
