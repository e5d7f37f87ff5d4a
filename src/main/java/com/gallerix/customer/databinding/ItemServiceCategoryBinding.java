/*
 * Wraps the item_service_category layout so callers reach its two images and three text views
 * through typed fields instead of repeated lookups. A caller either calls inflate, which builds
 * the layout and hands the new root to bind, or calls bind on a root it already has. bind resolves
 * every child once and passes them to the private constructor, which stores them in final fields.
 * A returned instance therefore always holds all five child views.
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

public final class ItemServiceCategoryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the root to ConstraintLayout, so a layout
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMainServicePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfServices;

  private ItemServiceCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivIcon, @NonNull TextView tvMainServicePrice, @NonNull TextView tvName,
      @NonNull TextView tvNumberOfServices) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.tvMainServicePrice = tvMainServicePrice;
    this.tvName = tvName;
    this.tvNumberOfServices = tvNumberOfServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left false here and done by the addView below, so the view is added once. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivGo;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMainServicePrice;
      TextView tvMainServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainServicePrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfServices;
      TextView tvNumberOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfServices == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemServiceCategoryBinding((ConstraintLayout) rootView, ivGo, ivIcon,
          tvMainServicePrice, tvName, tvNumberOfServices);
    }
    // Turns the numeric id held at the break into its resource name. For example, a missing tvName
    // gives a message ending in the name of R.id.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
