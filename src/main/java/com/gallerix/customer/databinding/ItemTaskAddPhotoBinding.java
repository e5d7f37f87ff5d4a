/*
 * Wraps the root of the item_task_add_photo layout, a SquareFrameLayout with no child views
 * referenced here, so callers reach the inflated tile only through getRoot. Both inflate overloads
 * end in bind, which only checks for null and then casts.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.SquareFrameLayout;

public final class ItemTaskAddPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private ItemTaskAddPhotoBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root. Attaching is then done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAddPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTaskAddPhotoBinding((SquareFrameLayout) rootView);
  }
}
