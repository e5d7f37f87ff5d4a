/*
 * Binds the item_create_order_task layout: inflate builds the view tree and bind finds two
 * TextViews, an ImageView and a NumberSelector by id under the root. ivDelete is not looked up but
 * refers to the root view itself, so it and rootView are the same ConstraintLayout. A missing
 * child stops bind with a NullPointerException naming its id, so a returned instance never holds
 * null.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.NumberSelector;

public final class ItemCreateOrderTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createDetailTaskTime;

  @NonNull
  public final ConstraintLayout ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * Uses the project's NumberSelector view type, so the layout's nsQuantity child must be that
   * type or the assignment in bind fails.
   */
  @NonNull
  public final NumberSelector nsQuantity;

  @NonNull
  public final TextView tvName;

  private ItemCreateOrderTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDetailTaskTime, @NonNull ConstraintLayout ivDelete,
      @NonNull ImageView ivImage, @NonNull NumberSelector nsQuantity, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.createDetailTaskTime = createDetailTaskTime;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.nsQuantity = nsQuantity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateOrderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateOrderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the returned view is the new root,
    // which bind casts.
    View root = inflater.inflate(R.layout.item_create_order_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOrderTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createDetailTaskTime;
      TextView createDetailTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (createDetailTaskTime == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child, so there is no null check and id stays
      // at createDetailTaskTime until the next lookup.
      ConstraintLayout ivDelete = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nsQuantity;
      // The generic lookup takes its type from the assignment, so a child of another class with
      // this id throws ClassCastException rather than returning null.
      NumberSelector nsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (nsQuantity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCreateOrderTaskBinding((ConstraintLayout) rootView, createDetailTaskTime,
          ivDelete, ivImage, nsQuantity, tvName);
    }
    // Names the first absent view by resource name; later lookups were never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
