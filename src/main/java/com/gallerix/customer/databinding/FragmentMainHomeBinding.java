/*
 * Looks up every required child of the fragment_main_home layout and holds them as final fields:
 * background and decoration images, greeting labels, the profile avatar, a cleaning card, four
 * page views, and two search containers and two snapping service lists that each come in a normal
 * and a small-screen form. inflate builds the view tree and passes it to bind; bind checks each
 * child in turn and either returns a complete instance or throws naming the first missing id. The
 * shimmer_skeleton child is not stored as a view: bind hands it to
 * ItemMainHomeSkeletonBinding.bind and keeps that nested binding instead.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerix.customer.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned; it is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemCleaning;

  /**
   * Bound from the id christmas_background, with an underscore. normalBackground and
   * shimmerSkeleton follow the same snake_case to camelCase mapping, so a search of the layout for
   * the field name will not find these three.
   */
  @NonNull
  public final ImageView christmasBackground;

  @NonNull
  public final ImageView christmasBackgroundSanta;

  @NonNull
  public final ImageView christmasDecor1;

  @NonNull
  public final ImageView christmasDecor2;

  @NonNull
  public final ImageView christmasSearchDecor1;

  @NonNull
  public final ImageView christmasSearchDecor2;

  /**
   * divider, navbarsizeview and page1 to page4 are typed as plain View, so only View methods such
   * as visibility are available on them without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Despite the et prefix this is a FrameLayout, not an EditText, and so is its small-screen twin
   * below. Both must exist in the layout, because bind fails if either one is missing, even if
   * only one is ever shown.
   */
  @NonNull
  public final FrameLayout etSearchService;

  @NonNull
  public final FrameLayout etSearchServiceForSmallScreen;

  @NonNull
  public final RoundedImageView imgrndcrn;

  @NonNull
  public final ImageView ivCleanCategory;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageView ivMainProfileAvatar;

  @NonNull
  public final ImageView ivPromoAvailable;

  @NonNull
  public final TextView labelCanIHelpYou;

  @NonNull
  public final TextView labelHello;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final View navbarsizeview;

  @NonNull
  public final ImageView normalBackground;

  @NonNull
  public final View page1;

  @NonNull
  public final View page2;

  @NonNull
  public final View page3;

  @NonNull
  public final View page4;

  @NonNull
  public final RelativeLayout rlMainProfileAvatar;

  /**
   * Holds the MultiSnapRecyclerView view itself, not an adapter.
   * rvMainServiceForSmallScreenAdapter is a separate list, so settings applied to one do not reach
   * the other.
   */
  @NonNull
  public final MultiSnapRecyclerView rvMainServiceAdapter;

  @NonNull
  public final MultiSnapRecyclerView rvMainServiceForSmallScreenAdapter;

  /**
   * Typed as the nested binding that bind builds from the view with id shimmer_skeleton, not as
   * that raw view.
   */
  @NonNull
  public final ItemMainHomeSkeletonBinding shimmerSkeleton;

  @NonNull
  public final TextView tvCleanPriceText;

  @NonNull
  public final TextView tvCleaningName;

  /**
   * Private and called only from bind once every lookup has returned non-null, so each public
   * field is non-null for the life of the instance. The parameter order must match the argument
   * order in bind's return statement, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemCleaning, @NonNull ImageView christmasBackground,
      @NonNull ImageView christmasBackgroundSanta, @NonNull ImageView christmasDecor1,
      @NonNull ImageView christmasDecor2, @NonNull ImageView christmasSearchDecor1,
      @NonNull ImageView christmasSearchDecor2, @NonNull View divider,
      @NonNull FrameLayout etSearchService, @NonNull FrameLayout etSearchServiceForSmallScreen,
      @NonNull RoundedImageView imgrndcrn, @NonNull ImageView ivCleanCategory,
      @NonNull ImageView ivGift, @NonNull CircleImageView ivMainProfileAvatar,
      @NonNull ImageView ivPromoAvailable, @NonNull TextView labelCanIHelpYou,
      @NonNull TextView labelHello, @NonNull LinearLayout linear, @NonNull View navbarsizeview,
      @NonNull ImageView normalBackground, @NonNull View page1, @NonNull View page2,
      @NonNull View page3, @NonNull View page4, @NonNull RelativeLayout rlMainProfileAvatar,
      @NonNull MultiSnapRecyclerView rvMainServiceAdapter,
      @NonNull MultiSnapRecyclerView rvMainServiceForSmallScreenAdapter,
      @NonNull ItemMainHomeSkeletonBinding shimmerSkeleton, @NonNull TextView tvCleanPriceText,
      @NonNull TextView tvCleaningName) {
    this.rootView = rootView;
    this.cardItemCleaning = cardItemCleaning;
    this.christmasBackground = christmasBackground;
    this.christmasBackgroundSanta = christmasBackgroundSanta;
    this.christmasDecor1 = christmasDecor1;
    this.christmasDecor2 = christmasDecor2;
    this.christmasSearchDecor1 = christmasSearchDecor1;
    this.christmasSearchDecor2 = christmasSearchDecor2;
    this.divider = divider;
    this.etSearchService = etSearchService;
    this.etSearchServiceForSmallScreen = etSearchServiceForSmallScreen;
    this.imgrndcrn = imgrndcrn;
    this.ivCleanCategory = ivCleanCategory;
    this.ivGift = ivGift;
    this.ivMainProfileAvatar = ivMainProfileAvatar;
    this.ivPromoAvailable = ivPromoAvailable;
    this.labelCanIHelpYou = labelCanIHelpYou;
    this.labelHello = labelHello;
    this.linear = linear;
    this.navbarsizeview = navbarsizeview;
    this.normalBackground = normalBackground;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.rlMainProfileAvatar = rlMainProfileAvatar;
    this.rvMainServiceAdapter = rvMainServiceAdapter;
    this.rvMainServiceForSmallScreenAdapter = rvMainServiceForSmallScreenAdapter;
    this.shimmerSkeleton = shimmerSkeleton;
    this.tvCleanPriceText = tvCleanPriceText;
    this.tvCleaningName = tvCleaningName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without layout params from a parent; the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects rather
    // than parent. Attachment then happens through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind inflates nothing, so it can also wrap a tree built by other means, provided that tree
   * came from this layout and holds every id looked up below.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. The first null breaks out of the labeled
      // block with id still set to that view's id, and later views are never searched.
      id = R.id.cardItemCleaning;
      ConstraintLayout cardItemCleaning = ViewBindings.findChildViewById(rootView, id);
      if (cardItemCleaning == null) {
        break missingId;
      }

      id = R.id.christmas_background;
      ImageView christmasBackground = ViewBindings.findChildViewById(rootView, id);
      if (christmasBackground == null) {
        break missingId;
      }

      id = R.id.christmasBackgroundSanta;
      ImageView christmasBackgroundSanta = ViewBindings.findChildViewById(rootView, id);
      if (christmasBackgroundSanta == null) {
        break missingId;
      }

      id = R.id.christmasDecor1;
      ImageView christmasDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (christmasDecor1 == null) {
        break missingId;
      }

      id = R.id.christmasDecor2;
      ImageView christmasDecor2 = ViewBindings.findChildViewById(rootView, id);
      if (christmasDecor2 == null) {
        break missingId;
      }

      id = R.id.christmasSearchDecor1;
      ImageView christmasSearchDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (christmasSearchDecor1 == null) {
        break missingId;
      }

      id = R.id.christmasSearchDecor2;
      ImageView christmasSearchDecor2 = ViewBindings.findChildViewById(rootView, id);
      if (christmasSearchDecor2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearchService;
      FrameLayout etSearchService = ViewBindings.findChildViewById(rootView, id);
      if (etSearchService == null) {
        break missingId;
      }

      id = R.id.etSearchServiceForSmallScreen;
      FrameLayout etSearchServiceForSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (etSearchServiceForSmallScreen == null) {
        break missingId;
      }

      id = R.id.imgrndcrn;
      RoundedImageView imgrndcrn = ViewBindings.findChildViewById(rootView, id);
      if (imgrndcrn == null) {
        break missingId;
      }

      id = R.id.ivCleanCategory;
      ImageView ivCleanCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanCategory == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMainProfileAvatar;
      CircleImageView ivMainProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivPromoAvailable;
      ImageView ivPromoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoAvailable == null) {
        break missingId;
      }

      id = R.id.labelCanIHelpYou;
      TextView labelCanIHelpYou = ViewBindings.findChildViewById(rootView, id);
      if (labelCanIHelpYou == null) {
        break missingId;
      }

      id = R.id.labelHello;
      TextView labelHello = ViewBindings.findChildViewById(rootView, id);
      if (labelHello == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.navbarsizeview;
      View navbarsizeview = ViewBindings.findChildViewById(rootView, id);
      if (navbarsizeview == null) {
        break missingId;
      }

      id = R.id.normal_background;
      ImageView normalBackground = ViewBindings.findChildViewById(rootView, id);
      if (normalBackground == null) {
        break missingId;
      }

      id = R.id.page1;
      View page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      View page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      View page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.page4;
      View page4 = ViewBindings.findChildViewById(rootView, id);
      if (page4 == null) {
        break missingId;
      }

      id = R.id.rlMainProfileAvatar;
      RelativeLayout rlMainProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlMainProfileAvatar == null) {
        break missingId;
      }

      id = R.id.rvMainServiceAdapter;
      MultiSnapRecyclerView rvMainServiceAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rvMainServiceAdapter == null) {
        break missingId;
      }

      id = R.id.rvMainServiceForSmallScreenAdapter;
      MultiSnapRecyclerView rvMainServiceForSmallScreenAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rvMainServiceForSmallScreenAdapter == null) {
        break missingId;
      }

      // The skeleton view is null-checked like the rest before being wrapped. Its nested bind call
      // runs with id still set to shimmer_skeleton, but the message below is reached only through
      // a break in this block.
      id = R.id.shimmer_skeleton;
      View shimmerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSkeleton == null) {
        break missingId;
      }
      ItemMainHomeSkeletonBinding binding_shimmerSkeleton = ItemMainHomeSkeletonBinding.bind(shimmerSkeleton);

      id = R.id.tvCleanPriceText;
      TextView tvCleanPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanPriceText == null) {
        break missingId;
      }

      id = R.id.tvCleaningName;
      TextView tvCleaningName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningName == null) {
        break missingId;
      }

      // The nested skeleton binding, not the raw view, goes to the constructor. The cast to
      // ConstraintLayout throws ClassCastException if the layout root is of another type, even
      // though every lookup passed.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, cardItemCleaning,
          christmasBackground, christmasBackgroundSanta, christmasDecor1, christmasDecor2,
          christmasSearchDecor1, christmasSearchDecor2, divider, etSearchService,
          etSearchServiceForSmallScreen, imgrndcrn, ivCleanCategory, ivGift, ivMainProfileAvatar,
          ivPromoAvailable, labelCanIHelpYou, labelHello, linear, navbarsizeview, normalBackground,
          page1, page2, page3, page4, rlMainProfileAvatar, rvMainServiceAdapter,
          rvMainServiceForSmallScreenAdapter, binding_shimmerSkeleton, tvCleanPriceText,
          tvCleaningName);
    }
    // Example: if every view up to ivGift is found but ivMainProfileAvatar is not, id equals
    // R.id.ivMainProfileAvatar at the break. getResourceName turns it into the full name ending in
    // id/ivMainProfileAvatar, so the message names the XML id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
