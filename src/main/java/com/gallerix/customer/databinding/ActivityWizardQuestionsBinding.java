/*
 * Gives the wizard-question screen typed access to its views. inflate creates the layout and hands
 * its root to bind, which finds each required child by ID, wraps the included error and skeleton
 * sub-layouts in their own binding objects, and builds the instance only when every lookup
 * succeeds. A missing view ends bind with an exception naming that ID. A layout change that drops
 * or renames one of these IDs therefore shows up at bind time rather than as a null field later.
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

public final class ActivityWizardQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final Button btnContinueNew;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds a binding for the included error sub-layout rather than a raw view; bind builds it from
   * the view found under R.id.error.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so whatever view class the layout uses under this ID is accepted without
   * a cast.
   */
  @NonNull
  public final View ivBanner;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final ConstraintLayout naranara;

  @NonNull
  public final TextView pageNumber;

  /**
   * The same object as rootView and getRoot(); bind fills it by casting the root view instead of
   * searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * Binding for the included skeleton sub-layout, built in bind from the view found under
   * R.id.skeleton.
   */
  @NonNull
  public final SkeletonWizardQuestionsActivityBinding skeleton;

  @NonNull
  public final TextView tvWizardQuestionTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityWizardQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull Button btnContinueNew,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout content,
      @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack, @NonNull View ivBanner,
      @NonNull ImageView ivCategory, @NonNull ConstraintLayout mainConstraint,
      @NonNull ConstraintLayout naranara, @NonNull TextView pageNumber,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvQuestion,
      @NonNull SkeletonWizardQuestionsActivityBinding skeleton,
      @NonNull TextView tvWizardQuestionTitle) {
    this.rootView = rootView;
    this.action = action;
    this.btnContinueNew = btnContinueNew;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.error = error;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivCategory = ivCategory;
    this.mainConstraint = mainConstraint;
    this.naranara = naranara;
    this.pageNumber = pageNumber;
    this.root = root;
    this.rvQuestion = rvQuestion;
    this.skeleton = skeleton;
    this.tvWizardQuestionTitle = tvWizardQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens by hand below, so
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wizard_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup, id is set to the ID being searched for, so a break leaves id on the
    // missing view. Checks run in the order written, so only the first absent ID in that order
    // reaches the message.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnContinueNew;
      Button btnContinueNew = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNew == null) {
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

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so a problem inside the
      // included error layout surfaces here, before the later lookups such as ivBack run.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      View ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.mainConstraint;
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.naranara;
      ConstraintLayout naranara = ViewBindings.findChildViewById(rootView, id);
      if (naranara == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself supplies this field. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // As with the error layout, the skeleton view is wrapped in its own binding before the
      // constructor receives it.
      SkeletonWizardQuestionsActivityBinding binding_skeleton = SkeletonWizardQuestionsActivityBinding.bind(skeleton);

      id = R.id.tvWizardQuestionTitle;
      TextView tvWizardQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardQuestionTitle == null) {
        break missingId;
      }

      // The constructor gets both the cast root and the root field, so rootView and root end up
      // referring to the same view.
      return new ActivityWizardQuestionsBinding((ConstraintLayout) rootView, action, btnContinueNew,
          circularProgressBar, content, binding_error, ivBack, ivBanner, ivCategory,
          mainConstraint, naranara, pageNumber, root, rvQuestion, binding_skeleton,
          tvWizardQuestionTitle);
    }
    // getResourceName converts the remembered int ID into its resource name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
