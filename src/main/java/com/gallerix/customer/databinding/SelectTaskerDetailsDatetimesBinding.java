/*
 * Binds the select_tasker_details_datetimes layout, whose root is a ConstraintLayout, to two
 * RecyclerViews and four TextViews. inflate hands the new root to bind. bind resolves each child
 * by id in a fixed order and returns a binding only when all six are present; otherwise it reports
 * the first missing id. The binding attaches nothing to the lists, so callers must give each
 * RecyclerView an adapter and layout manager before it shows items.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class SelectTaskerDetailsDatetimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView, so the view with id rvDates must be a RecyclerView or subclass for the
   * lookup's assignment to hold.
   */
  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  private SelectTaskerDetailsDatetimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDates, @NonNull RecyclerView rvTimes, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.rvDates = rvDates;
    this.rvTimes = rvTimes;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTaskerDetailsDatetimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTaskerDetailsDatetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching later with addView means the one-argument
    // inflate returns a detached root.
    View root = inflater.inflate(R.layout.select_tasker_details_datetimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTaskerDetailsDatetimesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if rvTimes and tvTime are both absent, the message names
      // rvTimes, since it is checked first.
      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.rvTimes;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new SelectTaskerDetailsDatetimesBinding((ConstraintLayout) rootView, rvDates, rvTimes,
          tvDate, tvDateTitle, tvTime, tvTimeTitle);
    }
    // Only reached through a break; the resource name of id, such as
    // com.gallerix.customer:id/tvTime, makes the failure identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
