/*
 * Collects the views of the tasker details screen into one object with a typed field per view: a
 * ScrollView root holding profile text, several lists, six progress bars and three included
 * layouts. inflate always funnels into bind, which looks up every required id under the root in a
 * fixed order. It wraps the error, progress and date-time includes in their own binding classes,
 * and builds the instance only when every lookup has succeeded. The first missing id ends the walk
 * with a NullPointerException naming that id. The object holds only these references and sets no
 * text, listeners or adapters.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_tasker_details: a tasker's profile, reviews, badges, portfolio, bundles
 * and the included date and time lists (layoutDatetimes).
 */
public final class ActivityTaskerDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the passed view to ScrollView, so a
   * layout with any other root type fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final and set once by the constructor. Each is non-null because the
   * constructor is reached only after bind has found every view.
   */
  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final Button btnSeeAvailability;

  @NonNull
  public final TextView btnSeeMoreReviews;

  /**
   * Binding of the included error layout; bind wraps the view found under R.id.error with
   * ErrorLoadViewBinding.bind.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  /**
   * CircleImageView comes from an imported library. The generic lookup returns it already typed,
   * and a view of another class under this id would fail with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView labelSelectAnotherCleaner;

  @NonNull
  public final TextView labelSelectAnotherTasker;

  @NonNull
  public final LinearLayout layoutBio;

  /**
   * Binding of the included date and time layout, created in bind by passing the view found under
   * R.id.layoutDatetimes to TaskerDetailsDatetimesBinding.bind.
   */
  @NonNull
  public final TaskerDetailsDatetimesBinding layoutDatetimes;

  @NonNull
  public final LinearLayout layoutReviews;

  @NonNull
  public final LinearLayout portfolioContainer;

  @NonNull
  public final RecyclerView profyPortfolioRv;

  /**
   * Binding of the included progress layout, built from the view found under R.id.progress.
   */
  @NonNull
  public final ProgressViewBinding progress;

  /**
   * progressOne through progressFive and progressTimetable are plain ProgressBars from the layout;
   * this class only finds them and sets no range or value.
   */
  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTimetable;

  @NonNull
  public final ProgressBar progressTwo;

  /**
   * Declared as a TextView, so only TextView methods such as setText apply to it.
   */
  @NonNull
  public final TextView ratingBar;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvSubscritions;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvMemberFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewsRating;

  @NonNull
  public final TextView tvSelectAnotherTasker;

  @NonNull
  public final TextView tvTasks;

  /**
   * Private, so only bind creates instances. Parameters follow the alphabetical order of the field
   * names, so progressFive comes before progressOne. The call in bind must match this order by
   * position, and since many parameters share a type, a swap compiles and binds the wrong view.
   */
  private ActivityTaskerDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView btnChat,
      @NonNull Button btnSeeAvailability, @NonNull TextView btnSeeMoreReviews,
      @NonNull ErrorLoadViewBinding error, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextView labelSelectAnotherCleaner,
      @NonNull TextView labelSelectAnotherTasker, @NonNull LinearLayout layoutBio,
      @NonNull TaskerDetailsDatetimesBinding layoutDatetimes, @NonNull LinearLayout layoutReviews,
      @NonNull LinearLayout portfolioContainer, @NonNull RecyclerView profyPortfolioRv,
      @NonNull ProgressViewBinding progress, @NonNull ProgressBar progressFive,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTimetable,
      @NonNull ProgressBar progressTwo, @NonNull TextView ratingBar, @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvSubscritions,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView tvActionTitle,
      @NonNull TextView tvBio, @NonNull TextView tvMemberFrom, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvReview,
      @NonNull TextView tvReviewsRating, @NonNull TextView tvSelectAnotherTasker,
      @NonNull TextView tvTasks) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnSeeAvailability = btnSeeAvailability;
    this.btnSeeMoreReviews = btnSeeMoreReviews;
    this.error = error;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.labelSelectAnotherCleaner = labelSelectAnotherCleaner;
    this.labelSelectAnotherTasker = labelSelectAnotherTasker;
    this.layoutBio = layoutBio;
    this.layoutDatetimes = layoutDatetimes;
    this.layoutReviews = layoutReviews;
    this.portfolioContainer = portfolioContainer;
    this.profyPortfolioRv = profyPortfolioRv;
    this.progress = progress;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTimetable = progressTimetable;
    this.progressTwo = progressTwo;
    this.ratingBar = ratingBar;
    this.rvBadges = rvBadges;
    this.rvReviews = rvReviews;
    this.rvSubscritions = rvSubscritions;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvActionTitle = tvActionTitle;
    this.tvBio = tvBio;
    this.tvMemberFrom = tvMemberFrom;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvReviewsRating = tvReviewsRating;
    this.tvSelectAnotherTasker = tvSelectAnotherTasker;
    this.tvTasks = tvTasks;
  }

  /**
   * Returns the root with its concrete ScrollView type, narrowing the View declared by
   * ViewBinding, so callers need no cast to use scrolling methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root have no container to build params from
   * and are dropped.
   */
  @NonNull
  public static ActivityTaskerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; bind
    // needs that root to search and cast. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_tasker_details, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added before bind, so it
    // remains in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskerDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Each step assigns it first, so after a break it names
    // the view that was missing.
    int id;
    // Labelled block: every failed lookup breaks out to the single error path after it, and the
    // return inside is reached only when all lookups succeed. Lookups run in this order, so with
    // several missing views only the first is reported, for example btnChat before tvTasks.
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnSeeAvailability;
      Button btnSeeAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAvailability == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreReviews;
      TextView btnSeeMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreReviews == null) {
        break missingId;
      }

      id = R.id.error;
      // The include is found as a plain View and wrapped only after its null check. An exception
      // from ErrorLoadViewBinding.bind propagates directly, bypassing the missingId path.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelSelectAnotherCleaner;
      TextView labelSelectAnotherCleaner = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectAnotherCleaner == null) {
        break missingId;
      }

      id = R.id.labelSelectAnotherTasker;
      TextView labelSelectAnotherTasker = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectAnotherTasker == null) {
        break missingId;
      }

      id = R.id.layoutBio;
      LinearLayout layoutBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutBio == null) {
        break missingId;
      }

      id = R.id.layoutDatetimes;
      View layoutDatetimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatetimes == null) {
        break missingId;
      }
      // Same two steps for the date-time include: a null check on the raw view, then
      // TaskerDetailsDatetimesBinding.bind, whose result is kept in place of the view.
      TaskerDetailsDatetimesBinding binding_layoutDatetimes = TaskerDetailsDatetimesBinding.bind(layoutDatetimes);

      id = R.id.layoutReviews;
      LinearLayout layoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviews == null) {
        break missingId;
      }

      // Looked up by the underscored id portfolio_container while the field uses its camelCase
      // form; the next lookup follows the same pattern, so search the layout XML for the
      // underscored names.
      id = R.id.portfolio_container;
      LinearLayout portfolioContainer = ViewBindings.findChildViewById(rootView, id);
      if (portfolioContainer == null) {
        break missingId;
      }

      id = R.id.profy_portfolio_rv;
      RecyclerView profyPortfolioRv = ViewBindings.findChildViewById(rootView, id);
      if (profyPortfolioRv == null) {
        break missingId;
      }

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

      id = R.id.progressThree;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressTimetable;
      ProgressBar progressTimetable = ViewBindings.findChildViewById(rootView, id);
      if (progressTimetable == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      TextView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rvSubscritions;
      RecyclerView rvSubscritions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscritions == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvMemberFrom;
      TextView tvMemberFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFrom == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvReviewsRating;
      TextView tvReviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsRating == null) {
        break missingId;
      }

      id = R.id.tvSelectAnotherTasker;
      TextView tvSelectAnotherTasker = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAnotherTasker == null) {
        break missingId;
      }

      id = R.id.tvTasks;
      TextView tvTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks == null) {
        break missingId;
      }

      // The ScrollView cast runs only now, after all lookups, so a wrong root type shows up as
      // ClassCastException even though every child was found.
      return new ActivityTaskerDetailsBinding((ScrollView) rootView, btnChat, btnSeeAvailability,
          btnSeeMoreReviews, binding_error, ivAvatar, ivBack, labelSelectAnotherCleaner,
          labelSelectAnotherTasker, layoutBio, binding_layoutDatetimes, layoutReviews,
          portfolioContainer, profyPortfolioRv, binding_progress, progressFive, progressFour,
          progressOne, progressThree, progressTimetable, progressTwo, ratingBar, rvBadges,
          rvReviews, rvSubscritions, swipeToRefreshLayout, tvActionTitle, tvBio, tvMemberFrom,
          tvName, tvPrice, tvRating, tvReview, tvReviewsRating, tvSelectAnotherTasker, tvTasks);
    }
    // Reached only through a break. getResourceName maps the int id to a package:type/entry
    // string, so a missing tvPrice produces a message ending in :id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
