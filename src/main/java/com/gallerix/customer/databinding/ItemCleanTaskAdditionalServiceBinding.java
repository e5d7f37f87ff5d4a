/*
 * Binds the item_clean_task_additional_service layout, either by inflating it or by wrapping an
 * existing view, into an object that holds the root plus two ConstraintLayouts and four TextViews
 * found by id beneath it. bind looks each one up in turn and throws a NullPointerException naming
 * the first id it cannot find, so a returned instance never has a null field. The object keeps no
 * other state: callers read the public final fields and getRoot to work with the row.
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

public final class ItemCleanTaskAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNonSelected;

  @NonNull
  public final ConstraintLayout layoutSelected;

  @NonNull
  public final TextView tvTaskAdditionalServiceName;

  @NonNull
  public final TextView tvTaskAdditionalServiceNameSelected;

  @NonNull
  public final TextView tvTaskAdditionalServicePrice;

  @NonNull
  public final TextView tvTaskAdditionalServicePriceSelected;

  private ItemCleanTaskAdditionalServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNonSelected, @NonNull ConstraintLayout layoutSelected,
      @NonNull TextView tvTaskAdditionalServiceName,
      @NonNull TextView tvTaskAdditionalServiceNameSelected,
      @NonNull TextView tvTaskAdditionalServicePrice,
      @NonNull TextView tvTaskAdditionalServicePriceSelected) {
    this.rootView = rootView;
    this.layoutNonSelected = layoutNonSelected;
    this.layoutSelected = layoutSelected;
    this.tvTaskAdditionalServiceName = tvTaskAdditionalServiceName;
    this.tvTaskAdditionalServiceNameSelected = tvTaskAdditionalServiceNameSelected;
    this.tvTaskAdditionalServicePrice = tvTaskAdditionalServicePrice;
    this.tvTaskAdditionalServicePriceSelected = tvTaskAdditionalServicePriceSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete type, so callers can add it to a container or change its
    // layout params without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCleanTaskAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root's layout params then come
    // only from the layout's own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanTaskAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so the inflater returns the new view, not the parent. The
    // manual addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_clean_task_additional_service, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanTaskAdditionalServiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Six lookups in a fixed order; the first one that returns null leaves the block with id still
    // set to that view's id.
    missingId: {
      id = R.id.layoutNonSelected;
      ConstraintLayout layoutNonSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonSelected == null) {
        break missingId;
      }

      id = R.id.layoutSelected;
      ConstraintLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.tvTaskAdditionalServiceName;
      TextView tvTaskAdditionalServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdditionalServiceName == null) {
        break missingId;
      }

      id = R.id.tvTaskAdditionalServiceNameSelected;
      TextView tvTaskAdditionalServiceNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdditionalServiceNameSelected == null) {
        break missingId;
      }

      id = R.id.tvTaskAdditionalServicePrice;
      TextView tvTaskAdditionalServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdditionalServicePrice == null) {
        break missingId;
      }

      id = R.id.tvTaskAdditionalServicePriceSelected;
      TextView tvTaskAdditionalServicePriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdditionalServicePriceSelected == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCleanTaskAdditionalServiceBinding((ConstraintLayout) rootView,
          layoutNonSelected, layoutSelected, tvTaskAdditionalServiceName,
          tvTaskAdditionalServiceNameSelected, tvTaskAdditionalServicePrice,
          tvTaskAdditionalServicePriceSelected);
    }
    // Reports the missing view by resource name rather than by number, for example a name ending
    // in id/layoutSelected when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
