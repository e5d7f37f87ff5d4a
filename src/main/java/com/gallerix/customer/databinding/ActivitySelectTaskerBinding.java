/*
 * Gathers the views of the tasker list layout into one object, so callers reach each view through
 * a typed field instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required view by id under the root and wraps the two included layouts in their own binding
 * classes. Only then does it call the private constructor, so a finished instance never holds a
 * missing view. If any lookup fails, bind stops at that id and throws with the id's resource name.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_select_tasker: the tasker list screen with its date strip, sort and
 * favorites tabs. error and progress are the bindings of the included layouts.
 */
public final class ActivitySelectTaskerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once by the constructor. Each is non-null because
   * bind reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView EmptyFavoritesView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSendTaskerRequestToProfy;

  @NonNull
  public final ImageView btnSupport;

  @NonNull
  public final TextView emptyView;

  /**
   * Holds the binding of the included error layout, not a raw View: bind finds the include under
   * R.id.error and passes it to ErrorLoadViewBinding.bind.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final TabLayout filterFavoritesTabs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTaskers;

  @NonNull
  public final TextView spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the alphabetical
   * order of the field names and must match the call in bind by position; many share a type, so a
   * swap would still compile.
   */
  private ActivitySelectTaskerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmptyFavoritesView, @NonNull AppBarLayout appbarLayout,
      @NonNull Button btnContinue, @NonNull Button btnSendTaskerRequestToProfy,
      @NonNull ImageView btnSupport, @NonNull TextView emptyView,
      @NonNull ErrorLoadViewBinding error, @NonNull TabLayout filterFavoritesTabs,
      @NonNull ImageView ivBack, @NonNull ImageView ivNext, @NonNull ProgressViewBinding progress,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTaskers, @NonNull TextView spinnerSort,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.EmptyFavoritesView = EmptyFavoritesView;
    this.appbarLayout = appbarLayout;
    this.btnContinue = btnContinue;
    this.btnSendTaskerRequestToProfy = btnSendTaskerRequestToProfy;
    this.btnSupport = btnSupport;
    this.emptyView = emptyView;
    this.error = error;
    this.filterFavoritesTabs = filterFavoritesTabs;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.progress = progress;
    this.rvDate = rvDate;
    this.rvTaskers = rvTaskers;
    this.spinnerSort = spinnerSort;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTaskerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, because LayoutInflater
   * would otherwise return the parent rather than the layout root, and bind would search and cast
   * the wrong view. Passing parent still lets the root's layout params be built for that
   * container.
   */
  @NonNull
  public static ActivitySelectTaskerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_tasker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTaskerBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still holds the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared error path below; reaching
    // the return inside means all lookups succeeded. Checks run in this order, so if several views
    // are missing only the first one is reported.
    missingId: {
      id = R.id.EmptyFavoritesView;
      TextView EmptyFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (EmptyFavoritesView == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSendTaskerRequestToProfy;
      Button btnSendTaskerRequestToProfy = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTaskerRequestToProfy == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error;
      // The include is fetched as a plain View and wrapped only after its null check. An exception
      // from ErrorLoadViewBinding.bind leaves this method directly instead of going through the
      // missingId path.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.filterFavoritesTabs;
      TabLayout filterFavoritesTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterFavoritesTabs == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvTaskers;
      RecyclerView rvTaskers = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskers == null) {
        break missingId;
      }

      id = R.id.spinnerSort;
      TextView spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      return new ActivitySelectTaskerBinding((ConstraintLayout) rootView, EmptyFavoritesView,
          appbarLayout, btnContinue, btnSendTaskerRequestToProfy, btnSupport, emptyView,
          binding_error, filterFavoritesTabs, ivBack, ivNext, binding_progress, rvDate, rvTaskers,
          spinnerSort, swipeToRefreshLayout);
    }
    // Reached only by a break. getResourceName turns the failing int into a package:type/entry
    // name, so a missing rvDate gives a message ending in :id/rvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
