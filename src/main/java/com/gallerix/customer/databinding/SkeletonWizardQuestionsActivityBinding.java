/*
 * Binds the wizard-questions skeleton layout, whose ConstraintLayout root holds twelve required
 * descendant views. Nine of them are typed only as View, two are ConstraintLayouts and one is a
 * LinearLayout. Inflation and binding an existing root both go through bind. bind finds each
 * descendant by id in a fixed order and throws on the first one absent. The root is exposed both
 * through getRoot and as wizardSkeleton.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class SkeletonWizardQuestionsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as View offer only View methods; class-specific calls need a cast by the caller.
   */
  @NonNull
  public final View imgSkeleton;

  @NonNull
  public final View imgSkeleton1;

  @NonNull
  public final View imgSkeleton2;

  @NonNull
  public final View imgSkeleton3;

  @NonNull
  public final View imgSkeleton4;

  @NonNull
  public final View imgSkeleton5;

  /**
   * imgSkeleton7 follows imgSkeleton5 directly, here and in the constructor. Any id added to the
   * layout needs a matching field, parameter and lookup in bind.
   */
  @NonNull
  public final View imgSkeleton7;

  @NonNull
  public final View imgSkeleton8;

  @NonNull
  public final View ivBanner;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final ConstraintLayout naranara;

  @NonNull
  public final LinearLayout rvQuestion;

  /**
   * This is the same object as rootView; both come from the one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout wizardSkeleton;

  private SkeletonWizardQuestionsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgSkeleton, @NonNull View imgSkeleton1, @NonNull View imgSkeleton2,
      @NonNull View imgSkeleton3, @NonNull View imgSkeleton4, @NonNull View imgSkeleton5,
      @NonNull View imgSkeleton7, @NonNull View imgSkeleton8, @NonNull View ivBanner,
      @NonNull ConstraintLayout mainConstraint, @NonNull ConstraintLayout naranara,
      @NonNull LinearLayout rvQuestion, @NonNull ConstraintLayout wizardSkeleton) {
    this.rootView = rootView;
    this.imgSkeleton = imgSkeleton;
    this.imgSkeleton1 = imgSkeleton1;
    this.imgSkeleton2 = imgSkeleton2;
    this.imgSkeleton3 = imgSkeleton3;
    this.imgSkeleton4 = imgSkeleton4;
    this.imgSkeleton5 = imgSkeleton5;
    this.imgSkeleton7 = imgSkeleton7;
    this.imgSkeleton8 = imgSkeleton8;
    this.ivBanner = ivBanner;
    this.mainConstraint = mainConstraint;
    this.naranara = naranara;
    this.rvQuestion = rvQuestion;
    this.wizardSkeleton = wizardSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonWizardQuestionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonWizardQuestionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_wizard_questions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonWizardQuestionsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id. The ids are
    // tried from imgSkeleton to rvQuestion, so only the earliest missing one is reported.
    missingId: {
      id = R.id.imgSkeleton;
      // Because the target type is View, any view class with this id is accepted. A class mismatch
      // is possible only for the typed lookups below.
      View imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.imgSkeleton1;
      View imgSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton1 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton2;
      View imgSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton2 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton3;
      View imgSkeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton3 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton4;
      View imgSkeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton4 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton5;
      View imgSkeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton5 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton7;
      View imgSkeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton7 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton8;
      View imgSkeleton8 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton8 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      View ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mainConstraint;
      // A view with this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment.
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.naranara;
      ConstraintLayout naranara = ViewBindings.findChildViewById(rootView, id);
      if (naranara == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      // rvQuestion must be a LinearLayout in this layout. Any other class with this id fails here
      // with ClassCastException.
      LinearLayout rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // The root is cast, not searched for, so its own id never appears among the lookups.
      ConstraintLayout wizardSkeleton = (ConstraintLayout) rootView;

      return new SkeletonWizardQuestionsActivityBinding((ConstraintLayout) rootView, imgSkeleton,
          imgSkeleton1, imgSkeleton2, imgSkeleton3, imgSkeleton4, imgSkeleton5, imgSkeleton7,
          imgSkeleton8, ivBanner, mainConstraint, naranara, rvQuestion, wizardSkeleton);
    }
    // For example, if imgSkeleton through imgSkeleton8 exist but ivBanner does not, id is
    // R.id.ivBanner and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
