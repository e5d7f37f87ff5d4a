/*
 * Inflates or wraps the order-info scene layout and turns its named child views into final public
 * fields, so callers read views directly instead of searching the tree each time. Both inflate
 * overloads build the hierarchy from the layout resource and pass its root to bind. bind looks up
 * every id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. When every lookup succeeds, bind hands all the views to the private constructor.
 * The resulting object holds references only and does no work after construction.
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
 * Instances come only from bind or inflate because the constructor is private. Every view field is
 * final and non-null once built, so each reference stays valid for as long as the caller keeps the
 * view tree.
 */
public final class FragmentOrderInfoSceneStartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind assigns the same object to mainLayout, so
   * the two fields never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  /**
   * btnSupport is typed ImageView, not Button, so only ImageView and View methods are available on
   * it without a cast.
   */
  @NonNull
  public final ImageView btnSupport;

  /**
   * constr is a ConstraintLayout found by id inside the root, so it is a different object from
   * rootView and mainLayout.
   */
  @NonNull
  public final ConstraintLayout constr;

  /**
   * The divider fields are plain View instances, so only generic View properties such as
   * visibility, size and background apply to them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerPriceAndDate;

  @NonNull
  public final View dividerTasks;

  /**
   * fabChat is typed ImageView while fabChatMap is a FloatingActionButton. Code that handles both
   * the same way has to go through their shared ImageView type.
   */
  @NonNull
  public final ImageView fabChat;

  @NonNull
  public final FloatingActionButton fabChatMap;

  /**
   * googleMapTrack is typed as a ConstraintLayout container, not as a map view itself.
   */
  @NonNull
  public final ConstraintLayout googleMapTrack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  /**
   * The two avatar fields have different classes, HexaImageView and CircularImageView, so code
   * written for one does not apply to the other without a cast.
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
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutOrderStatus;

  @NonNull
  public final LinearLayout linearOrderStatus;

  @NonNull
  public final ConstraintLayout mainInfoLayout;

  /**
   * mainLayout is never looked up by id. bind gives it the root view itself, so mainLayout and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * mapGL is a ConstraintLayout Guideline: it is not drawn, and other views in the layout are
   * positioned against it.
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
   * tvStatusInProgress, tvStatusPaid, tvStatusTaskerSeeOrder and tvStatusTransportation are
   * ImageViews despite the tv prefix, so setText is not available on them. Only tvStatusText among
   * the tvStatus fields is a TextView.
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

  private FragmentOrderInfoSceneStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull ImageView btnSupport,
      @NonNull ConstraintLayout constr, @NonNull View divider, @NonNull View dividerAddress,
      @NonNull View dividerPriceAndDate, @NonNull View dividerTasks, @NonNull ImageView fabChat,
      @NonNull FloatingActionButton fabChatMap, @NonNull ConstraintLayout googleMapTrack,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivMap,
      @NonNull HexaImageView ivMapTaskerAvatar, @NonNull CircularImageView ivTaskerAvatar,
      @NonNull TextView labelAddress, @NonNull TextView labelComment,
      @NonNull TextView labelLocation, @NonNull TextView labelOrderPrice,
      @NonNull TextView labelTasks, @NonNull TextView labelTimeToArrivalMinutes,
      @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutOrderStatus,
      @NonNull LinearLayout linearOrderStatus, @NonNull ConstraintLayout mainInfoLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull Guideline mapGL, @NonNull RecyclerView rvTasks,
      @NonNull ScrollView scroll, @NonNull TextView tvAddress, @NonNull TextView tvAddressComment,
      @NonNull TextView tvBadge, @NonNull TextView tvDate, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLocation, @NonNull TextView tvMapTaskerName, @NonNull TextView tvPrice,
      @NonNull ImageView tvStatusInProgress, @NonNull ImageView tvStatusPaid,
      @NonNull ImageView tvStatusTaskerSeeOrder, @NonNull TextView tvStatusText,
      @NonNull ImageView tvStatusTransportation, @NonNull TextView tvTaskerName,
      @NonNull TextView tvTaskerRating, @NonNull TextView tvTimeToArrival, @NonNull View viewDivider) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that a fragment would return from onCreateView. The child fields are
    // all descendants of this view.
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoSceneStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoSceneStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the call returns the layout's own root
    // rather than the parent. When a parent is given, it only supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_order_info_scene_start, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoSceneStartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      // id is updated before each lookup so that it still holds the failing id after a break. For
      // example, if btnAction resolves but btnCancel does not, id equals R.id.btnCancel when the
      // block exits, and the exception names btnCancel.
      id = R.id.btnAction;
      // findChildViewById searches the root's descendants, not the root itself. If an id occurs
      // more than once in the tree, the first match the search reaches is used, and the duplicate
      // is not reported.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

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
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout googleMapTrack = ViewBindings.findChildViewById(rootView, id);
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
      // The lookup's result is cast to the declared variable type. A view of another class under
      // this id therefore raises ClassCastException here instead of taking the missing-view path.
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
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutOrderStatus;
      ConstraintLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.linearOrderStatus;
      LinearLayout linearOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderStatus == null) {
        break missingId;
      }

      id = R.id.mainInfoLayout;
      ConstraintLayout mainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoLayout == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup: the root is this layout, and a search limited to
      // descendants would not find the root's own id. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      // This is the last lookup. Passing it means every field except mainLayout was resolved by
      // id.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts refer to the same
      // object that mainLayout already holds.
      return new FragmentOrderInfoSceneStartBinding((ConstraintLayout) rootView, btnAction,
          btnCancel, btnSupport, constr, divider, dividerAddress, dividerPriceAndDate, dividerTasks,
          fabChat, fabChatMap, googleMapTrack, imageView, ivBack, ivMap, ivMapTaskerAvatar,
          ivTaskerAvatar, labelAddress, labelComment, labelLocation, labelOrderPrice, labelTasks,
          labelTimeToArrivalMinutes, layoutAction, layoutOrderStatus, linearOrderStatus,
          mainInfoLayout, mainLayout, mapGL, rvTasks, scroll, tvAddress, tvAddressComment, tvBadge,
          tvDate, tvLastMessage, tvLocation, tvMapTaskerName, tvPrice, tvStatusInProgress,
          tvStatusPaid, tvStatusTaskerSeeOrder, tvStatusText, tvStatusTransportation, tvTaskerName,
          tvTaskerRating, tvTimeToArrival, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. It
    // signals that the layout resource and these fields no longer match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
