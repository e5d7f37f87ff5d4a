/*
 * Binds the item_tasker_tracking_pin layout, a FrameLayout root holding a PorterShapeImageView
 * ivAvatar. The inflate overloads inflate against an optional parent and then call bind. bind
 * looks up the avatar by id and throws if it is absent, so ivAvatar is never null on a built
 * binding.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.gallerix.customer.R;

public final class ItemTaskerTrackingPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  private ItemTaskerTrackingPinBinding(@NonNull FrameLayout rootView,
      @NonNull PorterShapeImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskerTrackingPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskerTrackingPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tasker_tracking_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskerTrackingPinBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before the lookup, so the code after the labeled block can report
    // which view was missing.
    missingId: {
      id = R.id.ivAvatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the avatar is found. A different root type
      // throws ClassCastException here.
      return new ItemTaskerTrackingPinBinding((FrameLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
