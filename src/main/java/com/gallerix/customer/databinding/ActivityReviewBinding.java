/*
 * Binds the activity_review layout: twenty-four child views plus two included sub-layouts, error
 * and progress, which are held as their own binding objects rather than as views. inflate creates
 * the tree and passes its root to bind. bind looks up every id in a fixed order and wraps the two
 * included roots with their binding classes as it reaches them. It throws with the resource name
 * of the first id it cannot find, so a returned instance has every field set. getRoot gives the
 * ConstraintLayout at the top of the tree.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.gallerix.customer.R;

public final class ActivityReviewBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnIgnoreTip;

  /**
   * btnIgnoreTip and btnIgnoreTip1, like the other pairs ending in 1, come from distinct ids and
   * are separate views that the layout must both contain.
   */
  @NonNull
  public final TextView btnIgnoreTip1;

  @NonNull
  public final Button btnPayTip;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentLayout1;

  /**
   * Holds the binding of the included error layout rather than the included view itself.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final EditText etSecretReview;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CircularImageView ivTaskerAvatar;

  @NonNull
  public final CircularImageView ivTaskerAvatar1;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView labelAddTips;

  @NonNull
  public final TextView labelReview;

  @NonNull
  public final ConstraintLayout layoutThanks;

  /**
   * Same arrangement as error: the included progress layout, wrapped in its binding.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final Space spaceButton;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final LinearLayout starsLayout1;

  @NonNull
  public final TextView tvTaskerName;

  @NonNull
  public final TextView tvTaskerName1;

  @NonNull
  public final TextView tvThanks;

  /**
   * Private, so instances come only from bind once all twenty-six references are in hand.
   */
  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnIgnoreTip, @NonNull TextView btnIgnoreTip1, @NonNull Button btnPayTip,
      @NonNull TextView btnRate, @NonNull NestedScrollView container,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentLayout1,
      @NonNull ErrorLoadViewBinding error, @NonNull EditText etReview,
      @NonNull EditText etSecretReview, @NonNull ImageView ivInfo,
      @NonNull CircularImageView ivTaskerAvatar, @NonNull CircularImageView ivTaskerAvatar1,
      @NonNull ImageView ivTips, @NonNull TextView labelAddTips, @NonNull TextView labelReview,
      @NonNull ConstraintLayout layoutThanks, @NonNull ProgressViewBinding progress,
      @NonNull RecyclerView rvTips, @NonNull Space spaceButton, @NonNull LinearLayout starsLayout,
      @NonNull LinearLayout starsLayout1, @NonNull TextView tvTaskerName,
      @NonNull TextView tvTaskerName1, @NonNull TextView tvThanks) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIgnoreTip = btnIgnoreTip;
    this.btnIgnoreTip1 = btnIgnoreTip1;
    this.btnPayTip = btnPayTip;
    this.btnRate = btnRate;
    this.container = container;
    this.contentLayout = contentLayout;
    this.contentLayout1 = contentLayout1;
    this.error = error;
    this.etReview = etReview;
    this.etSecretReview = etSecretReview;
    this.ivInfo = ivInfo;
    this.ivTaskerAvatar = ivTaskerAvatar;
    this.ivTaskerAvatar1 = ivTaskerAvatar1;
    this.ivTips = ivTips;
    this.labelAddTips = labelAddTips;
    this.labelReview = labelReview;
    this.layoutThanks = layoutThanks;
    this.progress = progress;
    this.rvTips = rvTips;
    this.spaceButton = spaceButton;
    this.starsLayout = starsLayout;
    this.starsLayout1 = starsLayout1;
    this.tvTaskerName = tvTaskerName;
    this.tvTaskerName1 = tvTaskerName1;
    this.tvThanks = tvThanks;
  }

  /**
   * Lets code that holds only the ViewBinding interface get the root, typed here as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root for bind; a non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow a fixed order, and the first failure wins. With both error and rvTips
      // missing, the lookups stop at error and the message names only it.
      id = R.id.btnClose;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to; a
      // view of a different class under this id would fail with ClassCastException at this
      // assignment.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnIgnoreTip;
      TextView btnIgnoreTip = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoreTip == null) {
        break missingId;
      }

      id = R.id.btnIgnoreTip1;
      TextView btnIgnoreTip1 = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoreTip1 == null) {
        break missingId;
      }

      id = R.id.btnPayTip;
      Button btnPayTip = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTip == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.container;
      // container here is a child NestedScrollView found by id, not the root.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout1;
      LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because only its binding class, not a widget type, is kept.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapped at once, before the lookups that follow, and the resulting binding is what the
      // error field stores.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.etSecretReview;
      EditText etSecretReview = ViewBindings.findChildViewById(rootView, id);
      if (etSecretReview == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivTaskerAvatar;
      CircularImageView ivTaskerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskerAvatar == null) {
        break missingId;
      }

      id = R.id.ivTaskerAvatar1;
      CircularImageView ivTaskerAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskerAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.labelAddTips;
      TextView labelAddTips = ViewBindings.findChildViewById(rootView, id);
      if (labelAddTips == null) {
        break missingId;
      }

      id = R.id.labelReview;
      TextView labelReview = ViewBindings.findChildViewById(rootView, id);
      if (labelReview == null) {
        break missingId;
      }

      id = R.id.layoutThanks;
      ConstraintLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
      if (layoutThanks == null) {
        break missingId;
      }

      id = R.id.progress;
      // Handled like error: found as a View, then wrapped.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress field receives this binding, not the raw view.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.starsLayout1;
      LinearLayout starsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout1 == null) {
        break missingId;
      }

      id = R.id.tvTaskerName;
      TextView tvTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerName == null) {
        break missingId;
      }

      id = R.id.tvTaskerName1;
      TextView tvTaskerName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerName1 == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the TextViews, so their order must
      // match the constructor's parameters or views land in the wrong fields with no compile
      // error. The root must also be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityReviewBinding((ConstraintLayout) rootView, btnClose, btnIgnoreTip,
          btnIgnoreTip1, btnPayTip, btnRate, container, contentLayout, contentLayout1,
          binding_error, etReview, etSecretReview, ivInfo, ivTaskerAvatar, ivTaskerAvatar1, ivTips,
          labelAddTips, labelReview, layoutThanks, binding_progress, rvTips, spaceButton,
          starsLayout, starsLayout1, tvTaskerName, tvTaskerName1, tvThanks);
    }
    // Reached only by a break, with id left on the first missing view; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
