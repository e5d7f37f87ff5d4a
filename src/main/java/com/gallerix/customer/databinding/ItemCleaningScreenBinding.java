/*
 * Binds the item_cleaning_screen layout: inflate builds the view tree and bind finds three
 * ImageViews, a nested ConstraintLayout and two TextViews by id under the root. tvCleanServiceCard
 * is not looked up but is the root view itself, so the object holds two references to the same
 * ConstraintLayout. Any absent child stops bind with a NullPointerException naming its id, so
 * every field of a returned instance is non-null.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleaningScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCleaningServiceImage;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ConstraintLayout plusMinus;

  /**
   * Always the same object as rootView, as bind shows. Changes made through this field affect the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout tvCleanServiceCard;

  @NonNull
  public final TextView tvCleaningServiceName;

  @NonNull
  public final TextView tvQuantity;

  private ItemCleaningScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCleaningServiceImage, @NonNull ImageView ivMinus,
      @NonNull ConstraintLayout plusMinus, @NonNull ConstraintLayout tvCleanServiceCard,
      @NonNull TextView tvCleaningServiceName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCleaningServiceImage = ivCleaningServiceImage;
    this.ivMinus = ivMinus;
    this.plusMinus = plusMinus;
    this.tvCleanServiceCard = tvCleanServiceCard;
    this.tvCleaningServiceName = tvCleaningServiceName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleaningScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleaningScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root; attachment to parent happens
    // below only on request.
    View root = inflater.inflate(R.layout.item_cleaning_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleaningScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when more than one view is absent: the
    // earliest in this sequence wins.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCleaningServiceImage;
      ImageView ivCleaningServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCleaningServiceImage == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.plusMinus;
      ConstraintLayout plusMinus = ViewBindings.findChildViewById(rootView, id);
      if (plusMinus == null) {
        break missingId;
      }

      // No lookup and no null check here. The root is reused, so id keeps the previous value,
      // plusMinus, until the next assignment.
      ConstraintLayout tvCleanServiceCard = (ConstraintLayout) rootView;

      id = R.id.tvCleaningServiceName;
      TextView tvCleaningServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningServiceName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as tvCleanServiceCard, after all six
      // lookups succeeded.
      return new ItemCleaningScreenBinding((ConstraintLayout) rootView, ivAdd,
          ivCleaningServiceImage, ivMinus, plusMinus, tvCleanServiceCard, tvCleaningServiceName,
          tvQuantity);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
