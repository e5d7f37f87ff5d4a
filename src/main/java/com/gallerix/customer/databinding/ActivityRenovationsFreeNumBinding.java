/*
 * Binds the views of the activity_renovations_free_num layout into one object, with a final field
 * per view. Callers either call inflate, which builds the layout and passes its root to bind, or
 * call bind on a view tree they already hold. bind looks up every required id under the root in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name. A
 * returned instance therefore has all twelve child fields set. getRoot hands back the
 * ConstraintLayout that everything else hangs from.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gallerix.customer.R;

public final class ActivityRenovationsFreeNumBinding implements ViewBinding {
  /**
   * The top-level view of the layout, held privately and handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView cancelOrder;

  @NonNull
  public final TextView enterUnitInput;

  @NonNull
  public final EditText freeNumInput;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView mainQuestion;

  @NonNull
  public final ImageView renovationsBack;

  @NonNull
  public final ImageView renovationsForward;

  @NonNull
  public final ProgressBar renovationsProgressbar;

  /**
   * Private, so instances come only from bind after every view has been found; it just stores each
   * reference.
   */
  private ActivityRenovationsFreeNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull AppBarLayout appbarLayout, @NonNull Button btnNext,
      @NonNull ImageView cancelOrder, @NonNull TextView enterUnitInput,
      @NonNull EditText freeNumInput, @NonNull ImageView imageThumb, @NonNull ImageView info,
      @NonNull TextView mainQuestion, @NonNull ImageView renovationsBack,
      @NonNull ImageView renovationsForward, @NonNull ProgressBar renovationsProgressbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.appbarLayout = appbarLayout;
    this.btnNext = btnNext;
    this.cancelOrder = cancelOrder;
    this.enterUnitInput = enterUnitInput;
    this.freeNumInput = freeNumInput;
    this.imageThumb = imageThumb;
    this.info = info;
    this.mainQuestion = mainQuestion;
    this.renovationsBack = renovationsBack;
    this.renovationsForward = renovationsForward;
    this.renovationsProgressbar = renovationsProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityRenovationsFreeNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so layout params written on the root in the XML have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationsFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted: inflate then returns the
    // new root rather than the parent, and that root is what bind must receive. A non-null parent
    // still supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_renovations_free_num, parent, false);
    if (attachToParent) {
      // The view is added by hand afterwards, and this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationsFreeNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the missing view. For
      // example, with btn_next absent, activity_title and appbarLayout are found, id stays
      // R.id.btn_next, and no later lookup runs.
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      ImageView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.enter_unit_input;
      TextView enterUnitInput = ViewBindings.findChildViewById(rootView, id);
      if (enterUnitInput == null) {
        break missingId;
      }

      id = R.id.free_num_input;
      EditText freeNumInput = ViewBindings.findChildViewById(rootView, id);
      if (freeNumInput == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_question;
      TextView mainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mainQuestion == null) {
        break missingId;
      }

      id = R.id.renovations_back;
      ImageView renovationsBack = ViewBindings.findChildViewById(rootView, id);
      if (renovationsBack == null) {
        break missingId;
      }

      id = R.id.renovations_forward;
      ImageView renovationsForward = ViewBindings.findChildViewById(rootView, id);
      if (renovationsForward == null) {
        break missingId;
      }

      id = R.id.renovations_progressbar;
      ProgressBar renovationsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (renovationsProgressbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ActivityRenovationsFreeNumBinding((ConstraintLayout) rootView, activityTitle,
          appbarLayout, btnNext, cancelOrder, enterUnitInput, freeNumInput, imageThumb, info,
          mainQuestion, renovationsBack, renovationsForward, renovationsProgressbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
