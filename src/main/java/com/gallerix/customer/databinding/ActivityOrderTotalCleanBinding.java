/*
 * Binds the checkout screen, whose root is a ScrollView, exposing its buttons, check boxes,
 * containers, lists and text fields, plus nested error and progress bindings. inflate builds the
 * activity_order_total_clean tree and passes it to bind, which resolves thirty-nine ids in a fixed
 * sequence. The first missing id aborts the lookup and becomes the text of a NullPointerException,
 * so a partly built binding is never returned. Every field is final and set once in the private
 * constructor, so a binding refers to the views that existed when bind ran.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.google.android.gms.wallet.button.PayButton;

/**
 * Binding for activity_order_total_clean: the checkout screen with the order summary, promo
 * codes, insurance, bundles, cards and the Google Pay button.
 */
public final class ActivityOrderTotalCleanBinding implements ViewBinding {
  /**
   * The ScrollView root; the cast in bind requires the layout's top element to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView although named as a button; the assignment in bind accepts any TextView
   * subclass with this id, Button included.
   */
  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final TextView btnAddPromoCode;

  /**
   * The field is camelCase, but the layout id it is read from is btn_checkout; search the layout
   * for that form when renaming.
   */
  @NonNull
  public final Button btnCheckout;

  /**
   * Pay button from the Google Pay wallet library; since it is required, the layout cannot drop it
   * without bind failing.
   */
  @NonNull
  public final PayButton btnPayWithGoogle;

  @NonNull
  public final CheckBox cbGooglePay;

  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final CheckBox cbPromoCode;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View dividerServicesList;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Nested binding built from the included error layout; its children are reached through this
   * object rather than by searching the root.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final LinearLayout expandedPromoCodesView;

  @NonNull
  public final LinearLayout googlePayMethod;

  @NonNull
  public final ImageView ivCleanTotalTaskerAvatar;

  @NonNull
  public final ImageView ivDeletePromoCode;

  @NonNull
  public final LinearLayout layoutDown;

  @NonNull
  public final LinearLayout layoutInsurance;

  @NonNull
  public final LinearLayout layoutPromoCode;

  @NonNull
  public final LinearLayout layoutPromoCodeSingle;

  @NonNull
  public final LinearLayout layoutUp;

  /**
   * LinearLayoutCompat from AppCompat, read from the id llc_subscribtion, which differs from the
   * field name by its underscore.
   */
  @NonNull
  public final LinearLayoutCompat llcSubscribtion;

  /**
   * Nested binding for the included progress layout, built in the same two steps as error.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final RecyclerView rvAdditionalServices;

  @NonNull
  public final RecyclerView rvAvailablePromoCodes;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * The layout id rvSubscribtions matches this field name character for character.
   */
  @NonNull
  public final RecyclerView rvSubscribtions;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCleanDeleteOrder;

  @NonNull
  public final TextView tvCleanTotalTaskerName;

