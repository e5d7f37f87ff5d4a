/*
 * Binds the select-renovation screen's views into the final fields of one object. Either inflate
 * overload builds R.layout.activity_select_renovation and passes its root to bind. bind finds
 * seven child views by id in a fixed order, wraps the skeleton include in
 * SkeletonSelectRenovationActivityBinding, and throws naming the first id it cannot find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.gallerix.customer.R;

public final class ActivitySelectRenovationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView renovationTitle;

  @NonNull
  public final RecyclerView selectCategoryRv;

  /**
   * Held as a binding of the included skeleton layout, not as a View, so its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final SkeletonSelectRenovationActivityBinding skeleton;

  private ActivitySelectRenovationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout content,
      @NonNull ImageView goBack, @NonNull ImageView imageThumb,
      @NonNull TextView renovationTitle, @NonNull RecyclerView selectCategoryRv,
      @NonNull SkeletonSelectRenovationActivityBinding skeleton) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.goBack = goBack;
    this.imageThumb = imageThumb;
    this.renovationTitle = renovationTitle;
    this.selectCategoryRv = selectCategoryRv;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRenovationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRenovationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and not the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_select_renovation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRenovationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Resource ids here are snake_case (go_back, image_thumb) while the fields are camelCase;
      // only the id matters for the lookup.
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.renovation_title;
      TextView renovationTitle = ViewBindings.findChildViewById(rootView, id);
      if (renovationTitle == null) {
        break missingId;
      }

      id = R.id.select_category_rv;
      RecyclerView selectCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryRv == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Bound only once the skeleton root is found, so an absent include is reported under
      // R.id.skeleton.
      SkeletonSelectRenovationActivityBinding binding_skeleton =
          SkeletonSelectRenovationActivityBinding.bind(skeleton);

      return new ActivitySelectRenovationBinding((ConstraintLayout) rootView, appbarLayout, content,
          goBack, imageThumb, renovationTitle, selectCategoryRv, binding_skeleton);
    }
    // Example: if appbarLayout and content are found but go_back is not, id holds R.id.go_back.
    // The message names that resource, and imageThumb and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
