/*
 * Binds the activity_create_order_details screen to typed, non-null fields. These cover the action
 * bar controls, address and task lists, a continue button, a swipe-to-refresh wrapper, and
 * included error and progress layouts. bind looks up eighteen ids in a fixed order and throws on
 * the first that is missing. The views found under the error and progress ids are wrapped by their
 * layouts' own bind methods before being stored. Callers get the FrameLayout root from getRoot and
 * reach every child through the public fields.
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

public final class ActivityCreateOrderDetailsBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; it is not one of the eighteen looked-up views.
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
  public final Button btnContinueNew;

  /**
   * Under R.id.container this layout has a NestedScrollView, so the field and the lookup are typed
   * to it.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding built from the view found under R.id.error, not the raw view itself.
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

  /**
   * Despite the name, the view found under R.id.linear must be a ConstraintLayout, or the typed
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final Space spaceButton;

  /**
   * The refresh container is a separate field from container; both must exist for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvAddService;

  /**
   * Private, so instances come only from bind, with each view and nested binding already checked.
   */
  private ActivityCreateOrderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout action, @NonNull TextView addressInfo,
      @NonNull ConstraintLayout btnAddAddress, @NonNull Button btnContinueNew,
      @NonNull NestedScrollView container, @NonNull LinearLayout contentLayout,
      @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteOrder, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ConstraintLayout layoutTasks, @NonNull ConstraintLayout linear,
      @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvAddresses,
      @NonNull RecyclerView rvTasks, @NonNull Space spaceButton,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView tvAddService) {
    this.rootView = rootView;
    this.action = action;
    this.addressInfo = addressInfo;
    this.btnAddAddress = btnAddAddress;
    this.btnContinueNew = btnContinueNew;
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
    this.spaceButton = spaceButton;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvAddService = tvAddService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root is returned; returning the parent would
    // make the cast in bind fail.
    View root = inflater.inflate(R.layout.activity_create_order_details, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Example: if swipeToRefreshLayout is absent, the sixteen earlier lookups and both nested
    // binds run, then id is R.id.swipeToRefreshLayout at the break.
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

      id = R.id.btnContinueNew;
      Button btnContinueNew = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNew == null) {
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
      // Looked up as a plain View because it is the root of an included layout; its type is left
      // to the nested binding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Built before any later lookup, so if a view after this one is missing, this nested binding
      // is created and then discarded when bind throws.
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
      // Same pattern as the error view: the found view is handed to ProgressViewBinding.bind, and
      // the result is stored.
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

      id = R.id.tvAddService;
      TextView tvAddService = ViewBindings.findChildViewById(rootView, id);
      if (tvAddService == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the FrameLayout cast is the last thing that can
      // fail.
      return new ActivityCreateOrderDetailsBinding((FrameLayout) rootView, action, addressInfo,
          btnAddAddress, btnContinueNew, container, contentLayout, binding_error, ivBack,
          ivDeleteOrder, layoutConstraint, layoutTasks, linear, binding_progress, rvAddresses,
          rvTasks, spaceButton, swipeToRefreshLayout, tvAddService);
    }
    // getResourceName turns the int in id back into its full name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the message, so a layout that does not match this class stops
    // at bind rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