  @NonNull
  public final TextView tvCleanTotalTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEnteredPromoCode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTotalMessage;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvSubscriptionDetails;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Parameters are sorted alphabetically by field name, and bind passes them by position. Adding a
   * view means inserting it at the same place in both the constructor and the call. Many adjacent
   * parameters share a type, so a swap would still compile.
   */
  private ActivityOrderTotalCleanBinding(@NonNull ScrollView rootView, @NonNull TextView btnAddCard,
      @NonNull TextView btnAddPromoCode, @NonNull Button btnCheckout,
      @NonNull PayButton btnPayWithGoogle, @NonNull CheckBox cbGooglePay,
      @NonNull CheckBox cbInsurance, @NonNull CheckBox cbPromoCode,
      @NonNull View dividerServicesList, @NonNull TextView emptyTextView,
      @NonNull ErrorLoadViewBinding error, @NonNull LinearLayout expandedPromoCodesView,
      @NonNull LinearLayout googlePayMethod, @NonNull ImageView ivCleanTotalTaskerAvatar,
      @NonNull ImageView ivDeletePromoCode, @NonNull LinearLayout layoutDown,
      @NonNull LinearLayout layoutInsurance, @NonNull LinearLayout layoutPromoCode,
      @NonNull LinearLayout layoutPromoCodeSingle, @NonNull LinearLayout layoutUp,
      @NonNull LinearLayoutCompat llcSubscribtion, @NonNull ProgressViewBinding progress,
      @NonNull RecyclerView rvAdditionalServices, @NonNull RecyclerView rvAvailablePromoCodes,
      @NonNull RecyclerView rvCards, @NonNull RecyclerView rvServices,
      @NonNull RecyclerView rvSubscribtions, @NonNull TextView tvAddress,
      @NonNull TextView tvCleanDeleteOrder, @NonNull TextView tvCleanTotalTaskerName,
      @NonNull TextView tvCleanTotalTitle, @NonNull TextView tvDiscount,
      @NonNull TextView tvEnteredPromoCode, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTotalMessage, @NonNull TextView tvPaymentMethodTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPromoCode,
      @NonNull TextView tvSubscriptionDetails, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddPromoCode = btnAddPromoCode;
    this.btnCheckout = btnCheckout;
    this.btnPayWithGoogle = btnPayWithGoogle;
    this.cbGooglePay = cbGooglePay;
    this.cbInsurance = cbInsurance;
    this.cbPromoCode = cbPromoCode;
    this.dividerServicesList = dividerServicesList;
    this.emptyTextView = emptyTextView;
    this.error = error;
    this.expandedPromoCodesView = expandedPromoCodesView;
    this.googlePayMethod = googlePayMethod;
    this.ivCleanTotalTaskerAvatar = ivCleanTotalTaskerAvatar;
    this.ivDeletePromoCode = ivDeletePromoCode;
    this.layoutDown = layoutDown;
    this.layoutInsurance = layoutInsurance;
    this.layoutPromoCode = layoutPromoCode;
    this.layoutPromoCodeSingle = layoutPromoCodeSingle;
    this.layoutUp = layoutUp;
    this.llcSubscribtion = llcSubscribtion;
    this.progress = progress;
    this.rvAdditionalServices = rvAdditionalServices;
    this.rvAvailablePromoCodes = rvAvailablePromoCodes;
    this.rvCards = rvCards;
    this.rvServices = rvServices;
    this.rvSubscribtions = rvSubscribtions;
    this.tvAddress = tvAddress;
    this.tvCleanDeleteOrder = tvCleanDeleteOrder;
    this.tvCleanTotalTaskerName = tvCleanTotalTaskerName;
    this.tvCleanTotalTitle = tvCleanTotalTitle;
    this.tvDiscount = tvDiscount;
    this.tvEnteredPromoCode = tvEnteredPromoCode;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTotalMessage = tvOrderTotalMessage;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPrice = tvPrice;
    this.tvPromoCode = tvPromoCode;
    this.tvSubscriptionDetails = tvSubscriptionDetails;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTotalCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTotalCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the ScrollView
    // itself rather than the parent; the addView call below then attaches it.
    View root = inflater.inflate(R.layout.activity_order_total_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTotalCleanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break at any step skips the constructor call with
    // id naming the absent view.
    missingId: {
      id = R.id.btnAddCard;
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddPromoCode;
      TextView btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromoCode == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnPayWithGoogle;
      PayButton btnPayWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithGoogle == null) {
        break missingId;
      }

      id = R.id.cbGooglePay;
      CheckBox cbGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (cbGooglePay == null) {
        break missingId;
      }

      id = R.id.cbInsurance;
      CheckBox cbInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbInsurance == null) {
        break missingId;
      }

      id = R.id.cbPromoCode;
      CheckBox cbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cbPromoCode == null) {
        break missingId;
      }

