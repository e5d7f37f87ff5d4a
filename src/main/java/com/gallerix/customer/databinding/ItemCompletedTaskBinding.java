/*
 * Binds the item_completed_task layout, a RelativeLayout root holding two FrameLayouts, an
 * ImageView and three TextViews that are found by id. Callers obtain an instance through inflate,
 * which builds the views and calls bind, or through bind on an existing view. bind checks each
 * child in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * a returned object always has all six child fields set.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCompletedTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivLayoutTaskImage;

  @NonNull
  public final ImageView ivTaskImage;

  @NonNull
  public final FrameLayout layoutTaskQuantity;

  @NonNull
  public final TextView tvFinishedTask;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskQuantity;

  private ItemCompletedTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivLayoutTaskImage, @NonNull ImageView ivTaskImage,
      @NonNull FrameLayout layoutTaskQuantity, @NonNull TextView tvFinishedTask,
      @NonNull TextView tvTask, @NonNull TextView tvTaskQuantity) {
    this.rootView = rootView;
    this.ivLayoutTaskImage = ivLayoutTaskImage;
    this.ivTaskImage = ivTaskImage;
    this.layoutTaskQuantity = layoutTaskQuantity;
    this.tvFinishedTask = tvFinishedTask;
    this.tvTask = tvTask;
    this.tvTaskQuantity = tvTaskQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the new RelativeLayout itself, which is
    // what bind must cast.
    View root = inflater.inflate(R.layout.item_completed_task, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Six required children are checked one by one; the first null exits the block with id still
    // naming that child.
    missingId: {
      id = R.id.ivLayoutTaskImage;
      FrameLayout ivLayoutTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTaskImage == null) {
        break missingId;
      }

      id = R.id.ivTaskImage;
      ImageView ivTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImage == null) {
        break missingId;
      }

      id = R.id.layoutTaskQuantity;
      FrameLayout layoutTaskQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskQuantity == null) {
        break missingId;
      }

      id = R.id.tvFinishedTask;
      TextView tvFinishedTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedTask == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskQuantity;
      TextView tvTaskQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor arguments is
      // null.
      return new ItemCompletedTaskBinding((RelativeLayout) rootView, ivLayoutTaskImage, ivTaskImage,
          layoutTaskQuantity, tvFinishedTask, tvTask, tvTaskQuantity);
    }
    // getResourceName gives the full name of the failed id, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
