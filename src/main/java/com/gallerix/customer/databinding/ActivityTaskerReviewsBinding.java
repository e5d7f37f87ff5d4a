/*
 * Binds the tasker reviews layout to typed fields: an app bar, a rating bar and rating text, a
 * swipe-to-refresh container, a review list, five progress bars with their text views, and
 * included error and progress layouts. The inflate methods inflate the layout and pass its root to
 * bind. bind finds each child by ID in a fixed order, wraps the two included layouts in their own
 * binding classes, and builds the instance through the private constructor. No instance exists
 * unless all 22 lookups succeed, and the fields are final once built.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gallerix.customer.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ActivityTaskerReviewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds the included error layout's binding rather than a raw view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  /**
   * Likewise for the included progress layout; bind wraps it right after the error layout and
   * before the progress bars.
   */
  @NonNull
  public final ProgressViewBinding progress;

  /**
   * The ProgressBar fields and the progressPercente and tvProgress text fields come in sets named
   * One to Five. The constructor and bind list them alphabetically (Five, Four, One, Three, Two),
   * so position alone does not pair them.
   */
  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final TextView progressPercenteFive;

  @NonNull
  public final TextView progressPercenteFour;

  @NonNull
  public final TextView progressPercenteOne;

  @NonNull
  public final TextView progressPercenteThree;

  @NonNull
  public final TextView progressPercenteTwo;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  /**
   * Declared as the rating library's base class; the generic lookup casts to it, so the element at
   * this ID must be that class or a subclass.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvProgressFive;

  @NonNull
  public final TextView tvProgressFour;

  @NonNull
  public final TextView tvProgressOne;

  @NonNull
  public final TextView tvProgressThree;

  @NonNull
  public final TextView tvProgressTwo;

  @NonNull
  public final TextView tvRating;

  /**
   * Private so only bind constructs it. The 23 arguments must stay in the order bind passes them,
   * since many share a type and a swap would still compile.
   */
  private ActivityTaskerReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ErrorLoadViewBinding error,
      @NonNull ProgressViewBinding progress, @NonNull ProgressBar progressFive,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull TextView progressPercenteFive, @NonNull TextView progressPercenteFour,
      @NonNull TextView progressPercenteOne, @NonNull TextView progressPercenteThree,
      @NonNull TextView progressPercenteTwo, @NonNull ProgressBar progressThree,
      @NonNull ProgressBar progressTwo, @NonNull BaseRatingBar ratingBar,
      @NonNull RecyclerView rvReviews, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextView tvProgressFive, @NonNull TextView tvProgressFour,
      @NonNull TextView tvProgressOne, @NonNull TextView tvProgressThree,
      @NonNull TextView tvProgressTwo, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.error = error;
    this.progress = progress;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressPercenteFive = progressPercenteFive;
    this.progressPercenteFour = progressPercenteFour;
    this.progressPercenteOne = progressPercenteOne;
    this.progressPercenteThree = progressPercenteThree;
    this.progressPercenteTwo = progressPercenteTwo;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.ratingBar = ratingBar;
    this.rvReviews = rvReviews;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvProgressFive = tvProgressFive;
    this.tvProgressFour = tvProgressFour;
    this.tvProgressOne = tvProgressOne;
    this.tvProgressThree = tvProgressThree;
    this.tvProgressTwo = tvProgressTwo;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskerReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose, and the manual addView keeps the returned view the inflated root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tasker_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskerReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at the end, with id
    // holding the ID just searched.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.error;
      // Found as a plain View because it is wrapped in its binding class next; the null check runs
      // first, so the wrapper's bind is never handed null.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so its work is thrown away if a view
      // further down the list is missing.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.progressFive;
      ProgressBar progressFive = ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progressFour;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progressOne;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progressPercenteFive;
      TextView progressPercenteFive = ViewBindings.findChildViewById(rootView, id);
      if (progressPercenteFive == null) {
        break missingId;
      }

      id = R.id.progressPercenteFour;
      TextView progressPercenteFour = ViewBindings.findChildViewById(rootView, id);
      if (progressPercenteFour == null) {
        break missingId;
      }

      id = R.id.progressPercenteOne;
      TextView progressPercenteOne = ViewBindings.findChildViewById(rootView, id);
      if (progressPercenteOne == null) {
        break missingId;
      }

      id = R.id.progressPercenteThree;
      TextView progressPercenteThree = ViewBindings.findChildViewById(rootView, id);
      if (progressPercenteThree == null) {
        break missingId;
      }

      id = R.id.progressPercenteTwo;
      TextView progressPercenteTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressPercenteTwo == null) {
        break missingId;
      }

      id = R.id.progressThree;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // If every view up to ratingBar is present but rvReviews is not, the block exits here with
      // id equal to R.id.rvReviews.
      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      // Like the other lookups, this searches the root's descendants, so the view may sit at any
      // depth, not only as a direct child.
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvProgressFive;
      TextView tvProgressFive = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFive == null) {
        break missingId;
      }

      id = R.id.tvProgressFour;
      TextView tvProgressFour = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFour == null) {
        break missingId;
      }

      id = R.id.tvProgressOne;
      TextView tvProgressOne = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressOne == null) {
        break missingId;
      }

      id = R.id.tvProgressThree;
      TextView tvProgressThree = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressThree == null) {
        break missingId;
      }

      id = R.id.tvProgressTwo;
      TextView tvProgressTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTwo == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivityTaskerReviewsBinding((CoordinatorLayout) rootView, appbarLayout,
          binding_error, binding_progress, progressFive, progressFour, progressOne,
          progressPercenteFive, progressPercenteFour, progressPercenteOne, progressPercenteThree,
          progressPercenteTwo, progressThree, progressTwo, ratingBar, rvReviews,
          swipeToRefreshLayout, tvProgressFive, tvProgressFour, tvProgressOne, tvProgressThree,
          tvProgressTwo, tvRating);
    }
    // getResourceName yields the full name in the form package:id/entry, so the
    // NullPointerException names the missing view, ending in id/rvReviews in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
