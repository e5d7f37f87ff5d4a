/*
 * Gives typed access to the three controls of activity_deactivated_account and to its
 * SwipeRefreshLayout root. inflate creates the tree and hands it to bind. bind finds the three
 * controls by id, reuses the root for the fourth field, and builds the binding only when all three
 * were found.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * The root is the SwipeRefreshLayout itself. It is exposed twice, as getRoot() and as
 * swipeToRefreshLayout.
 */
public final class ActivityDeactivatedAccountBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnActivate;

  /**
   * btnLogout and btnSupport are TextViews in this layout, not Buttons, so their lookups are cast
   * to TextView.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  private ActivityDeactivatedAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnActivate, @NonNull TextView btnLogout, @NonNull TextView btnSupport,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnLogout = btnLogout;
    this.btnSupport = btnSupport;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeactivatedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeactivatedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_deactivated_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeactivatedAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      TextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // The root is reused, so this view can never be reported missing.
      SwipeRefreshLayout swipeToRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root field and swipeToRefreshLayout receive the same object, so getRoot() ==
      // swipeToRefreshLayout always holds.
      return new ActivityDeactivatedAccountBinding((SwipeRefreshLayout) rootView, btnActivate,
          btnLogout, btnSupport, swipeToRefreshLayout);
    }
    // Reached only through a break, so id is the first of btnActivate, btnLogout and btnSupport
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
