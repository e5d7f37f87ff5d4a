/*
 * Holds typed references to the views of the clean wizard questions layout, whose root is a
 * ConstraintLayout. Callers get an instance in one of two ways. inflate builds the layout from
 * R.layout.activity_clean_wizard_questions and passes the result to bind, or callers call bind
 * directly on a view that is already inflated. bind looks up each child by ID in a fixed order and
 * passes them all to the private constructor, so every public field is set once and is final. A
 * child that cannot be found stops the whole binding with a NullPointerException that names its
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityCleanWizardQuestionsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns; bind gets it by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnContinueHouseMaid;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ConstraintLayout layoutMaidService;

  @NonNull
  public final ConstraintLayout layoutRegular;

  @NonNull
  public final ConstraintLayout layoutWindowsCleaning;

  @NonNull
  public final ImageView maidBackground;

  @NonNull
  public final RecyclerView rvCleanServices;

  @NonNull
  public final RecyclerView rvWindowsCleaning;

  @NonNull
  public final RecyclerView rvWizardQuestion;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView tvCleanMainTitle;

  @NonNull
  public final TextView tvMaidDescription;

  @NonNull
  public final TextView tvMaidServiceName;

  @NonNull
  public final TextView tvMaidServiceQuantity;

  /**
   * Private, so instances come only from bind, which creates one only after every lookup succeeds;
   * the constructor just stores the references and checks nothing itself.
   */
  private ActivityCleanWizardQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull ImageView btnBack, @NonNull TextView btnContinue,
      @NonNull TextView btnContinueHouseMaid, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus,
      @NonNull ConstraintLayout layoutMaidService, @NonNull ConstraintLayout layoutRegular,
      @NonNull ConstraintLayout layoutWindowsCleaning, @NonNull ImageView maidBackground,
      @NonNull RecyclerView rvCleanServices, @NonNull RecyclerView rvWindowsCleaning,
      @NonNull RecyclerView rvWizardQuestion, @NonNull ImageView smallIcon,
      @NonNull TextView tvCleanMainTitle, @NonNull TextView tvMaidDescription,
      @NonNull TextView tvMaidServiceName, @NonNull TextView tvMaidServiceQuantity) {
    this.rootView = rootView;
    this.action = action;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnContinueHouseMaid = btnContinueHouseMaid;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.layoutMaidService = layoutMaidService;
    this.layoutRegular = layoutRegular;
    this.layoutWindowsCleaning = layoutWindowsCleaning;
    this.maidBackground = maidBackground;
    this.rvCleanServices = rvCleanServices;
    this.rvWindowsCleaning = rvWindowsCleaning;
    this.rvWizardQuestion = rvWizardQuestion;
    this.smallIcon = smallIcon;
    this.tvCleanMainTitle = tvCleanMainTitle;
    this.tvMaidDescription = tvMaidDescription;
    this.tvMaidServiceName = tvMaidServiceName;
    this.tvMaidServiceQuantity = tvMaidServiceQuantity;
  }

  /**
   * Declared to return ConstraintLayout instead of View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that is the same as inflate(inflater, null, false): the root gets no layout
   * params from a parent and is not attached.
   */
  @NonNull
  public static ActivityCleanWizardQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the view is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityCleanWizardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the inflater uses parent only to build layout
    // params and returns the inflated root instead of parent; attaching, if asked for, happens
    // just below.
    View root = inflater.inflate(R.layout.activity_clean_wizard_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCleanWizardQuestionsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still holds the ID that failed, which the
    // code after the block turns into a readable name.
    int id;
    // Labeled block used as one exit: any lookup that returns null breaks out to the shared error
    // path below, and only a fully successful pass reaches the return.
    missingId: {
      id = R.id.action;
      // findChildViewById searches the views below rootView, so each ID here must belong to a
      // descendant of the root.
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueHouseMaid;
      TextView btnContinueHouseMaid = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueHouseMaid == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.layoutMaidService;
      ConstraintLayout layoutMaidService = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaidService == null) {
        break missingId;
      }

      id = R.id.layoutRegular;
      ConstraintLayout layoutRegular = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegular == null) {
        break missingId;
      }

      id = R.id.layoutWindowsCleaning;
      ConstraintLayout layoutWindowsCleaning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowsCleaning == null) {
        break missingId;
      }

      id = R.id.maidBackground;
      ImageView maidBackground = ViewBindings.findChildViewById(rootView, id);
      if (maidBackground == null) {
        break missingId;
      }

      id = R.id.rvCleanServices;
      RecyclerView rvCleanServices = ViewBindings.findChildViewById(rootView, id);
      if (rvCleanServices == null) {
        break missingId;
      }

      id = R.id.rvWindowsCleaning;
      RecyclerView rvWindowsCleaning = ViewBindings.findChildViewById(rootView, id);
      if (rvWindowsCleaning == null) {
        break missingId;
      }

      id = R.id.rvWizardQuestion;
      RecyclerView rvWizardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvWizardQuestion == null) {
        break missingId;
      }

      // The field is smallIcon but the layout ID is small_icon; renaming either one means updating
      // this lookup.
      id = R.id.small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.tvCleanMainTitle;
      TextView tvCleanMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanMainTitle == null) {
        break missingId;
      }

      id = R.id.tvMaidDescription;
      TextView tvMaidDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidDescription == null) {
        break missingId;
      }

      id = R.id.tvMaidServiceName;
      TextView tvMaidServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidServiceName == null) {
        break missingId;
      }

      id = R.id.tvMaidServiceQuantity;
      TextView tvMaidServiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidServiceQuantity == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityCleanWizardQuestionsBinding((ConstraintLayout) rootView, action, btnBack,
          btnContinue, btnContinueHouseMaid, ivAdd, ivMinus, layoutMaidService, layoutRegular,
          layoutWindowsCleaning, maidBackground, rvCleanServices, rvWindowsCleaning,
          rvWizardQuestion, smallIcon, tvCleanMainTitle, tvMaidDescription, tvMaidServiceName,
          tvMaidServiceQuantity);
    }
    // Example: if btnContinue is absent, id holds R.id.btnContinue, getResourceName gives its
    // package:type/name form, and the message ends with it. Lookups stop at the first null, so
    // only the earliest missing ID in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
