/*
 * Binds the views of the activity_clean_create_order_details layout to typed final fields, so
 * callers can reach each child without their own lookups. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only when all of them are found. The error and progress children
 * are included layouts, and bind wraps their root views in nested bindings. If an id is absent,
 * bind throws a NullPointerException naming the first missing one, so no instance ever holds a
 * null field.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityCleanCreateOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is typed FrameLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ConstraintLayout btnAddAddress;

  @NonNull
  public final Button btnSeeTaskersAndPrice;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the included error layout, built from the view found under R.id.error
   * rather than stored as that raw view.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteOrder;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ConstraintLayout layoutTasks;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * Nested binding for the included progress layout, built the same way as error from the view
   * under R.id.progress.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final RecyclerView rvTasksRound;

  @NonNull
  public final Space spaceButton;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores the references and checks nothing itself.
   */
  private ActivityCleanCreateOrderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout action, @NonNull TextView addressInfo,
      @NonNull ConstraintLayout btnAddAddress, @NonNull Button btnSeeTaskersAndPrice,
      @NonNull NestedScrollView container, @NonNull LinearLayout contentLayout,
      @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteOrder, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ConstraintLayout layoutTasks, @NonNull ConstraintLayout linear,
      @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvAddresses,
      @NonNull RecyclerView rvTasks, @NonNull RecyclerView rvTasksRound,
      @NonNull Space spaceButton, @NonNull SwipeRefreshLayout swipeToRefreshLayout) {
    this.rootView = rootView;
    this.action = action;
    this.addressInfo = addressInfo;
    this.btnAddAddress = btnAddAddress;
    this.btnSeeTaskersAndPrice = btnSeeTaskersAndPrice;
    this.container = container;
    this.contentLayout = contentLayout;
    this.error = error;
    this.ivBack = ivBack;
    this.ivDeleteOrder = ivDeleteOrder;
    this.layoutConstraint = layoutConstraint;
    this.layoutTasks = layoutTasks;
    this.linear = linear;
    this.progress = progress;
    this.rvAddresses = rvAddresses;
    this.rvTasks = rvTasks;
    this.rvTasksRound = rvTasksRound;
    this.spaceButton = spaceButton;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and stays
   * detached; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityCleanCreateOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanCreateOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // would then return the parent instead of the layout root, and bind must receive the layout
    // root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_clean_create_order_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view that holds these ids, whether it came from inflate or not, but the root
   * must be a FrameLayout because of the cast when the instance is built.
   */
  @NonNull
  public static ActivityCleanCreateOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this labelled block
    // leaves id holding the id that failed. The first missing id stops all later lookups. If a
    // view exists but has a different type, the assignment throws ClassCastException instead.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      ConstraintLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnSeeTaskersAndPrice;
      Button btnSeeTaskersAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeTaskersAndPrice == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The view under R.id.error is the root of an included layout, so it is handed to
      // ErrorLoadViewBinding.bind rather than kept as a plain View.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteOrder;
      ImageView ivDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOrder == null) {
        break missingId;
      }

      id = R.id.layoutConstraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.layoutTasks;
      ConstraintLayout layoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (layoutTasks == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvAddresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.rvTasksRound;
      RecyclerView rvTasksRound = ViewBindings.findChildViewById(rootView, id);
      if (rvTasksRound == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; passing the nested bindings keeps
      // error and progress typed in the result.
      return new ActivityCleanCreateOrderDetailsBinding((FrameLayout) rootView, action, addressInfo,
          btnAddAddress, btnSeeTaskersAndPrice, container, contentLayout, binding_error, ivBack,
          ivDeleteOrder, layoutConstraint, layoutTasks, linear, binding_progress, rvAddresses,
          rvTasks, rvTasksRound, spaceButton, swipeToRefreshLayout);
    }
    // Converts the failed id into its resource name, in package:type/entry form. For example, a
    // layout lacking btnSeeTaskersAndPrice produces a message ending in id/btnSeeTaskersAndPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
