/*
 * Binds the layout for confirming a finished order: a FrameLayout root that holds the content, two
 * included sub-layouts for error and progress, two lists, and labels for price and discount.
 * inflate builds the view tree and passes it to bind, which finds each child by ID in a fixed
 * order. Two of those children are not stored directly but are wrapped by
 * ErrorLoadViewBinding.bind and ProgressViewBinding.bind, so the error and progress fields hold
 * nested bindings. The first missing ID stops binding with a NullPointerException that names it.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityConfirmOrderDoneBinding implements ViewBinding {
  /**
   * The same object as container, since bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReportProblem;

  /**
   * Unlike the other views, this is not looked up by ID; it is the root itself, so it and getRoot
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A nested binding for the included error view, not the view itself; its child views are reached
   * through this object.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelOrderPriceSum;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelSelectedServices;

  /**
   * A nested binding for the included progress view, built the same way as error.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvComplatedOrderTasks;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderPriceSum;

  /**
   * Private, so only bind creates instances; it stores the given references without checks.
   */
  private ActivityConfirmOrderDoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReportProblem,
      @NonNull FrameLayout container, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull View divider2, @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack,
      @NonNull ImageView ivCustomerService, @NonNull TextView labelDiscount,
      @NonNull TextView labelOrderPriceSum, @NonNull TextView labelPrice,
      @NonNull TextView labelSelectedServices, @NonNull ProgressViewBinding progress,
      @NonNull RecyclerView rvComplatedOrderTasks, @NonNull RecyclerView rvTasks,
      @NonNull TextView tvDiscount, @NonNull TextView tvOrderPriceSum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReportProblem = btnReportProblem;
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.error = error;
    this.ivBack = ivBack;
    this.ivCustomerService = ivCustomerService;
    this.labelDiscount = labelDiscount;
    this.labelOrderPriceSum = labelOrderPriceSum;
    this.labelPrice = labelPrice;
    this.labelSelectedServices = labelSelectedServices;
    this.progress = progress;
    this.rvComplatedOrderTasks = rvComplatedOrderTasks;
    this.rvTasks = rvTasks;
    this.tvDiscount = tvDiscount;
    this.tvOrderPriceSum = tvOrderPriceSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root instead of parent; the
    // optional addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_order_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderDoneBinding bind(@NonNull View rootView) {
    // After a break, still holds the ID of the lookup that failed, which the error path below
    // turns into a name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReportProblem;
      TextView btnReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnReportProblem == null) {
        break missingId;
      }

      // The root view itself is the container
      FrameLayout container = (FrameLayout) rootView;

      // Lookups resume after the root has been cast to FrameLayout, so a root of another type
      // throws ClassCastException before any later missing ID can be reported.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.error;
      // Fetched as a plain View because it is wrapped by ErrorLoadViewBinding.bind on the next
      // step, which is called only after this null check passes.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelOrderPriceSum;
      TextView labelOrderPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderPriceSum == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelSelectedServices;
      TextView labelSelectedServices = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectedServices == null) {
        break missingId;
      }

      id = R.id.progress;
      // As with error, the null check guards the nested ProgressViewBinding.bind call, which
      // receives this included view as its root.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      // The field and the layout ID share the name rvComplatedOrderTasks; renaming one means
      // renaming the other.
      id = R.id.rvComplatedOrderTasks;
      RecyclerView rvComplatedOrderTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvComplatedOrderTasks == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceSum;
      TextView tvOrderPriceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceSum == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, and hands over the nested
      // bindings for error and progress in place of their raw views.
      return new ActivityConfirmOrderDoneBinding((FrameLayout) rootView, btnConfirm,
          btnReportProblem, container, contentLayout, divider, divider2, binding_error, ivBack,
          ivCustomerService, labelDiscount, labelOrderPriceSum, labelPrice, labelSelectedServices,
          binding_progress, rvComplatedOrderTasks, rvTasks, tvDiscount, tvOrderPriceSum);
    }
    // Example: if the layout lacks tvDiscount, every earlier lookup succeeds, id is
    // R.id.tvDiscount, and the thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
