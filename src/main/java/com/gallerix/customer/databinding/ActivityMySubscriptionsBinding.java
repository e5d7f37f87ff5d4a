/*
 * Binds the subscriptions screen layout: a back button, a buy button, an empty-state label, a
 * no-cards panel, two progress bars and three RecyclerViews, under a ConstraintLayout root with a
 * FrameLayout header. Callers inflate through inflate or wrap an existing tree through bind. bind
 * resolves all ten child views before it builds the binding, so a caller never sees a partly
 * filled instance. The binding only holds references; nothing here changes the visibility or
 * contents of these views.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityMySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EmptySubscriptions;

  @NonNull
  public final LinearLayout NoCardsAdded;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuy;

  /**
   * header is a FrameLayout in this layout, unlike the ConstraintLayout header of the leaderboard
   * binding; each field type follows its own layout's view class.
   */
  @NonNull
  public final FrameLayout header;

  /**
   * The layout id is progress_available_subscriptions; the field name is its camelCase form, so
   * code uses progressAvailableSubscriptions while R.id keeps the underscores.
   */
  @NonNull
  public final ProgressBar progressAvailableSubscriptions;

  @NonNull
  public final ProgressBar progressMySubscriptions;

  @NonNull
  public final RecyclerView rvMyActiveSubscriptions;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvSubscriptions;

  private ActivityMySubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmptySubscriptions, @NonNull LinearLayout NoCardsAdded,
      @NonNull ImageView btnBack, @NonNull TextView btnBuy, @NonNull FrameLayout header,
      @NonNull ProgressBar progressAvailableSubscriptions,
      @NonNull ProgressBar progressMySubscriptions,
      @NonNull RecyclerView rvMyActiveSubscriptions, @NonNull RecyclerView rvPaymentMethods,
      @NonNull RecyclerView rvSubscriptions) {
    this.rootView = rootView;
    this.EmptySubscriptions = EmptySubscriptions;
    this.NoCardsAdded = NoCardsAdded;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.header = header;
    this.progressAvailableSubscriptions = progressAvailableSubscriptions;
    this.progressMySubscriptions = progressMySubscriptions;
    this.rvMyActiveSubscriptions = rvMyActiveSubscriptions;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvSubscriptions = rvSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; with a parent, the root also gets
    // LayoutParams from that parent before the optional addView.
    View root = inflater.inflate(R.layout.activity_my_subscriptions, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.EmptySubscriptions;
      TextView EmptySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (EmptySubscriptions == null) {
        break missingId;
      }

      id = R.id.NoCardsAdded;
      LinearLayout NoCardsAdded = ViewBindings.findChildViewById(rootView, id);
      if (NoCardsAdded == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Looked up by the underscore id from the layout, not by the field name.
      id = R.id.progress_available_subscriptions;
      ProgressBar progressAvailableSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (progressAvailableSubscriptions == null) {
        break missingId;
      }

      id = R.id.progress_my_subscriptions;
      ProgressBar progressMySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (progressMySubscriptions == null) {
        break missingId;
      }

      id = R.id.rvMyActiveSubscriptions;
      RecyclerView rvMyActiveSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyActiveSubscriptions == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rvSubscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityMySubscriptionsBinding((ConstraintLayout) rootView, EmptySubscriptions,
          NoCardsAdded, btnBack, btnBuy, header, progressAvailableSubscriptions,
          progressMySubscriptions, rvMyActiveSubscriptions, rvPaymentMethods, rvSubscriptions);
    }
    // If, say, rvPaymentMethods is the first absent view, id equals R.id.rvPaymentMethods here and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
