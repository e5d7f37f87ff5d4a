/*
 * Gives typed access to the fragment_orders layout under a LinearLayout root. bind resolves five
 * ids below the root. Two of them, completedOrdersShimmer and pendingOrdersShimmer, are included
 * layouts whose root views are wrapped in OrdersCompletedShimmerBinding and
 * OrdersPendingShimmerBinding before the remaining lookups continue. The two RecyclerViews and the
 * SwipeRefreshLayout are stored as found.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Views of the fragment_orders layout: the active and the completed orders lists, their two
 * loading shimmers (included layouts) and the pull-to-refresh.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the include, not the included view itself.
   */
  @NonNull
  public final OrdersCompletedShimmerBinding completedOrdersShimmer;

  /**
   * Found by the id finished_orders_rv; the field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView finishedOrdersRv;

  @NonNull
  public final OrdersPendingShimmerBinding pendingOrdersShimmer;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  private FragmentOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull OrdersCompletedShimmerBinding completedOrdersShimmer,
      @NonNull RecyclerView finishedOrdersRv,
      @NonNull OrdersPendingShimmerBinding pendingOrdersShimmer, @NonNull RecyclerView rvOrders,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.completedOrdersShimmer = completedOrdersShimmer;
    this.finishedOrdersRv = finishedOrdersRv;
    this.pendingOrdersShimmer = pendingOrdersShimmer;
    this.rvOrders = rvOrders;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the LinearLayout; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.completedOrdersShimmer;
      View completedOrdersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersShimmer == null) {
        break missingId;
      }
      // Runs before finished_orders_rv is checked, so whatever the nested bind throws surfaces
      // ahead of a missing view later in this method.
      OrdersCompletedShimmerBinding binding_completedOrdersShimmer = OrdersCompletedShimmerBinding.bind(completedOrdersShimmer);

      id = R.id.finished_orders_rv;
      RecyclerView finishedOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (finishedOrdersRv == null) {
        break missingId;
      }

      id = R.id.pendingOrdersShimmer;
      View pendingOrdersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersShimmer == null) {
        break missingId;
      }
      OrdersPendingShimmerBinding binding_pendingOrdersShimmer = OrdersPendingShimmerBinding.bind(pendingOrdersShimmer);

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      // The refresh layout is searched for below the root like every other view, so it cannot be
      // the root itself. The lookup order fixes which id a failure names: with rvOrders and
      // swipeToRefreshLayout both absent, the message names rvOrders.
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested shimmer bindings, not their raw
      // views, go to the constructor.
      return new FragmentOrdersBinding((LinearLayout) rootView, binding_completedOrdersShimmer,
          finishedOrdersRv, binding_pendingOrdersShimmer, rvOrders, swipeToRefreshLayout);
    }
    // Reached only via a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
