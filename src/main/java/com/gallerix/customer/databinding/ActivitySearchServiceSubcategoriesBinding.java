/*
 * Binds the activity_search_service_subcategories layout: a query field, a back image, a search
 * progress bar, empty-state text and a RecyclerView, all beneath a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind treats the root itself as the container field,
 * looks up the five children in order, and throws naming the first id it cannot find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivitySearchServiceSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView rvSubcategories;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySearchServiceSubcategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView emptyView, @NonNull EditText etQuery,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBarSearch,
      @NonNull RecyclerView rvSubcategories) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.progressBarSearch = progressBarSearch;
    this.rvSubcategories = rvSubcategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchServiceSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchServiceSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new root as the return value that bind needs; attaching, if
    // asked for, happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_service_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchServiceSubcategoriesBinding bind(@NonNull View rootView) {
    // Taken from the root instead of by lookup, so it can never be missing; the cast throws
    // ClassCastException at once if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so the failure path names the right view. With etQuery
      // missing, emptyView passes and the block is left with id at R.id.etQuery.
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etQuery;
      EditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.rvSubcategories;
      RecyclerView rvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcategories == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as container.
      return new ActivitySearchServiceSubcategoriesBinding((ConstraintLayout) rootView, container,
          emptyView, etQuery, ivBack, progressBarSearch, rvSubcategories);
    }
    // Reached only by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
