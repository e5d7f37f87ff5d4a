/*
 * Binds the item_create_order_add_task layout, which exposes only its ConstraintLayout root and no
 * child views. inflate builds the view and passes it to bind, which rejects null and casts the
 * root before constructing the object.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemCreateOrderAddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCreateOrderAddTaskBinding(@NonNull ConstraintLayout rootView) {
    // The only state held; there are no child fields to look up.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateOrderAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateOrderAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the new root rather than the parent, and addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_create_order_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOrderAddTaskBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new ItemCreateOrderAddTaskBinding((ConstraintLayout) rootView);
  }
}
