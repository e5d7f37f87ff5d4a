/*
 * Holds typed references to the promo codes screen's views: a header, a back image, a title, an
 * add button, an empty-state text, a RecyclerView and a SwipeRefreshLayout, all under a
 * CoordinatorLayout root. Both inflate overloads build the tree from R.layout.activity_promo_codes
 * and pass its root to bind. bind finds every view by id and hands them to the private
 * constructor. Callers read the public final fields directly and use getRoot as the content view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityPromoCodesBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; its declared type matches the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnAddPromoCode;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView rvPromoCodes;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private ActivityPromoCodesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnAddPromoCode, @NonNull TextView emptyTextView,
      @NonNull ImageView goBack, @NonNull FrameLayout header, @NonNull RecyclerView rvPromoCodes,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddPromoCode = btnAddPromoCode;
    this.emptyTextView = emptyTextView;
    this.goBack = goBack;
    this.header = header;
    this.rvPromoCodes = rvPromoCodes;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root, but false keeps the inflater
    // from adding it, so the addView below is the only attach. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was
    // missing. Lookups run in field order, so only the first absent view is reported. A view that
    // has the right id but a different class fails at its assignment with ClassCastException
    // instead.
    missingId: {
      id = R.id.btnAddPromoCode;
      TextView btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromoCode == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvPromoCodes;
      RecyclerView rvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCodes == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a CoordinatorLayout
      // throws ClassCastException at this cast.
      return new ActivityPromoCodesBinding((CoordinatorLayout) rootView, btnAddPromoCode,
          emptyTextView, goBack, header, rvPromoCodes, swipeToRefreshLayout, title);
    }
    // getResourceName gives the package:type/entry form, so a missing list yields a message ending
    // in ":id/rvPromoCodes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
