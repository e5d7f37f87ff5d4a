/*
 * Binds the tasker date-and-time layout: a ConstraintLayout root with two TextView labels and two
 * RecyclerViews. Both inflate methods end in bind, which requires all four children. The
 * RecyclerViews are handed out as they are; any adapters or layout managers are left to the
 * caller.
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

/**
 * Unlike the skeleton bindings, this one has no public field for the root; getRoot is its only
 * route.
 */
public final class TaskerDetailsDatetimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTimes;

  private TaskerDetailsDatetimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelDate, @NonNull TextView labelTime, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvTimes) {
    this.rootView = rootView;
    this.labelDate = labelDate;
    this.labelTime = labelTime;
    this.rvDate = rvDate;
    this.rvTimes = rvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskerDetailsDatetimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskerDetailsDatetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Children are resolved by bind after inflation. When attachToParent is true, the root is
    // added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.tasker_details_datetimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskerDetailsDatetimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run labelDate, labelTime, rvDate, rvTimes. The first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelTime;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.rvDate;
      // A view with this id of a class other than RecyclerView throws ClassCastException here.
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvTimes;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four lookups succeed. A
      // non-ConstraintLayout root therefore surfaces only once every child is found.
      return new TaskerDetailsDatetimesBinding((ConstraintLayout) rootView, labelDate, labelTime,
          rvDate, rvTimes);
    }
    // The resource name comes from the id left over by the failed lookup, so the
    // NullPointerException names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
