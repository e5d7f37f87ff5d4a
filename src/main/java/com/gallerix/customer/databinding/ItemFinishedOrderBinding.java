/*
 * Binds the item_finished_order card layout to nineteen typed view fields, for a list item that
 * shows an order summary, a tasker, a nested task list and subscription details. inflate creates
 * the view tree and hands it to bind. bind looks up eighteen child ids one by one and takes the
 * nineteenth field, finishedOrderRoot, from the root itself. It stops at the first id that is
 * missing and throws. The fields are final and set once in the private constructor, so a binding
 * always points at one fixed view tree.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFinishedOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnReorder;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The same CardView object as rootView, exposed under the layout's own id name next to getRoot.
   */
  @NonNull
  public final CardView finishedOrderRoot;

  @NonNull
  public final CircleImageView handymanImage;

  @NonNull
  public final LinearLayout llHandymanInfo;

  @NonNull
  public final ConstraintLayout llcSubscriptionInfo;

  @NonNull
  public final View mainDivider;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final View rvClick;

  @NonNull
  public final TextView taskerName;

  @NonNull
  public final TextView taskertxt;

  /**
   * Only the view reference is held; neither bind nor the constructor sets an adapter or layout
   * manager on this nested list.
   */
  @NonNull
  public final RecyclerView tasksRv;

  @NonNull
  public final TextView tvAvailableQuantity;

  @NonNull
  public final TextView tvAvailableQuantityTxt;

  @NonNull
  public final TextView tvSelectedPacket;

  @NonNull
  public final TextView tvSubscriptionDiscount;

  /**
   * Private, so a binding can only be built by bind after all eighteen lookups have succeeded.
   */
  private ItemFinishedOrderBinding(@NonNull CardView rootView, @NonNull TextView btnReorder,
      @NonNull View divider1, @NonNull View divider2, @NonNull CardView finishedOrderRoot,
      @NonNull CircleImageView handymanImage, @NonNull LinearLayout llHandymanInfo,
      @NonNull ConstraintLayout llcSubscriptionInfo, @NonNull View mainDivider,
      @NonNull TextView orderDate, @NonNull TextView orderPrice, @NonNull TextView orderTxt,
      @NonNull View rvClick, @NonNull TextView taskerName, @NonNull TextView taskertxt,
      @NonNull RecyclerView tasksRv, @NonNull TextView tvAvailableQuantity,
      @NonNull TextView tvAvailableQuantityTxt, @NonNull TextView tvSelectedPacket,
      @NonNull TextView tvSubscriptionDiscount) {
    this.rootView = rootView;
    this.btnReorder = btnReorder;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.finishedOrderRoot = finishedOrderRoot;
    this.handymanImage = handymanImage;
    this.llHandymanInfo = llHandymanInfo;
    this.llcSubscriptionInfo = llcSubscriptionInfo;
    this.mainDivider = mainDivider;
    this.orderDate = orderDate;
    this.orderPrice = orderPrice;
    this.orderTxt = orderTxt;
    this.rvClick = rvClick;
    this.taskerName = taskerName;
    this.taskertxt = taskertxt;
    this.tasksRv = tasksRv;
    this.tvAvailableQuantity = tvAvailableQuantity;
    this.tvAvailableQuantityTxt = tvAvailableQuantityTxt;
    this.tvSelectedPacket = tvSelectedPacket;
    this.tvSubscriptionDiscount = tvSubscriptionDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so bind always gets the
    // CardView itself. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_finished_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.btn_reorder;
      TextView btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // No lookup happens here, because the root is this view. The step can only fail with a
      // ClassCastException if the root is not a CardView. It comes after the divider checks, so a
      // missing divider aborts before the cast is reached.
      CardView finishedOrderRoot = (CardView) rootView;

      id = R.id.handyman_image;
      CircleImageView handymanImage = ViewBindings.findChildViewById(rootView, id);
      if (handymanImage == null) {
        break missingId;
      }

      id = R.id.ll_handyman_info;
      LinearLayout llHandymanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHandymanInfo == null) {
        break missingId;
      }

      id = R.id.llc_subscription_info;
      ConstraintLayout llcSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llcSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.mainDivider;
      View mainDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_txt;
      TextView orderTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.rv_click;
      View rvClick = ViewBindings.findChildViewById(rootView, id);
      if (rvClick == null) {
        break missingId;
      }

      id = R.id.tasker_name;
      TextView taskerName = ViewBindings.findChildViewById(rootView, id);
      if (taskerName == null) {
        break missingId;
      }

      id = R.id.taskertxt;
      TextView taskertxt = ViewBindings.findChildViewById(rootView, id);
      if (taskertxt == null) {
        break missingId;
      }

      id = R.id.tasks_rv;
      RecyclerView tasksRv = ViewBindings.findChildViewById(rootView, id);
      if (tasksRv == null) {
        break missingId;
      }

      id = R.id.tvAvailableQuantity;
      TextView tvAvailableQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQuantity == null) {
        break missingId;
      }

      id = R.id.tvAvailableQuantityTxt;
      TextView tvAvailableQuantityTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQuantityTxt == null) {
        break missingId;
      }

      id = R.id.tvSelectedPacket;
      TextView tvSelectedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPacket == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDiscount;
      TextView tvSubscriptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDiscount == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and finishedOrderRoot end up referring to the
      // same object.
      return new ItemFinishedOrderBinding((CardView) rootView, btnReorder, divider1, divider2,
          finishedOrderRoot, handymanImage, llHandymanInfo, llcSubscriptionInfo, mainDivider,
          orderDate, orderPrice, orderTxt, rvClick, taskerName, taskertxt, tasksRv,
          tvAvailableQuantity, tvAvailableQuantityTxt, tvSelectedPacket, tvSubscriptionDiscount);
    }
    // getResourceName gives the full name, e.g. com.gallerix.customer:id/tasks_rv, so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both order_date and tasks_rv are
    // absent, the message names order_date, and tasks_rv shows up only after that is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
