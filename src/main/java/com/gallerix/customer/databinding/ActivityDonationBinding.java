/*
 * Gives screens typed access to the views of activity_donation, whose root is a ScrollView. Both
 * inflate methods build the tree and end in bind. bind looks up thirteen ids in field order and
 * breaks to a single throw at the first one absent, so either every field is non-null or no
 * binding exists. The instance keeps only references; it neither reads nor changes the views.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for activity_donation: preset amounts, a custom amount, cards and the bank's page.
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The capitalised name matches the id R.id.CustomAmount used in bind.
   */
  @NonNull
  public final LinearLayout CustomAmount;

  /**
   * btnAddCard is a TextView and btnDeleteCustomPrice is an ImageView; the btn prefix does not
   * imply a Button type.
   */
  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView btnDeleteCustomPrice;

  @NonNull
  public final Button btnEnterPrice;

  /**
   * The WebView is held like any other view; this binding neither loads pages into it nor
   * configures it.
   */
  @NonNull
  public final WebView donationWebView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RecyclerView rvPaymentCards;

  @NonNull
  public final RecyclerView rvPriceOptions;

  @NonNull
  public final TextView tvCategoryDescription;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvEnteredAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each of the thirteen views was found.
   */
  private ActivityDonationBinding(@NonNull ScrollView rootView, @NonNull LinearLayout CustomAmount,
      @NonNull TextView btnAddCard, @NonNull Button btnContinue,
      @NonNull ImageView btnDeleteCustomPrice, @NonNull Button btnEnterPrice,
      @NonNull WebView donationWebView, @NonNull ImageView ivCategory,
      @NonNull RecyclerView rvPaymentCards, @NonNull RecyclerView rvPriceOptions,
      @NonNull TextView tvCategoryDescription, @NonNull TextView tvCategoryName,
      @NonNull TextView tvEnteredAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.CustomAmount = CustomAmount;
    this.btnAddCard = btnAddCard;
    this.btnContinue = btnContinue;
    this.btnDeleteCustomPrice = btnDeleteCustomPrice;
    this.btnEnterPrice = btnEnterPrice;
    this.donationWebView = donationWebView;
    this.ivCategory = ivCategory;
    this.rvPaymentCards = rvPaymentCards;
    this.rvPriceOptions = rvPriceOptions;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvCategoryName = tvCategoryName;
    this.tvEnteredAmount = tvEnteredAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView given to bind; the field is final, so every call yields the same view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. Adding to the
    // parent happens below and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break always leaves id equal to the id that was
    // not found.
    missingId: {
      id = R.id.CustomAmount;
      LinearLayout CustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (CustomAmount == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDeleteCustomPrice;
      ImageView btnDeleteCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCustomPrice == null) {
        break missingId;
      }

      id = R.id.btnEnterPrice;
      Button btnEnterPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPrice == null) {
        break missingId;
      }

      id = R.id.donationWebView;
      // The assignment casts the found view to WebView; a view of another class under
      // donationWebView throws ClassCastException here instead of reporting a missing id.
      WebView donationWebView = ViewBindings.findChildViewById(rootView, id);
      if (donationWebView == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.rvPaymentCards;
      RecyclerView rvPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCards == null) {
        break missingId;
      }

      id = R.id.rvPriceOptions;
      RecyclerView rvPriceOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceOptions == null) {
        break missingId;
      }

      id = R.id.tvCategoryDescription;
      TextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvEnteredAmount;
      TextView tvEnteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ScrollView assumes bind was given the root of activity_donation;
      // another root type fails here, but only after all thirteen lookups succeeded.
      return new ActivityDonationBinding((ScrollView) rootView, CustomAmount, btnAddCard,
          btnContinue, btnDeleteCustomPrice, btnEnterPrice, donationWebView, ivCategory,
          rvPaymentCards, rvPriceOptions, tvCategoryDescription, tvCategoryName, tvEnteredAmount,
          tvTitle);
    }
    // For example, a layout missing both btnContinue and tvTitle reports btnContinue, the earlier
    // lookup; the later one is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
