/*
 * Gives typed, non-null access to the blocked-user layout, whose root is itself a
 * SwipeRefreshLayout. bind() looks up three child views by id and fails on the first absent one.
 * It takes the refresh layout straight from the root, with no lookup. The inflate overloads
 * produce the root view and pass it to bind().
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityBlockedUserInfoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnSupport;

  /**
   * Holds the same object as rootView, since bind() fills both from the one root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView title;

  private ActivityBlockedUserInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView btnLogout, @NonNull TextView btnSupport,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSupport = btnSupport;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_blocked_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each missing id breaks out of this block to the throw after it; only btnLogout, btnSupport
    // and title can be reported missing.
    missingId: {
      TextView btnLogout = ViewBindings.findChildViewById(rootView, R.id.btnLogout);
      if (btnLogout == null) {
        id = R.id.btnLogout;
        break missingId;
      }

      TextView btnSupport = ViewBindings.findChildViewById(rootView, R.id.btnSupport);
      if (btnSupport == null) {
        id = R.id.btnSupport;
        break missingId;
      }

      // No lookup and no null check: the refresh layout is the root, so this cast throws
      // ClassCastException if the root is of another type, and it is never reported as a missing
      // view.
      SwipeRefreshLayout swipeToRefreshLayout = (SwipeRefreshLayout) rootView;

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast twice, once here and once above, and both casts refer to the same view.
      return new ActivityBlockedUserInfoBinding((SwipeRefreshLayout) rootView, btnLogout,
          btnSupport, swipeToRefreshLayout, title);
    }
    // A missing title, for example, produces a message ending in package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
