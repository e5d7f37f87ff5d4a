/*
 * Binds the renovation-select skeleton layout: a ConstraintLayout root containing an ImageView and
 * a LinearLayout. Inflating or binding an existing root both go through bind. bind checks that
 * both children exist and exposes the root through getRoot and as skeletonRenovationSelect.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class SkeletonSelectRenovationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final LinearLayout questionsShimmer;

  /**
   * This is the same object as rootView, taken from a single cast in bind.
   */
  @NonNull
  public final ConstraintLayout skeletonRenovationSelect;

  private SkeletonSelectRenovationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageThumb, @NonNull LinearLayout questionsShimmer,
      @NonNull ConstraintLayout skeletonRenovationSelect) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
    this.questionsShimmer = questionsShimmer;
    this.skeletonRenovationSelect = skeletonRenovationSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSelectRenovationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSelectRenovationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, the view is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.skeleton_select_renovation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSelectRenovationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view.
    // image_thumb is checked before questions_shimmer.
    missingId: {
      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.questions_shimmer;
      LinearLayout questionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (questionsShimmer == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, not the missing-view exception.
      ConstraintLayout skeletonRenovationSelect = (ConstraintLayout) rootView;

      return new SkeletonSelectRenovationActivityBinding((ConstraintLayout) rootView, imageThumb,
          questionsShimmer, skeletonRenovationSelect);
    }
    // The missing id is turned into its full resource name, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
