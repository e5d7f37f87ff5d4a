/*
 * Binds the activity_support layout: its FrameLayout root, a progress bar, a RecyclerView, a
 * SwipeRefreshLayout, a text view and an included section wrapped in its own ErrorLoadViewBinding.
 * inflate creates the view tree and passes its root to bind. bind finds each child and fails on
 * the first absent id, so a constructed instance has no null fields.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: the children of the included error section are reached
   * through it, not through fields here.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvComplaints;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvEmptyView;

  private ActivitySupportBinding(@NonNull FrameLayout rootView, @NonNull ErrorLoadViewBinding error,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvComplaints,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.error = error;
    this.progressBar = progressBar;
    this.rvComplaints = rvComplaints;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    // Attaching happens next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error;
      // The included section is found as a plain View and only then handed to
      // ErrorLoadViewBinding.bind. An absent include is therefore reported under the id error
      // before the nested bind runs.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvComplaints;
      RecyclerView rvComplaints = ViewBindings.findChildViewById(rootView, id);
      if (rvComplaints == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySupportBinding((FrameLayout) rootView, binding_error, progressBar,
          rvComplaints, swipeToRefreshLayout, tvEmptyView);
    }
    // If rvComplaints is absent, the walk stops there and the message names that id.
    // swipeToRefreshLayout and tvEmptyView are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
