/*
 * Collects the select-tasker-details screen's views into one object of final fields. The two
 * inflate overloads build R.layout.activity_select_tasker_details and pass the root to bind, which
 * is the sole caller of the private constructor. bind finds twenty-four child views by id in the
 * order of its parameters, wrapping the error, layoutDatetimes and progress includes in their own
 * binding classes. It stops at the first absent view by throwing a NullPointerException that names
 * its id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.SegmentOfCircleView;

public final class ActivitySelectTaskerDetailsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to FrameLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Binding of the included error layout; its child views are reached through
   * ErrorLoadViewBinding's fields, not here.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final CircularImageView ivAvatar;

  /**
   * Binding of the included date-time section, built by SelectTaskerDetailsDatetimesBinding.bind
   * from the view found under R.id.layoutDatetimes.
   */
  @NonNull
  public final SelectTaskerDetailsDatetimesBinding layoutDatetimes;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final SegmentOfCircleView segmentView;

  @NonNull
  public final Space spaceButton;

  @NonNull
  public final TextView tvEliteTasker;

  @NonNull
  public final TextView tvLabelRating;

  @NonNull
  public final TextView tvLabelReviews;

  @NonNull
  public final TextView tvLabelTasks;

  @NonNull
  public final TextView tvMemberFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvTasks;

  @NonNull
  public final ImageView underlay;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id; the same holds for
   * yDivider1 and yDivider2.
   */
  @NonNull
  public final View xDivider;

  @NonNull
  public final View yDivider1;

  @NonNull
  public final View yDivider2;

  /**
   * Private and reached only from bind, so no instance exists with a field left unset; values are
   * stored as passed.
   */
  private ActivitySelectTaskerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSelect, @NonNull LinearLayout contentLayout, @NonNull ErrorLoadViewBinding error,
      @NonNull CircularImageView ivAvatar, @NonNull SelectTaskerDetailsDatetimesBinding layoutDatetimes,
      @NonNull ProgressViewBinding progress, @NonNull ScrollView scrollContainer,
      @NonNull SegmentOfCircleView segmentView, @NonNull Space spaceButton,
      @NonNull TextView tvEliteTasker, @NonNull TextView tvLabelRating,
      @NonNull TextView tvLabelReviews, @NonNull TextView tvLabelTasks, @NonNull TextView tvMemberFrom,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvRating, @NonNull TextView tvReviews, @NonNull TextView tvTasks,
      @NonNull ImageView underlay, @NonNull View xDivider, @NonNull View yDivider1,
      @NonNull View yDivider2) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.contentLayout = contentLayout;
    this.error = error;
    this.ivAvatar = ivAvatar;
    this.layoutDatetimes = layoutDatetimes;
    this.progress = progress;
    this.scrollContainer = scrollContainer;
    this.segmentView = segmentView;
    this.spaceButton = spaceButton;
    this.tvEliteTasker = tvEliteTasker;
    this.tvLabelRating = tvLabelRating;
    this.tvLabelReviews = tvLabelReviews;
    this.tvLabelTasks = tvLabelTasks;
    this.tvMemberFrom = tvMemberFrom;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRating = tvRating;
    this.tvReviews = tvReviews;
    this.tvTasks = tvTasks;
    this.underlay = underlay;
    this.xDivider = xDivider;
    this.yDivider1 = yDivider1;
    this.yDivider2 = yDivider2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTaskerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTaskerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which is what bind needs. Attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_select_tasker_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTaskerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of missingId leaves id naming the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.btnSelect;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. A view that exists under the id but is not a Button therefore throws
      // ClassCastException here instead of reaching the missing-view path.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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
      // Included layouts are bound right after their root is found, so an absent include is
      // reported under its own id rather than from inside its binding's bind.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutDatetimes;
      View layoutDatetimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatetimes == null) {
        break missingId;
      }
      SelectTaskerDetailsDatetimesBinding binding_layoutDatetimes =
          SelectTaskerDetailsDatetimesBinding.bind(layoutDatetimes);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.segmentView;
      // The same generic cast applies here to SegmentOfCircleView and above to CircularImageView.
      SegmentOfCircleView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      id = R.id.tvEliteTasker;
      TextView tvEliteTasker = ViewBindings.findChildViewById(rootView, id);
      if (tvEliteTasker == null) {
        break missingId;
      }

      id = R.id.tvLabelRating;
      TextView tvLabelRating = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRating == null) {
        break missingId;
      }

      id = R.id.tvLabelReviews;
      TextView tvLabelReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReviews == null) {
        break missingId;
      }

      id = R.id.tvLabelTasks;
      TextView tvLabelTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTasks == null) {
        break missingId;
      }

      id = R.id.tvMemberFrom;
      TextView tvMemberFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFrom == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvTasks;
      TextView tvTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks == null) {
        break missingId;
      }

      id = R.id.underlay;
      ImageView underlay = ViewBindings.findChildViewById(rootView, id);
      if (underlay == null) {
        break missingId;
      }

      id = R.id.xDivider;
      // Plain View targets need no particular widget type, so only absence can fail these last
      // three lookups.
      View xDivider = ViewBindings.findChildViewById(rootView, id);
      if (xDivider == null) {
        break missingId;
      }

      id = R.id.yDivider1;
      View yDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (yDivider1 == null) {
        break missingId;
      }

      id = R.id.yDivider2;
      View yDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (yDivider2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; rootView is cast here, after every
      // child has been found.
      return new ActivitySelectTaskerDetailsBinding((FrameLayout) rootView, btnSelect, contentLayout,
          binding_error, ivAvatar, binding_layoutDatetimes, binding_progress, scrollContainer,
          segmentView, spaceButton, tvEliteTasker, tvLabelRating, tvLabelReviews, tvLabelTasks,
          tvMemberFrom, tvName, tvPrice, tvPriceTitle, tvRating, tvReviews, tvTasks, underlay,
          xDivider, yDivider1, yDivider2);
    }
    // Example: if btnSelect, contentLayout and error are found but ivAvatar is not, id holds
    // R.id.ivAvatar. getResourceName turns it into its package:type/entry name, and the
    // NullPointerException message appends it. layoutDatetimes and every later view are left
    // unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
