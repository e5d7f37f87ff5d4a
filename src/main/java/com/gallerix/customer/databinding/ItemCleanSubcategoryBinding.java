/*
 * Wraps the item_clean_subcategory layout so callers reach its views through typed fields instead
 * of repeated id lookups. Both inflate overloads end in bind, which finds two ImageViews, a
 * LinearLayout and two TextViews under the root and throws if any is absent, so a constructed
 * instance always holds all five. The fields are final and set once in the private constructor,
 * which makes bind the only way to obtain an instance.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleanSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCleanSubcategoryImage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout titleDescription;

  @NonNull
  public final TextView tvCleanSubcategoryDescription;

  @NonNull
  public final TextView tvCleanSubcategoryName;

  private ItemCleanSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCleanSubcategoryImage, @NonNull ImageView rightArrow,
      @NonNull LinearLayout titleDescription, @NonNull TextView tvCleanSubcategoryDescription,
      @NonNull TextView tvCleanSubcategoryName) {
    this.rootView = rootView;
    this.ivCleanSubcategoryImage = ivCleanSubcategoryImage;
    this.rightArrow = rightArrow;
    this.titleDescription = titleDescription;
    this.tvCleanSubcategoryDescription = tvCleanSubcategoryDescription;
    this.tvCleanSubcategoryName = tvCleanSubcategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the call returns the inflated view itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.item_clean_subcategory, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanSubcategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null exits the block, so if several views are
    // absent only the earliest one is named in the exception.
    missingId: {
      id = R.id.ivCleanSubcategoryImage;
      ImageView ivCleanSubcategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanSubcategoryImage == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      LinearLayout titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.tvCleanSubcategoryDescription;
      TextView tvCleanSubcategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSubcategoryDescription == null) {
        break missingId;
      }

      id = R.id.tvCleanSubcategoryName;
      TextView tvCleanSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSubcategoryName == null) {
        break missingId;
      }

      return new ItemCleanSubcategoryBinding((ConstraintLayout) rootView, ivCleanSubcategoryImage,
          rightArrow, titleDescription, tvCleanSubcategoryDescription, tvCleanSubcategoryName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
