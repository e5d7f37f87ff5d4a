/*
 * Binds the unfinished-order alert layout: a ConstraintLayout root with four required TextViews.
 * Callers inflate it or pass an existing root to bind. bind finds the four views by id, or throws
 * naming the first missing one, and then builds the binding around the root.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class UnfinishedOrderAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvTasksNames;

  /**
   * The field and id keep the spelling tvUnfishedOrder; both sides must match for the lookup to
   * succeed.
   */
  @NonNull
  public final TextView tvUnfishedOrder;

  private UnfinishedOrderAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContinue, @NonNull TextView tvDismiss, @NonNull TextView tvTasksNames,
      @NonNull TextView tvUnfishedOrder) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvDismiss = tvDismiss;
    this.tvTasksNames = tvTasksNames;
    this.tvUnfishedOrder = tvUnfishedOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfinishedOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfinishedOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached just when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.unfinished_order_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfinishedOrderAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the id of the TextView not found. Checks run in declaration order,
    // tvContinue first.
    missingId: {
      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      // A view with this id that is not a TextView throws ClassCastException at the assignment
      // above, before this null check.
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvTasksNames;
      TextView tvTasksNames = ViewBindings.findChildViewById(rootView, id);
      if (tvTasksNames == null) {
        break missingId;
      }

      id = R.id.tvUnfishedOrder;
      TextView tvUnfishedOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfishedOrder == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root class appears only after all four children are
      // found.
      return new UnfinishedOrderAlertBinding((ConstraintLayout) rootView, tvContinue, tvDismiss,
          tvTasksNames, tvUnfishedOrder);
    }
    // For example, with tvContinue and tvDismiss present but tvTasksNames absent, the message
    // carries tvTasksNames' full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
