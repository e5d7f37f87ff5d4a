/*
 * Wraps one inflated item_main_home_skeleton tree, a ConstraintLayout root with shimmer
 * placeholders, images, four page views and a nested services skeleton, in an object with a typed
 * final field per child. Both inflate overloads end in bind, which looks up eighteen children by
 * id in the same order as the fields and stops at the first absent one. The services_skeleton
 * child is not kept as a view: it is passed to ItemSkeletonNewsBinding.bind, and the resulting
 * binding is what the field holds. Callers take the root from getRoot to attach or show it, and
 * reach the placeholders through the fields.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemMainHomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemCleaning;

  @NonNull
  public final View divider;

  @NonNull
  public final ShimmerLayout etSearchService;

  @NonNull
  public final FrameLayout etSearchServiceForSmallScreen;

  @NonNull
  public final ImageView ivCleanCategory;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageView ivMainProfileAvatar;

  @NonNull
  public final ShimmerLayout labelCanIHelpYou;

  @NonNull
  public final ShimmerLayout labelHello;

  @NonNull
  public final LinearLayout linear;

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
   * Holds a binding object, not a raw view, so the views inside the nested skeleton are reached
   * through its fields.
   */
  @NonNull
  public final ItemSkeletonNewsBinding servicesSkeleton;

  @NonNull
  public final ShimmerLayout tvCleanPriceText;

  @NonNull
  public final ShimmerLayout tvCleaningName;

  /**
   * Private, so instances exist only through bind, which hands over each view only after it was
   * found. The parameter order here must match the argument order in bind, or views of the same
   * type, such as the four page views or the ShimmerLayouts, would land in the wrong fields
   * without any error.
   */
  private ItemMainHomeSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemCleaning, @NonNull View divider,
      @NonNull ShimmerLayout etSearchService,
      @NonNull FrameLayout etSearchServiceForSmallScreen, @NonNull ImageView ivCleanCategory,
      @NonNull ImageView ivGift, @NonNull CircleImageView ivMainProfileAvatar,
      @NonNull ShimmerLayout labelCanIHelpYou, @NonNull ShimmerLayout labelHello,
      @NonNull LinearLayout linear, @NonNull View page1, @NonNull View page2, @NonNull View page3,
      @NonNull View page4, @NonNull RelativeLayout rlMainProfileAvatar,
      @NonNull ItemSkeletonNewsBinding servicesSkeleton, @NonNull ShimmerLayout tvCleanPriceText,
      @NonNull ShimmerLayout tvCleaningName) {
    this.rootView = rootView;
    this.cardItemCleaning = cardItemCleaning;
    this.divider = divider;
    this.etSearchService = etSearchService;
    this.etSearchServiceForSmallScreen = etSearchServiceForSmallScreen;
    this.ivCleanCategory = ivCleanCategory;
    this.ivGift = ivGift;
    this.ivMainProfileAvatar = ivMainProfileAvatar;
    this.labelCanIHelpYou = labelCanIHelpYou;
    this.labelHello = labelHello;
    this.linear = linear;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.rlMainProfileAvatar = rlMainProfileAvatar;
    this.servicesSkeleton = servicesSkeleton;
    this.tvCleanPriceText = tvCleanPriceText;
    this.tvCleaningName = tvCleaningName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and the root is added by hand
   * afterwards. attachToParent true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMainHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeSkeletonBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. After a break it therefore still names the view that
    // was not found, and the code after the block turns it into a resource name for the exception.
    int id;
    missingId: {
      id = R.id.cardItemCleaning;
      ConstraintLayout cardItemCleaning = ViewBindings.findChildViewById(rootView, id);
      if (cardItemCleaning == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearchService;
      ShimmerLayout etSearchService = ViewBindings.findChildViewById(rootView, id);
      if (etSearchService == null) {
        break missingId;
      }

      id = R.id.etSearchServiceForSmallScreen;
      FrameLayout etSearchServiceForSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (etSearchServiceForSmallScreen == null) {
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

      id = R.id.labelCanIHelpYou;
      ShimmerLayout labelCanIHelpYou = ViewBindings.findChildViewById(rootView, id);
      if (labelCanIHelpYou == null) {
        break missingId;
      }

      id = R.id.labelHello;
      ShimmerLayout labelHello = ViewBindings.findChildViewById(rootView, id);
      if (labelHello == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      // Found as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind call that follows.
      id = R.id.services_skeleton;
      View servicesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (servicesSkeleton == null) {
        break missingId;
      }
      // If this nested bind throws, it does so before tvCleanPriceText and tvCleaningName are
      // looked up. In that case those two are never checked, and the error comes from the nested
      // layout rather than from this one.
      ItemSkeletonNewsBinding binding_servicesSkeleton = ItemSkeletonNewsBinding.bind(servicesSkeleton);

      id = R.id.tvCleanPriceText;
      ShimmerLayout tvCleanPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanPriceText == null) {
        break missingId;
      }

      id = R.id.tvCleaningName;
      ShimmerLayout tvCleaningName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. binding_servicesSkeleton goes into
      // the servicesSkeleton slot, so the field stores the nested binding and not the raw child
      // view.
      return new ItemMainHomeSkeletonBinding((ConstraintLayout) rootView, cardItemCleaning, divider,
          etSearchService, etSearchServiceForSmallScreen, ivCleanCategory, ivGift,
          ivMainProfileAvatar, labelCanIHelpYou, labelHello, linear, page1, page2, page3, page4,
          rlMainProfileAvatar, binding_servicesSkeleton, tvCleanPriceText, tvCleaningName);
    }
    // Reached only by a break. The message carries the full resource name of the missing id, which
    // tells which of the eighteen lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
