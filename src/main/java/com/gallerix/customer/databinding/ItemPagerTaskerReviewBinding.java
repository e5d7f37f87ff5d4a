/*
 * Holds typed references to a review card's rating bar, body text, date and title under a
 * FrameLayout root. inflate builds the layout and calls bind, which resolves the four views by id
 * in that order and throws, naming the first id it cannot find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Binding for item_pager_tasker_review: one review as a card of a horizontal pager.
 */
public final class ItemPagerTaskerReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a BaseRatingBar from the rating-bar library, used for the stars. The layout must
   * declare that class under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemPagerTaskerReviewBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRatingBar ratingBar, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerTaskerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerTaskerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_tasker_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerTaskerReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and breaking out on a null result carries that id to the
    // exception. A layout missing both tvDate and tvTitle therefore reports tvDate.
    missingId: {
      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPagerTaskerReviewBinding((FrameLayout) rootView, ratingBar, tvContent, tvDate,
          tvTitle);
    }
    // getResourceName gives the full package:id/name form, so the message says which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
