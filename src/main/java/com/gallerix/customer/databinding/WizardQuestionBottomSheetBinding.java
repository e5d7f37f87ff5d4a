/*
 * Binds the wizard question bottom sheet: a ConstraintLayout root holding a Button, a nested
 * ConstraintLayout and a RecyclerView. Both inflate methods end in bind. bind looks up the
 * children, casts the root and builds the binding, throwing if any child is absent. The root is
 * reachable through getRoot and as persistentBottomSheet.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class WizardQuestionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout naranara;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout persistentBottomSheet;

  @NonNull
  public final RecyclerView rvQuestion;

  private WizardQuestionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout naranara,
      @NonNull ConstraintLayout persistentBottomSheet, @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.naranara = naranara;
    this.persistentBottomSheet = persistentBottomSheet;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardQuestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardQuestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. With attachToParent true, the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.wizard_question_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardQuestionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view. Order here is btnContinue, naranara, then
    // rvQuestion.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.naranara;
      ConstraintLayout naranara = ViewBindings.findChildViewById(rootView, id);
      if (naranara == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before rvQuestion is checked.
      ConstraintLayout persistentBottomSheet = (ConstraintLayout) rootView;

      id = R.id.rvQuestion;
      // A view with this id of another class throws ClassCastException here rather than being
      // reported as missing.
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      return new WizardQuestionBottomSheetBinding((ConstraintLayout) rootView, btnContinue,
          naranara, persistentBottomSheet, rvQuestion);
    }
    // This path runs only after a failed lookup, so id always names a child view and never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
