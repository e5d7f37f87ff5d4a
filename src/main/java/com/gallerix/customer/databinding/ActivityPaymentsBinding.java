/*
 * Gives typed access to the payments screen: a refreshable list, an empty-state image and text,
 * back and add controls, and included error and progress layouts. inflate builds activity_payments
 * and passes the result to bind. bind finds ten ids in order, wraps the two included layouts in
 * their own bindings, and throws with the name of the first missing id. The root ConstraintLayout
 * is stored twice, as rootView and as rootLayout, because bind hands the same cast root to both
 * parameters.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for activity_payments: the card list, its empty state and the add-card button.
 */
public final class ActivityPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout btnAddAddress;

  /**
   * Nested binding over the included error layout, not the raw include view.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmtpyCard;

  @NonNull
  public final ImageView noCardsLogo;

  @NonNull
  public final ProgressViewBinding progress;

  /**
   * The same object as rootView: bind passes the cast root for this parameter instead of searching
   * for it, so this field can never cause a lookup failure.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvEmptyCard;

  /**
   * The cast root fills both rootView and rootLayout, so those two parameters always receive the
   * same view.
   */
  private ActivityPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull ConstraintLayout btnAddAddress,
      @NonNull ErrorLoadViewBinding error, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmtpyCard, @NonNull ImageView noCardsLogo,
      @NonNull ProgressViewBinding progress, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvPayments, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextView tvEmptyCard) {
    this.rootView = rootView;
    this.action = action;
    this.btnAddAddress = btnAddAddress;
    this.error = error;
    this.ivBack = ivBack;
    this.ivEmtpyCard = ivEmtpyCard;
    this.noCardsLogo = noCardsLogo;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.rvPayments = rvPayments;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvEmptyCard = tvEmptyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; the parent, when given,
    // only provides layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that the code after the labelled block can name whichever
      // view broke out.
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      ConstraintLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Built only after the null check, so a missing include is reported as the id error instead
      // of failing inside the nested bind.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmtpyCard;
      ImageView ivEmtpyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmtpyCard == null) {
        break missingId;
      }

      // The layout id is no_cards_logo, while the field name drops the underscores.
      id = R.id.no_cards_logo;
      ImageView noCardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (noCardsLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included progress layout is wrapped the same way as error.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      // Found like any other child; bind sets no refresh listener on it.
      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyCard;
      TextView tvEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCard == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for rootLayout; a root of another type
      // fails at the first cast with ClassCastException.
      return new ActivityPaymentsBinding((ConstraintLayout) rootView, action, btnAddAddress,
          binding_error, ivBack, ivEmtpyCard, noCardsLogo, binding_progress,
          (ConstraintLayout) rootView, rvPayments, swipeToRefreshLayout, tvEmptyCard);
    }
    // If rvPayments is absent, the seven lookups before it pass, id is left as R.id.rvPayments,
    // and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
