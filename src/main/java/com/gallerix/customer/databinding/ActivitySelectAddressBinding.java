/*
 * Gives the select-address screen an object whose final fields hold its views, so callers reach
 * each one without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_select_address and hand it to bind, which is the only caller of the private
 * constructor. bind finds twelve child views by id in a fixed order. It wraps the error and
 * progress includes in their own binding classes and throws at the first view it cannot find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerix.customer.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot. bind casts the view it receives to FrameLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Holds the included error layout through ErrorLoadViewBinding rather than as a View, so its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvMyPlaces;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView searchLocationView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final TextView tvTitleHistory;

  @NonNull
  public final TextView tvTitleMyPlaces;

  /**
   * Private, so each instance comes from bind after every lookup has succeeded; the arguments are
   * stored as passed.
   */
  private ActivitySelectAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull ErrorLoadViewBinding error, @NonNull FloatingActionButton fabAdd,
      @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvMyPlaces, @NonNull NestedScrollView scrollView,
      @NonNull CardView searchLocationView, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextView tvSearchLocation, @NonNull TextView tvTitleHistory,
      @NonNull TextView tvTitleMyPlaces) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.error = error;
    this.fabAdd = fabAdd;
    this.progress = progress;
    this.rvHistory = rvHistory;
    this.rvMyPlaces = rvMyPlaces;
    this.scrollView = scrollView;
    this.searchLocationView = searchLocationView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvSearchLocation = tvSearchLocation;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleMyPlaces = tvTitleMyPlaces;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent then only supplies
    // layout params, and attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labelled block, it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The include is bound only after its root is found, so an absent include is reported under
      // its own id.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvMyPlaces;
      RecyclerView rvMyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPlaces == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchLocationView;
      CardView searchLocationView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchLocation;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tvTitleHistory;
      TextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      id = R.id.tvTitleMyPlaces;
      TextView tvTitleMyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyPlaces == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((FrameLayout) rootView, emptyView, binding_error,
          fabAdd, binding_progress, rvHistory, rvMyPlaces, scrollView, searchLocationView,
          swipeToRefreshLayout, tvSearchLocation, tvTitleHistory, tvTitleMyPlaces);
    }
    // Example: if emptyView is found but error is not, id still holds R.id.error. getResourceName
    // turns it into its package:type/entry name, and the exception message appends that name. The
    // views after error are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
