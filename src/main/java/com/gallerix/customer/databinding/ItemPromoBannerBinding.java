/*
 * Gives typed access to a promo banner: a CardView with the promo's name and expiry text, inside a
 * FrameLayout root. inflate creates the layout and passes the root to bind, which finds the three
 * views by id and throws if any is missing.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for item_promo_banner, the first promo code shown on the profile screen.
 */
public final class ItemPromoBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The card is found by id like the texts, so it is a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final CardView cvPromoCodeBanner;

  @NonNull
  public final TextView tvPromoExpiration;

  @NonNull
  public final TextView tvPromoName;

  private ItemPromoBannerBinding(@NonNull FrameLayout rootView, @NonNull CardView cvPromoCodeBanner,
      @NonNull TextView tvPromoExpiration, @NonNull TextView tvPromoName) {
    this.rootView = rootView;
    this.cvPromoCodeBanner = cvPromoCodeBanner;
    this.tvPromoExpiration = tvPromoExpiration;
    this.tvPromoName = tvPromoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the root is added with
    // addView and then bound like a detached view.
    View root = inflater.inflate(R.layout.item_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break can report it, and checking stops at the first
    // view that is not found.
    missingId: {
      id = R.id.cvPromoCodeBanner;
      CardView cvPromoCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvPromoCodeBanner == null) {
        break missingId;
      }

      id = R.id.tvPromoExpiration;
      TextView tvPromoExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoExpiration == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      // FrameLayout is the required root type for item_promo_banner; any other root fails the
      // cast.
      return new ItemPromoBannerBinding((FrameLayout) rootView, cvPromoCodeBanner,
          tvPromoExpiration, tvPromoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
