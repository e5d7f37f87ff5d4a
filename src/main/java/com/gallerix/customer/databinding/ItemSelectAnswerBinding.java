/*
 * Binds the item_select_answer layout, a ConstraintLayout root with a TextView and a CheckBox.
 * inflate creates the tree and may add it to a parent before bind looks up actionAnswer and then
 * cbCardSelect by id. bind throws NullPointerException naming the first of the two that is
 * missing; otherwise it returns an instance whose fields all point into that tree.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSelectAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAnswer;

  @NonNull
  public final CheckBox cbCardSelect;

  private ItemSelectAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAnswer, @NonNull CheckBox cbCardSelect) {
    this.rootView = rootView;
    this.actionAnswer = actionAnswer;
    this.cbCardSelect = cbCardSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the current lookup out of the block. If actionAnswer is found but cbCardSelect is
    // not, the break leaves id at cbCardSelect, and the message below names it.
    missingId: {
      id = R.id.actionAnswer;
      TextView actionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actionAnswer == null) {
        break missingId;
      }

      id = R.id.cbCardSelect;
      CheckBox cbCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCardSelect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemSelectAnswerBinding((ConstraintLayout) rootView, actionAnswer, cbCardSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
