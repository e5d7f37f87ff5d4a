/*
 * Binds the home layout, where four of the six required children are included sub-layouts wrapped
 * in their own binding classes and the other two are plain views, an ImageView and a RecyclerView.
 * bind checks the ids in order; for each included part it finds the part's root by its include id
 * and hands that view to the nested binding's bind before moving on. The first id not found is
 * reported through a NullPointerException. The finished binding exposes the nested bindings as
 * fields, so callers reach an included part's views through error, progress, skeleton or
 * unfinishedOrderLayout and then that binding's own fields.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view, so the included layout's children are one field access
   * further down.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView etSearchSubCategory;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvServiceCategories;

  @NonNull
  public final SkeletonFragmentHomeBinding skeleton;

  @NonNull
  public final UnfinishedOrderAlertBinding unfinishedOrderLayout;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ErrorLoadViewBinding error,
      @NonNull ImageView etSearchSubCategory, @NonNull ProgressViewBinding progress,
      @NonNull RecyclerView rvServiceCategories, @NonNull SkeletonFragmentHomeBinding skeleton,
      @NonNull UnfinishedOrderAlertBinding unfinishedOrderLayout) {
    this.rootView = rootView;
    this.error = error;
    this.etSearchSubCategory = etSearchSubCategory;
    this.progress = progress;
    this.rvServiceCategories = rvServiceCategories;
    this.skeleton = skeleton;
    this.unfinishedOrderLayout = unfinishedOrderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.error;
      // Looked up as a plain View, since the include id names the included layout's root and its
      // concrete type is left to the nested binding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so anything it throws for its own
      // children surfaces before any later id in this layout is looked at.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.etSearchSubCategory;
      ImageView etSearchSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSubCategory == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvServiceCategories;
      RecyclerView rvServiceCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceCategories == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // A missing skeleton id stops the lookups here, after error, etSearchSubCategory, progress
      // and rvServiceCategories were all found.
      SkeletonFragmentHomeBinding binding_skeleton = SkeletonFragmentHomeBinding.bind(skeleton);

      id = R.id.unfinishedOrderLayout;
      View unfinishedOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedOrderLayout == null) {
        break missingId;
      }
      UnfinishedOrderAlertBinding binding_unfinishedOrderLayout = UnfinishedOrderAlertBinding.bind(unfinishedOrderLayout);

      // Passes the nested bindings, not the raw include views, and casts the root to FrameLayout,
      // failing with ClassCastException for any other root type.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_error, etSearchSubCategory,
          binding_progress, rvServiceCategories, binding_skeleton, binding_unfinishedOrderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