      id = R.id.dividerServicesList;
      // Only presence is checked for the divider; no specific view type is required.
      View dividerServicesList = ViewBindings.findChildViewById(rootView, id);
      if (dividerServicesList == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.error;
      // The include is fetched as a plain View and checked before wrapping, so a missing include
      // is reported under the id error.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.expandedPromoCodesView;
      LinearLayout expandedPromoCodesView = ViewBindings.findChildViewById(rootView, id);
      if (expandedPromoCodesView == null) {
        break missingId;
      }

      id = R.id.googlePayMethod;
      LinearLayout googlePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (googlePayMethod == null) {
        break missingId;
      }

      id = R.id.ivCleanTotalTaskerAvatar;
      ImageView ivCleanTotalTaskerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanTotalTaskerAvatar == null) {
        break missingId;
      }

      id = R.id.ivDeletePromoCode;
      ImageView ivDeletePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePromoCode == null) {
        break missingId;
      }

      id = R.id.layoutDown;
      LinearLayout layoutDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.layoutInsurance;
      LinearLayout layoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      LinearLayout layoutPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutPromoCodeSingle;
      LinearLayout layoutPromoCodeSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodeSingle == null) {
        break missingId;
      }

      id = R.id.layoutUp;
      LinearLayout layoutUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutUp == null) {
        break missingId;
      }

      id = R.id.llc_subscribtion;
      LinearLayoutCompat llcSubscribtion = ViewBindings.findChildViewById(rootView, id);
      if (llcSubscribtion == null) {
        break missingId;
      }

      // The same look-up, check and wrap steps as error, here producing a ProgressViewBinding.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      // The five RecyclerView lookups only confirm that the lists exist; no adapter or layout
      // manager is set here.
      id = R.id.rvAdditionalServices;
      RecyclerView rvAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalServices == null) {
        break missingId;
      }

      id = R.id.rvAvailablePromoCodes;
      RecyclerView rvAvailablePromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailablePromoCodes == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rvSubscribtions;
      RecyclerView rvSubscribtions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribtions == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCleanDeleteOrder;
      TextView tvCleanDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tvCleanTotalTaskerName;
      TextView tvCleanTotalTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTotalTaskerName == null) {
        break missingId;
      }

      id = R.id.tvCleanTotalTitle;
      TextView tvCleanTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEnteredPromoCode;
      TextView tvEnteredPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPromoCode == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalMessage;
      TextView tvOrderTotalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalMessage == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTitle;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDetails;
      TextView tvSubscriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDetails == null) {
        break missingId;
      }

      // This is the last lookup, and the constructor is reached only after it succeeds, so a
      // missing tvTotalPrice is reported even when everything above exists.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters, with binding_error and
      // binding_progress placed where error and progress sit in that list.
      return new ActivityOrderTotalCleanBinding((ScrollView) rootView, btnAddCard, btnAddPromoCode,
          btnCheckout, btnPayWithGoogle, cbGooglePay, cbInsurance, cbPromoCode, dividerServicesList,
          emptyTextView, binding_error, expandedPromoCodesView, googlePayMethod,
          ivCleanTotalTaskerAvatar, ivDeletePromoCode, layoutDown, layoutInsurance, layoutPromoCode,
          layoutPromoCodeSingle, layoutUp, llcSubscribtion, binding_progress, rvAdditionalServices,
          rvAvailablePromoCodes, rvCards, rvServices, rvSubscribtions, tvAddress,
          tvCleanDeleteOrder, tvCleanTotalTaskerName, tvCleanTotalTitle, tvDiscount,
          tvEnteredPromoCode, tvOrderTime, tvOrderTotalMessage, tvPaymentMethodTitle, tvPrice,
          tvPromoCode, tvSubscriptionDetails, tvTotalPrice);
    }
    // Example: a layout lacking only tvDiscount passes the first thirty checks and breaks at the
    // thirty-first with id equal to R.id.tvDiscount, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
