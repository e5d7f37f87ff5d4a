/*
 * Wraps the FrameLayout root of item_task_titles_last_more_orders_count, which exposes no child
 * views, so getRoot is the only handle on the inflated item.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemTaskTitlesLastMoreOrdersCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTaskTitlesLastMoreOrdersCountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTitlesLastMoreOrdersCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTitlesLastMoreOrdersCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_titles_last_more_orders_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTitlesLastMoreOrdersCountBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and produce a binding with a null root. This check throws
    // NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of another type fails the cast with ClassCastException.
    return new ItemTaskTitlesLastMoreOrdersCountBinding((FrameLayout) rootView);
  }
}
