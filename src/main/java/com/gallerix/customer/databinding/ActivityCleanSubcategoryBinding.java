/*
 * Binds the views of the activity_clean_subcategory layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child by id in order and wraps the included skeleton layout in its own binding. A
 * missing id stops binding with a NullPointerException that names that id, so a built instance has
 * no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gallerix.customer.R;

public final class ActivityCleanSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final TabLayout cleanTabs;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSubcategory;

  /**
   * Nested binding for the included skeleton layout; bind builds it from the view with id
   * R.id.skeleton.
   */
  @NonNull
  public final SkeletonCleanSubcategoryBinding skeleton;

  @NonNull
  public final TextView tvTitle;

  private ActivityCleanSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull TabLayout cleanTabs,
      @NonNull ConstraintLayout content, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSubcategory, @NonNull SkeletonCleanSubcategoryBinding skeleton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.action = action;
    this.cleanTabs = cleanTabs;
    this.content = content;
    this.ivBack = ivBack;
    this.rvSubcategory = rvSubcategory;
    this.skeleton = skeleton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root that bind needs; the
    // parent is attached below only when asked. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_clean_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanSubcategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found;
    // lookups stop at the first failure.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cleanTabs;
      // The assignment casts the found view to TabLayout, so a view of another type under this id
      // throws ClassCastException rather than taking the missing-id path.
      TabLayout cleanTabs = ViewBindings.findChildViewById(rootView, id);
      if (cleanTabs == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSubcategory;
      RecyclerView rvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcategory == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The skeleton view is the root of an included layout and is wrapped by
      // SkeletonCleanSubcategoryBinding.bind before use.
      SkeletonCleanSubcategoryBinding binding_skeleton = SkeletonCleanSubcategoryBinding.bind(skeleton);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new ActivityCleanSubcategoryBinding((ConstraintLayout) rootView, action, cleanTabs,
          content, ivBack, rvSubcategory, binding_skeleton, tvTitle);
    }
    // The resource name makes the message readable; for example, a layout without cleanTabs
    // produces a message ending in id/cleanTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
