/*
 * Inflates or wraps the order receipt layout and exposes its task list, swipe-refresh container,
 * total-price text and two included sub-layouts as final fields. bind looks up each id in turn and
 * throws naming the first one it cannot find. For the error and progress includes, it wraps each
 * found view in that layout's own binding class, so those two fields are bindings rather than
 * views.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * error and progress hold nested bindings, so the views inside each included layout are reached
   * through that binding's fields.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvTotalPrice;

  private FragmentOrderReceiptBinding(@NonNull FrameLayout rootView, @NonNull ErrorLoadViewBinding error,
      @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvTasks,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.error = error;
    this.progress = progress;
    this.rvTasks = rvTasks;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same pattern as the other inflate: inflate unattached, then call addView
    // only when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The include's root is found by the id given to the include in this layout. That view is
      // then passed to the nested bind, which resolves the views inside it.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentOrderReceiptBinding((FrameLayout) rootView, binding_error, binding_progress,
          rvTasks, swipeToRefreshLayout, tvTotalPrice);
    }
    // Reached only through a break, with id holding the first id that did not resolve. For
    // example, if error and progress resolve but rvTasks does not, the message names rvTasks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
