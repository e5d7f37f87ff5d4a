/*
 * Wraps the view tree of the activity_profile layout so callers reach each of its views through a
 * typed final field instead of repeated findViewById calls. Either inflate overload builds the
 * tree from R.layout.activity_profile and passes its root to bind. bind looks up every required id
 * beneath that root, wraps the included promo banner in its own ItemPromoBannerBinding, and only
 * then calls the private constructor. Because construction follows a full set of successful
 * lookups, a binding is either returned with every field set or not returned at all; a missing id
 * ends bind with a NullPointerException naming that id. The instance holds view references only
 * and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.SlideButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot with its concrete ConstraintLayout type; it is
   * the very object passed to bind, cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final FrameLayout btnInviteFriend;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View headDivider;

  @NonNull
  public final ImageView ivArrowRightSwipe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDeleteProfile;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMySubscriptions;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutDeleteProfile;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutMySubscriptions;

  @NonNull
  public final ConstraintLayout layoutPhoneNumber;

  @NonNull
  public final ConstraintLayout layoutPromoCodes;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the included view
   * under R.id.promoBanner and wraps it, so the banner's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemPromoBannerBinding promoBanner;

  @NonNull
  public final ShimmerLayout sb;

  @NonNull
  public final ConstraintLayout sbl;

  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final TextView slideExitText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDeleteProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMySubscriptions;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPromoTxt;

  @NonNull
  public final View vPromoCodeDivider;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEditProfile,
      @NonNull FrameLayout btnInviteFriend, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull View headDivider, @NonNull ImageView ivArrowRightSwipe,
      @NonNull ImageView ivBack, @NonNull ImageView ivCard, @NonNull ImageView ivDeleteProfile,
      @NonNull ImageView ivMail, @NonNull ImageView ivMap, @NonNull ImageView ivMySubscriptions,
      @NonNull ImageView ivPhone, @NonNull CircleImageView ivProfileAvatar,
      @NonNull ImageView ivPromo, @NonNull TextView labelAddress,
      @NonNull ConstraintLayout layoutAddress, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutDeleteProfile, @NonNull ConstraintLayout layoutEmail,
      @NonNull ConstraintLayout layoutMySubscriptions,
      @NonNull ConstraintLayout layoutPhoneNumber, @NonNull ConstraintLayout layoutPromoCodes,
      @NonNull ItemPromoBannerBinding promoBanner, @NonNull ShimmerLayout sb,
      @NonNull ConstraintLayout sbl, @NonNull SlideButton slideButton,
      @NonNull TextView slideExitText, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDeleteProfile, @NonNull TextView tvEmail, @NonNull TextView tvFullName,
      @NonNull TextView tvMySubscriptions, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPromoTxt, @NonNull View vPromoCodeDivider) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnInviteFriend = btnInviteFriend;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.headDivider = headDivider;
    this.ivArrowRightSwipe = ivArrowRightSwipe;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivDeleteProfile = ivDeleteProfile;
    this.ivMail = ivMail;
    this.ivMap = ivMap;
    this.ivMySubscriptions = ivMySubscriptions;
    this.ivPhone = ivPhone;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivPromo = ivPromo;
    this.labelAddress = labelAddress;
    this.layoutAddress = layoutAddress;
    this.layoutCard = layoutCard;
    this.layoutDeleteProfile = layoutDeleteProfile;
    this.layoutEmail = layoutEmail;
    this.layoutMySubscriptions = layoutMySubscriptions;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutPromoCodes = layoutPromoCodes;
    this.promoBanner = promoBanner;
    this.sb = sb;
    this.sbl = sbl;
    this.slideButton = slideButton;
    this.slideExitText = slideExitText;
    this.topLayout = topLayout;
    this.tvAddress = tvAddress;
    this.tvCardNumber = tvCardNumber;
    this.tvDeleteProfile = tvDeleteProfile;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvMySubscriptions = tvMySubscriptions;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPromoTxt = tvPromoTxt;
    this.vPromoCodeDivider = vPromoCodeDivider;
  }

  /**
   * Returns the stored root typed as ConstraintLayout through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated without parent layout params and left unattached, so the
   * caller must place it in a window or hierarchy itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets it build layout params
    // for the root from parent, yet leaves attaching to the explicit addView below, so the root is
    // attached at most once and only on request.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, such as a view inflated elsewhere, but
   * rootView itself must be a ConstraintLayout because of the cast at the end, or a
   * ClassCastException follows after every lookup has passed.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the reported id is the earliest
    // absent one in this order; if both tvEmail and tvFullName are absent, only tvEmail is named.
    missingId: {
      id = R.id.btnEditProfile;
      // findChildViewById searches beneath rootView and returns null rather than throwing when no
      // view has the id. Its result type is inferred from the variable, so a view with this id
      // that is not an ImageView fails with ClassCastException here instead of with the
      // missing-view message.
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnInviteFriend;
      FrameLayout btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.ivArrowRightSwipe;
      ImageView ivArrowRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightSwipe == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivDeleteProfile;
      ImageView ivDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteProfile == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivMySubscriptions;
      ImageView ivMySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMySubscriptions == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      CircleImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutDeleteProfile;
      ConstraintLayout layoutDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteProfile == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMySubscriptions;
      ConstraintLayout layoutMySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMySubscriptions == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      ConstraintLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutPromoCodes;
      ConstraintLayout layoutPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodes == null) {
        break missingId;
      }

      id = R.id.promoBanner;
      // Fetched as a plain View because it is the root of an included layout; its typed children
      // come from the nested bind below.
      View promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }
      // Wrapped at once, before later ids are checked; if a later lookup fails, this nested
      // binding is discarded along with everything else found so far.
      ItemPromoBannerBinding binding_promoBanner = ItemPromoBannerBinding.bind(promoBanner);

      id = R.id.sb;
      ShimmerLayout sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.sbl;
      ConstraintLayout sbl = ViewBindings.findChildViewById(rootView, id);
      if (sbl == null) {
        break missingId;
      }

      id = R.id.slideButton;
      // Typed as the app's SlideButton, so the inferred cast requires the view under this id to be
      // that class or a subclass of it.
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.slideExitText;
      TextView slideExitText = ViewBindings.findChildViewById(rootView, id);
      if (slideExitText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvDeleteProfile;
      TextView tvDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvMySubscriptions;
      TextView tvMySubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscriptions == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPromoTxt;
      TextView tvPromoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTxt == null) {
        break missingId;
      }

      id = R.id.vPromoCodeDivider;
      View vPromoCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPromoCodeDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument here is null.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnEditProfile,
          btnInviteFriend, contentLayout, divider, headDivider, ivArrowRightSwipe, ivBack, ivCard,
          ivDeleteProfile, ivMail, ivMap, ivMySubscriptions, ivPhone, ivProfileAvatar, ivPromo,
          labelAddress, layoutAddress, layoutCard, layoutDeleteProfile, layoutEmail,
          layoutMySubscriptions, layoutPhoneNumber, layoutPromoCodes, binding_promoBanner, sb, sbl,
          slideButton, slideExitText, topLayout, tvAddress, tvCardNumber, tvDeleteProfile, tvEmail,
          tvFullName, tvMySubscriptions, tvPhoneNumber, tvPromoTxt, vPromoCodeDivider);
    }
    // id still holds the value assigned just before the failing check, which is the missing view's
    // id; getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.gallerix.customer:id/tvEmail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
