/*
 * Binds the item_select_add_wizard_question layout, which exposes no child views, so the binding
 * holds only its ConstraintLayout root.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemSelectAddWizardQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSelectAddWizardQuestionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddWizardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddWizardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is added to parent afterwards only if asked.
    View root = inflater.inflate(R.layout.item_select_add_wizard_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddWizardQuestionBinding bind(@NonNull View rootView) {
    // With no ids to look up, there is no missing-view path. The only checks are this explicit
    // null test on rootView and the cast below, which throws ClassCastException if the root is not
    // a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSelectAddWizardQuestionBinding((ConstraintLayout) rootView);
  }
}
