/*
 * Binds the item_select_tasker_details_date layout, which has the same three child ids as the
 * tasker date item: a selectedLine view plus date name and number TextViews under a
 * ConstraintLayout root. inflate creates the root and passes it to bind. bind looks the children
 * up in order and throws a NullPointerException naming the first missing id, so no instance exists
 * with an unset field.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemSelectTaskerDetailsDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: bind accepts any view class under this id.
   */
  @NonNull
  public final View selectedLine;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvDateNumber;

  private ItemSelectTaskerDetailsDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectedLine, @NonNull TextView tvDateName, @NonNull TextView tvDateNumber) {
    this.rootView = rootView;
    this.selectedLine = selectedLine;
    this.tvDateName = tvDateName;
    this.tvDateNumber = tvDateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTaskerDetailsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskerDetailsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching; parent only shapes the layout params. Attaching happens on the
    // next line when asked, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_select_tasker_details_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskerDetailsDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // For example, a layout missing only tvDateNumber passes two lookups, leaves id at
    // R.id.tvDateNumber and reports that name.
    missingId: {
      id = R.id.selectedLine;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.tvDateName;
      TextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tvDateNumber;
      TextView tvDateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNumber == null) {
        break missingId;
      }

      // Casting after the lookups means a root of the wrong class is only noticed once all
      // children are found.
      return new ItemSelectTaskerDetailsDateBinding((ConstraintLayout) rootView, selectedLine,
          tvDateName, tvDateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
