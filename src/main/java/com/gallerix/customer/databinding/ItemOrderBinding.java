/*
 * Maps one item_order view tree, rooted in a ConstraintLayout, to seventeen typed fields. inflate
 * creates the tree, attaching it to a parent only on request. bind looks up each id below the root
 * in field order and breaks out at the first null, so the exception names that id. The constructor
 * is private, so every instance comes from bind and holds only non-null references; the binding
 * keeps no other state.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Views of one item_order row: the order's status, time, cost and tasker, its task titles, the
 * action, chat and call buttons, and the warranty note.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView fabChat;

  @NonNull
  public final ImageView ivIcon;

  /**
   * bind only finds this nested list; it attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvOrdersTitles;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskerFullName;

  /**
   * An ImageView despite the tv prefix; the lookup casts to ImageView, so a TextView under this id
   * fails in bind.
   */
  @NonNull
  public final ImageView tvTaskerImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeLeftTitle;

  /**
   * Found by the id warranty_left; the field uses its camel-case form, as warrantyView does for
   * warranty_view.
   */
  @NonNull
  public final TextView warrantyLeft;

  @NonNull
  public final LinearLayout warrantyView;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked, in field
   * order.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView btnCall, @NonNull ImageView fabChat, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvOrdersTitles, @NonNull TextView tvBadge, @NonNull TextView tvCost,
      @NonNull TextView tvDatetime, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskerFullName, @NonNull ImageView tvTaskerImage,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvTimeLeftTitle,
      @NonNull TextView warrantyLeft, @NonNull LinearLayout warrantyView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCall = btnCall;
    this.fabChat = fabChat;
    this.ivIcon = ivIcon;
    this.rvOrdersTitles = rvOrdersTitles;
    this.tvBadge = tvBadge;
    this.tvCost = tvCost;
    this.tvDatetime = tvDatetime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTaskerFullName = tvTaskerFullName;
    this.tvTaskerImage = tvTaskerImage;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeLeftTitle = tvTimeLeftTitle;
    this.warrantyLeft = warrantyLeft;
    this.warrantyView = warrantyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the three-argument overload
    // given a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the ConstraintLayout rather than
    // parent; attaching is left to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btnAction;
      // The generic lookup result is cast to Button here; a view of another class under btnAction
      // throws ClassCastException instead of breaking out.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.fabChat;
      ImageView fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvOrdersTitles;
      // findChildViewById searches the descendants of the root's children, so this list may sit at
      // any depth below the root, but not be the root.
      RecyclerView rvOrdersTitles = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersTitles == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskerFullName;
      TextView tvTaskerFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerFullName == null) {
        break missingId;
      }

      id = R.id.tvTaskerImage;
      // Cast to ImageView at this assignment, matching the field type rather than the tv prefix.
      ImageView tvTaskerImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftTitle;
      TextView tvTimeLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftTitle == null) {
        break missingId;
      }

      id = R.id.warranty_left;
      TextView warrantyLeft = ViewBindings.findChildViewById(rootView, id);
      if (warrantyLeft == null) {
        break missingId;
      }

      id = R.id.warranty_view;
      // Last lookup; a break here happens only when all sixteen earlier views were found.
      LinearLayout warrantyView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyView == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; getRoot later returns this same
      // object.
      return new ItemOrderBinding((ConstraintLayout) rootView, btnAction, btnCall, fabChat, ivIcon,
          rvOrdersTitles, tvBadge, tvCost, tvDatetime, tvName, tvStatus, tvTaskerFullName,
          tvTaskerImage, tvTime, tvTimeLeft, tvTimeLeftTitle, warrantyLeft, warrantyView);
    }
    // Reached only through a break; e.g. if every view except warranty_view is present, id is
    // R.id.warranty_view and the resolved name has the form package:id/warranty_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException even though nothing was dereferenced, so
    // callers handling a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
