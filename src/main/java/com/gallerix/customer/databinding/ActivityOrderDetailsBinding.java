/*
 * Gives typed access to the order details screen, whose CoordinatorLayout root holds a task
 * details view, a tab strip and a view pager. inflate creates the tree from activity_order_details
 * and passes it to bind, which resolves the three children in turn. getRoot returns the same
 * CoordinatorLayout that bind received.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.TaskDetailsView;

/**
 * Binding for the activity_order_details layout; every field is required, so bind fails on the first missing id.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An app-specific view type; findChildViewById is generic, so if the element with this id is
   * another class the failure is a ClassCastException at the assignment in bind, not a null.
   */
  @NonNull
  public final TaskDetailsView layoutTaskDetails;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull TaskDetailsView layoutTaskDetails, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTaskDetails = layoutTaskDetails;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTaskDetails;
      TaskDetailsView layoutTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskDetails == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The order of the lookups above decides which id is reported when several are missing:
      // tabLayout is reported only if layoutTaskDetails was found first.
      return new ActivityOrderDetailsBinding((CoordinatorLayout) rootView, layoutTaskDetails, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failing id in package:id/name form, as
    // getResourceName returns it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
