/*
 * Gives typed, final references to eleven child views of the activity_service_quantity layout plus
 * its ConstraintLayout root. Instances come only from inflate or bind. inflate builds the view
 * tree and hands its root to bind, and bind resolves every child before calling the private
 * constructor. So an instance never holds a null field, and a layout that lacks any of the ids
 * fails with an exception instead of producing a partial binding.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityServiceQuantityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's ConstraintLayout root rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final FrameLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutQuantityMinusAdd;

  @NonNull
  public final FrameLayout layoutService;

  @NonNull
  public final TextView tvMaidServiceQuantity;

  @NonNull
  public final TextView tvServiceDescription;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind calls this, after every argument has been found non-null, so the assignments need no
   * checks.
   */
  private ActivityServiceQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull ImageView ivServiceIcon, @NonNull ConstraintLayout layoutAction,
      @NonNull FrameLayout layoutCancel, @NonNull ConstraintLayout layoutQuantityMinusAdd,
      @NonNull FrameLayout layoutService, @NonNull TextView tvMaidServiceQuantity,
      @NonNull TextView tvServiceDescription, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivServiceIcon = ivServiceIcon;
    this.layoutAction = layoutAction;
    this.layoutCancel = layoutCancel;
    this.layoutQuantityMinusAdd = layoutQuantityMinusAdd;
    this.layoutService = layoutService;
    this.tvMaidServiceQuantity = tvMaidServiceQuantity;
    this.tvServiceDescription = tvServiceDescription;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that it returns the layout root, which is what
    // bind needs. Passing parent still lets the root's layout parameters be generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_service_quantity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below with id still holding the failing lookup's id.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutQuantityMinusAdd;
      ConstraintLayout layoutQuantityMinusAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityMinusAdd == null) {
        break missingId;
      }

      id = R.id.layoutService;
      FrameLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.tvMaidServiceQuantity;
      TextView tvMaidServiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidServiceQuantity == null) {
        break missingId;
      }

      id = R.id.tvServiceDescription;
      TextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescription == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityServiceQuantityBinding((ConstraintLayout) rootView, btnSave, ivAdd,
          ivMinus, ivServiceIcon, layoutAction, layoutCancel, layoutQuantityMinusAdd, layoutService,
          tvMaidServiceQuantity, tvServiceDescription, tvServiceName);
    }
    // Only the first missing id in lookup order is reported. If ivMinus and tvServiceName were
    // both absent, id would still hold R.id.ivMinus, and getResourceName would turn it into a name
    // of the form package:id/ivMinus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
