/*
 * Binds the item_answer_action_grid layout, whose only view is a TextView root. That root is
 * exposed both through getRoot and as tvActionAnswerGrid. inflate creates the view and calls bind,
 * which checks for null and casts.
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

public final class ItemAnswerActionGridBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because the layout consists of that one view.
   */
  @NonNull
  public final TextView tvActionAnswerGrid;

  private ItemAnswerActionGridBinding(@NonNull TextView rootView,
      @NonNull TextView tvActionAnswerGrid) {
    this.rootView = rootView;
    this.tvActionAnswerGrid = tvActionAnswerGrid;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerActionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerActionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here. attachToParent adds the
    // view afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_answer_action_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerActionGridBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only failure checked is a null root, reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvActionAnswerGrid = (TextView) rootView;

    // The root is cast twice, once for each field, so both hold the same view.
    return new ItemAnswerActionGridBinding((TextView) rootView, tvActionAnswerGrid);
  }
}
