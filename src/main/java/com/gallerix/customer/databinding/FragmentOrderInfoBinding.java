/*
 * Builds the typed view holder for fragment_order_info, whose root is a ScrollView. inflate turns
 * the layout into a view tree, and bind resolves thirty-four ids below that root in the order the
 * fields are declared, reporting a failure by resource name. Two of those ids, error and progress,
 * mark included layouts. Their views are handed to ErrorLoadViewBinding.bind and
 * ProgressViewBinding.bind, and the resulting nested bindings are stored instead of the raw views.
 * The finished binding holds only final references and is created only after every lookup
 * succeeds.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import de.hdodenhof.circleimageview.CircleImageView;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.HexaImageView;

/**
 * Binding for the fragment_order_info layout; every field is required, so bind fails on the first missing id.
 */
public final class FragmentOrderInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; typed as ScrollView, so getRoot returns that type and bind casts
   * the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnOpenReceipt;

  @NonNull
  public final ImageView btnSupport;

  /**
   * Nested binding for the included error layout, built from the view that carries the include's
   * id; the views inside that layout are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView fabChat;

  /**
   * Unlike fabChat, which is a plain ImageView, this field is a Material FloatingActionButton, so
   * FloatingActionButton methods are available only on this one.
   */
  @NonNull
  public final FloatingActionButton fabChatMap;

  @NonNull
  public final ImageView imageView;

  /**
   * Uses the circleimageview library's class, while ivTaskerAvatar uses the shapeimageview
   * library's CircularImageView and ivMapTaskerAvatar uses HexaImageView; a view of a different
   * class under any of these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final HexaImageView ivMapTaskerAvatar;

  @NonNull
  public final CircularImageView ivTaskerAvatar;

  @NonNull
  public final LinearLayout llTasks;

  /**
   * Nested binding for the included progress layout, built the same way as error.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvAttachedImages;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressComment;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMapTaskerName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  /**
   * Despite the tv prefix, this field and the other tvStatus fields except tvStatusText are
   * ImageViews, so only ImageView methods apply to them.
   */
  @NonNull
  public final ImageView tvStatusInProgress;

  @NonNull
  public final ImageView tvStatusPaid;

  @NonNull
  public final ImageView tvStatusTaskerSeeOrder;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final ImageView tvStatusTransportation;

  @NonNull
  public final TextView tvTaskerName;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentOrderInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnAction, @NonNull ImageView btnCall, @NonNull Button btnCancelOrder, @NonNull Button btnOpenReceipt, @NonNull ImageView btnSupport, @NonNull ErrorLoadViewBinding error, @NonNull ImageView fabChat, @NonNull FloatingActionButton fabChatMap, @NonNull ImageView imageView, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCardLogo, @NonNull ImageView ivMap, @NonNull HexaImageView ivMapTaskerAvatar, @NonNull CircularImageView ivTaskerAvatar, @NonNull LinearLayout llTasks, @NonNull ProgressViewBinding progress, @NonNull RecyclerView rvAttachedImages, @NonNull RecyclerView rvTasks, @NonNull TextView tvAddress, @NonNull TextView tvAddressComment, @NonNull TextView tvBadge, @NonNull TextView tvCardNumber, @NonNull TextView tvDate, @NonNull TextView tvLastMessage, @NonNull TextView tvMapTaskerName, @NonNull TextView tvOrderId, @NonNull TextView tvPrice, @NonNull ImageView tvStatusInProgress, @NonNull ImageView tvStatusPaid, @NonNull ImageView tvStatusTaskerSeeOrder, @NonNull TextView tvStatusText, @NonNull ImageView tvStatusTransportation, @NonNull TextView tvTaskerName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCall = btnCall;
    this.btnCancelOrder = btnCancelOrder;
    this.btnOpenReceipt = btnOpenReceipt;
    this.btnSupport = btnSupport;
    this.error = error;
    this.fabChat = fabChat;
    this.fabChatMap = fabChatMap;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCardLogo = ivCardLogo;
    this.ivMap = ivMap;
    this.ivMapTaskerAvatar = ivMapTaskerAvatar;
    this.ivTaskerAvatar = ivTaskerAvatar;
    this.llTasks = llTasks;
    this.progress = progress;
    this.rvAttachedImages = rvAttachedImages;
    this.rvTasks = rvTasks;
    this.tvAddress = tvAddress;
    this.tvAddressComment = tvAddressComment;
    this.tvBadge = tvBadge;
    this.tvCardNumber = tvCardNumber;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvMapTaskerName = tvMapTaskerName;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvStatusInProgress = tvStatusInProgress;
    this.tvStatusPaid = tvStatusPaid;
    this.tvStatusTaskerSeeOrder = tvStatusTaskerSeeOrder;
    this.tvStatusText = tvStatusText;
    this.tvStatusTransportation = tvStatusTransportation;
    this.tvTaskerName = tvTaskerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnOpenReceipt;
      Button btnOpenReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenReceipt == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.error;
      // The include's id sits on the included layout's root view, so a plain View is found here
      // and then wrapped below.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything the nested bind throws surfaces
      // ahead of a missing view later in this list, such as tvTaskerName.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.fabChat;
      ImageView fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fabChatMap;
      // A view of another class under fabChatMap causes ClassCastException on this assignment, not
      // a null result.
      FloatingActionButton fabChatMap = ViewBindings.findChildViewById(rootView, id);
      if (fabChatMap == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivMapTaskerAvatar;
      HexaImageView ivMapTaskerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTaskerAvatar == null) {
        break missingId;
      }

      id = R.id.ivTaskerAvatar;
      CircularImageView ivTaskerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskerAvatar == null) {
        break missingId;
      }

      // The layout id is ll_tasks while the field is llTasks; search layouts for ll_tasks when
      // changing this view.
      id = R.id.ll_tasks;
      LinearLayout llTasks = ViewBindings.findChildViewById(rootView, id);
      if (llTasks == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Same pattern as error: the include root found above is wrapped in its own binding before
      // the remaining lookups run.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvAttachedImages;
      RecyclerView rvAttachedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachedImages == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressComment;
      TextView tvAddressComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressComment == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvMapTaskerName;
      TextView tvMapTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTaskerName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatusInProgress;
      ImageView tvStatusInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInProgress == null) {
        break missingId;
      }

      id = R.id.tvStatusPaid;
      ImageView tvStatusPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPaid == null) {
        break missingId;
      }

      id = R.id.tvStatusTaskerSeeOrder;
      ImageView tvStatusTaskerSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTaskerSeeOrder == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvStatusTransportation;
      ImageView tvStatusTransportation = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTransportation == null) {
        break missingId;
      }

      id = R.id.tvTaskerName;
      TextView tvTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerName == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw views, for error and progress;
      // the argument order must match the constructor's parameter list, which mirrors the field
      // order.
      return new FragmentOrderInfoBinding((ScrollView) rootView, btnAction, btnCall, btnCancelOrder, btnOpenReceipt, btnSupport, binding_error, fabChat, fabChatMap, imageView, ivAvatar, ivBack, ivCardLogo, ivMap, ivMapTaskerAvatar, ivTaskerAvatar, llTasks, binding_progress, rvAttachedImages, rvTasks, tvAddress, tvAddressComment, tvBadge, tvCardNumber, tvDate, tvLastMessage, tvMapTaskerName, tvOrderId, tvPrice, tvStatusInProgress, tvStatusPaid, tvStatusTaskerSeeOrder, tvStatusText, tvStatusTransportation, tvTaskerName);
    }
    // Reached only by a break, with id still holding the last lookup attempted; e.g. when the
    // tasks container is absent, id is R.id.ll_tasks and the name becomes package:id/ll_tasks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
