/*
 * Binds the skeleton_clean_subcategory layout, whose root is a ConstraintLayout, to five child
 * views and to the root itself. inflate passes the new root to bind. bind finds the children by id
 * in a fixed order and builds the binding only when all five exist. A missing child produces a
 * NullPointerException that names the first absent id.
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

public final class SkeletonCleanSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These five fields are typed as plain View, so findChildViewById's generic result is inferred
   * as View and any view class with these ids is accepted.
   */
  @NonNull
  public final View imgSkeleton;

  @NonNull
  public final View imgSkeleton1;

  @NonNull
  public final View imgSkeleton2;

  @NonNull
  public final View imgSkeleton3;

  @NonNull
  public final View imgSkeleton4;

  /**
   * Is the same ConstraintLayout as rootView; no extra lookup produces it.
   */
  @NonNull
  public final ConstraintLayout skeletonCleanSubcategory;

  private SkeletonCleanSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgSkeleton, @NonNull View imgSkeleton1, @NonNull View imgSkeleton2,
      @NonNull View imgSkeleton3, @NonNull View imgSkeleton4,
      @NonNull ConstraintLayout skeletonCleanSubcategory) {
    this.rootView = rootView;
    this.imgSkeleton = imgSkeleton;
    this.imgSkeleton1 = imgSkeleton1;
    this.imgSkeleton2 = imgSkeleton2;
    this.imgSkeleton3 = imgSkeleton3;
    this.imgSkeleton4 = imgSkeleton4;
    this.skeletonCleanSubcategory = skeletonCleanSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-suited layout params; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.skeleton_clean_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCleanSubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run from imgSkeleton up to imgSkeleton4, so with imgSkeleton2 and imgSkeleton4
      // both missing, the error names imgSkeleton2.
      id = R.id.imgSkeleton;
      View imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.imgSkeleton1;
      View imgSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton1 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton2;
      View imgSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton2 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton3;
      View imgSkeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton3 == null) {
        break missingId;
      }

      id = R.id.imgSkeleton4;
      View imgSkeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton4 == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a non-ConstraintLayout root can raise ClassCastException.
      ConstraintLayout skeletonCleanSubcategory = (ConstraintLayout) rootView;

      return new SkeletonCleanSubcategoryBinding((ConstraintLayout) rootView, imgSkeleton,
          imgSkeleton1, imgSkeleton2, imgSkeleton3, imgSkeleton4, skeletonCleanSubcategory);
    }
    // Reached only through a break; the resource name of the stored id, such as
    // com.gallerix.customer:id/imgSkeleton3, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
