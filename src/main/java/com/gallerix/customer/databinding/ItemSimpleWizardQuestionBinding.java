/*
 * Wraps the item_simple_wizard_question layout, whose root is itself the single TextView, so
 * getRoot and tvQuestion return the same view object. inflate builds the layout and passes the
 * root to bind, which needs no child lookups.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemSimpleWizardQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  private ItemSimpleWizardQuestionBinding(@NonNull TextView rootView,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleWizardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleWizardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_wizard_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleWizardQuestionBinding bind(@NonNull View rootView) {
    // The check is explicit because the root is the only view; with no child lookup, nothing else
    // would catch a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id because the question view is the root. A root of any other type
    // fails this cast with a ClassCastException.
    TextView tvQuestion = (TextView) rootView;

    return new ItemSimpleWizardQuestionBinding((TextView) rootView, tvQuestion);
  }
}
