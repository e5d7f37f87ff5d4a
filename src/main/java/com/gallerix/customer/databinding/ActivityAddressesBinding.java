/*
 * Gives typed, non-null access to the six views of the addresses layout under a ConstraintLayout
 * root. The inflate overloads delegate to bind(), which looks up each id in declaration order.
 * bind() fails on the first absent view with an exception naming it. When no view is absent, it
 * passes all six views to the private constructor.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the add-address control is a container rather than a Button and
   * its whole area is what callers reach through this field.
   */
  @NonNull
  public final ConstraintLayout btnAddAddress;

  @NonNull
  public final ImageView clickMap;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Reached only from bind(), so every field is guaranteed non-null once an instance exists.
   */
  private ActivityAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddAddress, @NonNull ImageView clickMap,
      @NonNull TextView emptyView, @NonNull ImageView ivBack, @NonNull RecyclerView rvAddresses,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.clickMap = clickMap;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvAddresses = rvAddresses;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root's layout_* attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root rather than the parent; attachment, if
    // requested, happens in the next step with parent required to be non-null.
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup records the id and breaks to the code after the block; the order of checks
    // decides which missing view is reported when several are absent.
    missingId: {
      ConstraintLayout btnAddAddress = ViewBindings.findChildViewById(rootView, R.id.btnAddAddress);
      if (btnAddAddress == null) {
        id = R.id.btnAddAddress;
        break missingId;
      }

      ImageView clickMap = ViewBindings.findChildViewById(rootView, R.id.clickMap);
      if (clickMap == null) {
        id = R.id.clickMap;
        break missingId;
      }

      TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        id = R.id.emptyView;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, R.id.rvAddresses);
      if (rvAddresses == null) {
        id = R.id.rvAddresses;
        break missingId;
      }

      // Found as a child of the root, unlike the blocked-user layout where the refresh layout is
      // the root itself.
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeToRefreshLayout);
      if (swipeToRefreshLayout == null) {
        id = R.id.swipeToRefreshLayout;
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityAddressesBinding((ConstraintLayout) rootView, btnAddAddress, clickMap,
          emptyView, ivBack, rvAddresses, swipeToRefreshLayout);
    }
    // Converts the recorded id to its resource name, so a missing rvAddresses is reported as
    // package:id/rvAddresses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
