/*
 * Binds the item_task_titles layout, a LinearLayout root with one currentTaskItemTitle TextView.
 * The inflate overloads inflate the layout and delegate to bind. bind locates the title by id
 * below the root and throws NullPointerException naming the id if it is missing.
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

public final class ItemTaskTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTaskItemTitle;

  private ItemTaskTitlesBinding(@NonNull LinearLayout rootView,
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
  public static ItemTaskTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false gives the root layout params from that parent.
    // addView then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_task_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTitlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentTaskItemTitle;
      TextView currentTaskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskItemTitle == null) {
        break missingId;
      }

      return new ItemTaskTitlesBinding((LinearLayout) rootView, currentTaskItemTitle);
    }
    // getResourceName yields the full resource name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
