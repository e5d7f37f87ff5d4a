/*
 * Binds the single rounded photo view of an order-task photo item inside its FrameLayout root.
 * inflate creates the layout and calls bind, which finds the photo by id. If the photo is missing,
 * bind fails with a NullPointerException naming the id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.gallerix.customer.R;

/**
 * Binding for the item_order_task_photo layout; every field is required, so bind fails on the first missing id.
 */
public final class ItemOrderTaskPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemOrderTaskPhotoBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTaskPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached and without a parent; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTaskPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_task_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTaskPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // findChildViewById searches among the root's descendants, so the photo may sit at any depth
      // below the FrameLayout, but never as the root itself.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemOrderTaskPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    // This is reached only through the break, when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
