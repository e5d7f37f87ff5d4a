/*
 * Binds the promotion card skeleton layout: inflate builds the view tree and bind pulls typed
 * references out of it, throwing at once if a required child is absent. The root ConstraintLayout
 * also serves as cardItemCleaningSkeleton, while the shimmer and the tvCleaningName view are found
 * by id beneath it.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutCardItemPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemCleaningSkeleton;

  @NonNull
  public final ShimmerLayout itemCardPromotionShimmer;

  @NonNull
  public final View tvCleaningName;

  private LayoutCardItemPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemCleaningSkeleton,
      @NonNull ShimmerLayout itemCardPromotionShimmer, @NonNull View tvCleaningName) {
    this.rootView = rootView;
    this.cardItemCleaningSkeleton = cardItemCleaningSkeleton;
    this.itemCardPromotionShimmer = itemCardPromotionShimmer;
    this.tvCleaningName = tvCleaningName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view; the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.layout_card_item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardItemPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The skeleton field is the root itself rather than a child lookup, since findChildViewById
      // searches only beneath the root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout cardItemCleaningSkeleton = (ConstraintLayout) rootView;

      // Lookups run in field order, so when both children are missing only
      // itemCardPromotionShimmer is named in the exception.
      id = R.id.itemCardPromotionShimmer;
      ShimmerLayout itemCardPromotionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (itemCardPromotionShimmer == null) {
        break missingId;
      }

      id = R.id.tvCleaningName;
      View tvCleaningName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningName == null) {
        break missingId;
      }

      return new LayoutCardItemPromotionBinding((ConstraintLayout) rootView,
          cardItemCleaningSkeleton, itemCardPromotionShimmer, tvCleaningName);
    }
    // getResourceName returns the full name, for example
    // "com.gallerix.customer:id/tvCleaningName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
