/*
 * Gives typed access to the views of the fragment_order_info_scene_end layout, so callers read
 * fields instead of calling findViewById themselves. Control enters through one of the two inflate
 * methods, which inflate the layout and pass the new root to bind, or through bind directly when a
 * view tree already exists. bind looks up each required view by resource ID in a fixed order and,
 * only if all are found, passes them to the private constructor, which stores them in final
 * fields. A missing view aborts binding with a NullPointerException that names the first absent
 * ID, so a returned binding never has a null field. The object holds no state beyond these
 * references, and getRoot returns the same root on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.HexaImageView;

/**
 * Instances can only be built through bind because the constructor is private, and all fields are
 * final, so binding a different view tree requires a new instance rather than updating this one.
 */
public final class FragmentOrderInfoSceneEndBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the narrower type without a cast, and it
   * refers to the same object as mainLayout because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final ImageView btnSupport;
  /**
   * The fully qualified ConstraintLayout name is the same class as the imported ConstraintLayout;
   * the qualified form is used for each ConstraintLayout child field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constr;
  @NonNull
  public final View divider;
  @NonNull
  public final View dividerAddress;
  @NonNull
  public final View dividerPriceAndDate;
  @NonNull
  public final View dividerTasks;
  /**
   * Bound as a plain ImageView, while fabChatMap is a FloatingActionButton; each declared type
   * must be compatible with the widget class in the layout, or the assignment from
   * findChildViewById throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView fabChat;
  @NonNull
  public final FloatingActionButton fabChatMap;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout googleMapTrack;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivMap;
  /**
   * Typed as HexaImageView, so the layout must declare that class or a subclass for this ID, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final HexaImageView ivMapTaskerAvatar;
  @NonNull
  public final CircularImageView ivTaskerAvatar;
  @NonNull
  public final TextView labelAddress;
  @NonNull
  public final TextView labelComment;
  @NonNull
  public final TextView labelLocation;
  @NonNull
  public final TextView labelOrderPrice;
  @NonNull
  public final TextView labelTasks;
  @NonNull
  public final TextView labelTimeToArrivalMinutes;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAction;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOrderStatus;
  @NonNull
  public final LinearLayout linearOrderStatus;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainInfoLayout;
  /**
   * Not found by ID lookup: bind assigns the root view itself here, so mainLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
  /**
   * Although a Guideline only serves as a positioning helper inside a ConstraintLayout, it is
   * still required, and its absence fails binding like any other view.
   */
  @NonNull
  public final Guideline mapGL;
  @NonNull
  public final RecyclerView rvTasks;
  @NonNull
  public final ScrollView scroll;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvAddressComment;
  @NonNull
  public final TextView tvBadge;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvLastMessage;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvMapTaskerName;
  @NonNull
  public final TextView tvPrice;
  /**
   * Despite the tv prefix, this field and the other tvStatus image fields are ImageViews, and only
   * tvStatusText is a TextView, so calling setText on them does not compile.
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
  @NonNull
  public final TextView tvTaskerRating;
  @NonNull
  public final TextView tvTimeToArrival;
  @NonNull
  public final View viewDivider;

  private FragmentOrderInfoSceneEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull ImageView btnSupport,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout constr, @NonNull View divider,
      @NonNull View dividerAddress, @NonNull View dividerPriceAndDate, @NonNull View dividerTasks,
      @NonNull ImageView fabChat, @NonNull FloatingActionButton fabChatMap,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout googleMapTrack,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivMap,
      @NonNull HexaImageView ivMapTaskerAvatar, @NonNull CircularImageView ivTaskerAvatar,
      @NonNull TextView labelAddress, @NonNull TextView labelComment,
      @NonNull TextView labelLocation, @NonNull TextView labelOrderPrice,
      @NonNull TextView labelTasks, @NonNull TextView labelTimeToArrivalMinutes,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutAction,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutOrderStatus,
      @NonNull LinearLayout linearOrderStatus,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout mainInfoLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout mainLayout,
      @NonNull Guideline mapGL, @NonNull RecyclerView rvTasks, @NonNull ScrollView scroll,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressComment,
      @NonNull TextView tvBadge, @NonNull TextView tvDate, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLocation, @NonNull TextView tvMapTaskerName,
      @NonNull TextView tvPrice, @NonNull ImageView tvStatusInProgress,
      @NonNull ImageView tvStatusPaid, @NonNull ImageView tvStatusTaskerSeeOrder,
      @NonNull TextView tvStatusText, @NonNull ImageView tvStatusTransportation,
      @NonNull TextView tvTaskerName, @NonNull TextView tvTaskerRating,
      @NonNull TextView tvTimeToArrival, @NonNull View viewDivider) {
    this.rootView = rootView;
    // Arguments arrive by position and many share a type, so bind's call must list them in exactly
    // this order, because swapping two TextView arguments would compile and bind the wrong views.
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSupport = btnSupport;
    this.constr = constr;
    this.divider = divider;
    this.dividerAddress = dividerAddress;
    this.dividerPriceAndDate = dividerPriceAndDate;
    this.dividerTasks = dividerTasks;
    this.fabChat = fabChat;
    this.fabChatMap = fabChatMap;
    this.googleMapTrack = googleMapTrack;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.ivMapTaskerAvatar = ivMapTaskerAvatar;
    this.ivTaskerAvatar = ivTaskerAvatar;
    this.labelAddress = labelAddress;
    this.labelComment = labelComment;
    this.labelLocation = labelLocation;
    this.labelOrderPrice = labelOrderPrice;
    this.labelTasks = labelTasks;
    this.labelTimeToArrivalMinutes = labelTimeToArrivalMinutes;
    this.layoutAction = layoutAction;
    this.layoutOrderStatus = layoutOrderStatus;
    this.linearOrderStatus = linearOrderStatus;
    this.mainInfoLayout = mainInfoLayout;
    this.mainLayout = mainLayout;
    this.mapGL = mapGL;
    this.rvTasks = rvTasks;
    this.scroll = scroll;
    this.tvAddress = tvAddress;
    this.tvAddressComment = tvAddressComment;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvLocation = tvLocation;
    this.tvMapTaskerName = tvMapTaskerName;
    this.tvPrice = tvPrice;
    this.tvStatusInProgress = tvStatusInProgress;
    this.tvStatusPaid = tvStatusPaid;
    this.tvStatusTaskerSeeOrder = tvStatusTaskerSeeOrder;
    this.tvStatusText = tvStatusText;
    this.tvStatusTransportation = tvStatusTransportation;
    this.tvTaskerName = tvTaskerName;
    this.tvTaskerRating = tvTaskerRating;
    this.tvTimeToArrival = tvTimeToArrival;
    this.viewDivider = viewDivider;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater cannot build layout params
   * for the root, and layout_ attributes on the root element are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static FragmentOrderInfoSceneEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoSceneEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because LayoutInflater.inflate with
    // attachToRoot true returns the parent instead of the inflated view, and bind needs the
    // layout's own root; passing parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.fragment_order_info_scene_end, parent, false);
    // A true attachToParent needs a non-null parent, because with a null parent the next line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ConstraintLayout and every
   * listed ID exists somewhere below that root.
   */
  @NonNull
  public static FragmentOrderInfoSceneEndBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the failed lookup, which the
    // error message then reports.
    int id;
    // The labeled block lets any failed lookup jump straight past it to the error code, and only a
    // full pass through every lookup reaches the return inside it.
    missingId:
    {
      id = R.id.btnAction;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when no view has the ID; the generic result is cast to Button on
      // assignment, so a view of an incompatible class throws ClassCastException instead of
      // breaking.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Lookups run in the order of the field list, so when several views are missing the earliest
      // one is reported; for example, if both tvBadge and tvDate were absent, the message would
      // name tvBadge and never reach tvDate.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.constr;
      androidx.constraintlayout.widget.ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerAddress;
      View dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.dividerPriceAndDate;
      View dividerPriceAndDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerPriceAndDate == null) {
        break missingId;
      }

      id = R.id.dividerTasks;
      View dividerTasks = ViewBindings.findChildViewById(rootView, id);
      if (dividerTasks == null) {
        break missingId;
      }

      id = R.id.fabChat;
      ImageView fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fabChatMap;
      FloatingActionButton fabChatMap = ViewBindings.findChildViewById(rootView, id);
      if (fabChatMap == null) {
        break missingId;
      }

      id = R.id.googleMapTrack;
      androidx.constraintlayout.widget.ConstraintLayout googleMapTrack = ViewBindings.findChildViewById(rootView, id);
      if (googleMapTrack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelComment;
      TextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.labelOrderPrice;
      TextView labelOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderPrice == null) {
        break missingId;
      }

      id = R.id.labelTasks;
      TextView labelTasks = ViewBindings.findChildViewById(rootView, id);
      if (labelTasks == null) {
        break missingId;
      }

      id = R.id.labelTimeToArrivalMinutes;
      TextView labelTimeToArrivalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeToArrivalMinutes == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      androidx.constraintlayout.widget.ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutOrderStatus;
      androidx.constraintlayout.widget.ConstraintLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.linearOrderStatus;
      LinearLayout linearOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderStatus == null) {
        break missingId;
      }

      id = R.id.mainInfoLayout;
      androidx.constraintlayout.widget.ConstraintLayout mainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoLayout == null) {
        break missingId;
      }

      // mainLayout is not looked up but taken by casting rootView, and a root of another type
      // throws ClassCastException here, only after all earlier lookups have succeeded.
      androidx.constraintlayout.widget.ConstraintLayout mainLayout =
          (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.mapGL;
      Guideline mapGL = ViewBindings.findChildViewById(rootView, id);
      if (mapGL == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMapTaskerName;
      TextView tvMapTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTaskerName == null) {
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

      id = R.id.tvTaskerRating;
      TextView tvTaskerRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerRating == null) {
        break missingId;
      }

      id = R.id.tvTimeToArrival;
      TextView tvTimeToArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToArrival == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, and rootView is cast again for the root
      // field, so both root and mainLayout hold the same object.
      return new FragmentOrderInfoSceneEndBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSupport, constr, divider, dividerAddress, dividerPriceAndDate, dividerTasks, fabChat,
          fabChatMap, googleMapTrack, imageView, ivBack, ivMap, ivMapTaskerAvatar, ivTaskerAvatar,
          labelAddress, labelComment, labelLocation, labelOrderPrice, labelTasks,
          labelTimeToArrivalMinutes, layoutAction, layoutOrderStatus, linearOrderStatus,
          mainInfoLayout, mainLayout, mapGL, rvTasks, scroll, tvAddress, tvAddressComment, tvBadge,
          tvDate, tvLastMessage, tvLocation, tvMapTaskerName, tvPrice, tvStatusInProgress, tvStatusPaid,
          tvStatusTaskerSeeOrder, tvStatusText, tvStatusTransportation, tvTaskerName, tvTaskerRating,
          tvTimeToArrival, viewDivider);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tvPrice
    // yields a message ending in ":id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate either receive a
    // complete binding or an exception, and no partly filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
