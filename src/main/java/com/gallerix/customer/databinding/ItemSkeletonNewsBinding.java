/*
 * Binds the item_skeleton_news layout: two ShimmerLayout containers and four plain View blocks on
 * a ConstraintLayout root. inflate builds the layout and calls bind. bind resolves the shimmers
 * and the blocks by id, and reuses the root as serviceItemSkeleton. The fields are final and
 * filled only by the private constructor, so a returned instance always holds all seven views.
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

public final class ItemSkeletonNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout serviceItemShimmer;

  @NonNull
  public final ShimmerLayout serviceItemShimmer2;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up, so no child
   * lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout serviceItemSkeleton;

  /**
   * Typed as plain View, so any view type under this id is accepted and no text methods are
   * available through this field.
   */
  @NonNull
  public final View tvMainServiceName;

  @NonNull
  public final View tvMainServiceName2;

  @NonNull
  public final View tvMainServicePrice;

  @NonNull
  public final View tvMainServicePrice2;

  private ItemSkeletonNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout serviceItemShimmer, @NonNull ShimmerLayout serviceItemShimmer2,
      @NonNull ConstraintLayout serviceItemSkeleton, @NonNull View tvMainServiceName,
      @NonNull View tvMainServiceName2, @NonNull View tvMainServicePrice,
      @NonNull View tvMainServicePrice2) {
    this.rootView = rootView;
    this.serviceItemShimmer = serviceItemShimmer;
    this.serviceItemShimmer2 = serviceItemShimmer2;
    this.serviceItemSkeleton = serviceItemSkeleton;
    this.tvMainServiceName = tvMainServiceName;
    this.tvMainServiceName2 = tvMainServiceName2;
    this.tvMainServicePrice = tvMainServicePrice;
    this.tvMainServicePrice2 = tvMainServicePrice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. Attaching is done by the addView below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.serviceItemShimmer;
      ShimmerLayout serviceItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemShimmer == null) {
        break missingId;
      }

      id = R.id.serviceItemShimmer2;
      ShimmerLayout serviceItemShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemShimmer2 == null) {
        break missingId;
      }

      // The root serves as this view, so this step needs no lookup and cannot break. id keeps its
      // previous value until the next assignment, which is harmless because no break comes before
      // that assignment.
      ConstraintLayout serviceItemSkeleton = (ConstraintLayout) rootView;

      id = R.id.tvMainServiceName;
      View tvMainServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServiceName == null) {
        break missingId;
      }

      id = R.id.tvMainServiceName2;
      View tvMainServiceName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServiceName2 == null) {
        break missingId;
      }

      id = R.id.tvMainServicePrice;
      View tvMainServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServicePrice == null) {
        break missingId;
      }

      id = R.id.tvMainServicePrice2;
      View tvMainServicePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServicePrice2 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as serviceItemSkeleton, so the two
      // ConstraintLayout fields refer to the same object.
      return new ItemSkeletonNewsBinding((ConstraintLayout) rootView, serviceItemShimmer,
          serviceItemShimmer2, serviceItemSkeleton, tvMainServiceName, tvMainServiceName2,
          tvMainServicePrice, tvMainServicePrice2);
    }
    // If only tvMainServicePrice2 is missing, id was last set to R.id.tvMainServicePrice2, so its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
