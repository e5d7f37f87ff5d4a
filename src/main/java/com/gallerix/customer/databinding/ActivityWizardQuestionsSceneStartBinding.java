/*
 * Gives the start scene of the wizard question screen typed access to its views: inflate creates
 * the layout and hands the root to bind, which looks up the action area, continue button, circular
 * progress bar, content area, back icon, page number and question list by ID. The root itself is
 * also exposed as start. bind either returns a complete instance or throws an exception naming the
 * first ID it could not find.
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

public final class ActivityWizardQuestionsSceneStartBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * The same view as rootView and getRoot(); bind fills it by casting the root rather than by
   * searching for an ID.
   */
  @NonNull
  public final ConstraintLayout start;

  /**
   * Private so only bind creates instances, after each child has been checked for null.
   */
  private ActivityWizardQuestionsSceneStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull Button btnContinue,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout content,
      @NonNull ImageView ivBack, @NonNull TextView pageNumber, @NonNull RecyclerView rvQuestion,
      @NonNull ConstraintLayout start) {
    this.rootView = rootView;
    this.action = action;
    this.btnContinue = btnContinue;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.ivBack = ivBack;
    this.pageNumber = pageNumber;
    this.rvQuestion = rvQuestion;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardQuestionsSceneStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardQuestionsSceneStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root proper layout params. Attaching happens in the next
    // step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_wizard_questions_scene_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardQuestionsSceneStartBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup lets the code after the block report the view that
    // broke out. Because the checks are sequential, a layout missing both btnContinue and
    // rvQuestion reports only btnContinue.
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

      // Taken from the root itself after all lookups have passed; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout start = (ConstraintLayout) rootView;

      return new ActivityWizardQuestionsSceneStartBinding((ConstraintLayout) rootView, action,
          btnContinue, circularProgressBar, content, ivBack, pageNumber, rvQuestion, start);
    }
    // The int ID is turned into its resource name so the NullPointerException message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
