/*
 * Binds the item_clean_task_titles layout, a LinearLayout root holding one required TextView.
 * inflate creates the view tree and hands it to bind, which finds the TextView by id and fails
 * with a NullPointerException if it is absent.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleanTaskTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTaskItemTitle;

  private ItemCleanTaskTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTaskItemTitle) {
    this.rootView = rootView;
    this.currentTaskItemTitle = currentTaskItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanTaskTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanTaskTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply container layout params, while false keeps the
    // returned view equal to the new root.
    View root = inflater.inflate(R.layout.item_clean_task_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanTaskTitlesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Only one required child, so the labeled block either returns a binding or falls through with
    // id set to currentTaskItemTitle.
    missingId: {
      id = R.id.currentTaskItemTitle;
      TextView currentTaskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskItemTitle == null) {
        break missingId;
      }

      return new ItemCleanTaskTitlesBinding((LinearLayout) rootView, currentTaskItemTitle);
    }
    // A missing view surfaces as a NullPointerException whose message carries the resource name of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
