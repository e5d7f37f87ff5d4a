/*
 * Wraps the fragment_select_add_service_category layout and gives typed, non-null references to
 * forty-one of its children plus the root ConstraintLayout. A caller either inflates the layout
 * through inflate, which then calls bind, or passes an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and wraps three included sub-layouts in their
 * own binding classes. It then hands everything to the private constructor in one call. If any
 * lookup comes back null, no instance is built and a NullPointerException naming the first missing
 * id is thrown.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * The views are exposed as public final fields, so callers read them directly, and nothing in this
 * class reassigns them after construction.
 */
public final class FragmentSelectAddServiceCategoryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView OrderRV;

  @NonNull
  public final ConstraintLayout action;

  /**
   * Holds a nested binding built from the view with id R.id.btnContinueNew rather than that View
   * itself.
   */
  @NonNull
  public final LayoutButtonContinueBinding btnContinueNew;

  @NonNull
  public final Button btnContinueToFinish;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ConstraintLayout contentLayout2;

  @NonNull
  public final ConstraintLayout cos;

  @NonNull
  public final ConstraintLayout currentTaskContainer;

  @NonNull
  public final TextView currentTaskLabel;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding built from the view with id R.id.error rather than the raw View.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View despite its name, so any ImageView method would need a cast at the
   * call site.
   */
  @NonNull
  public final View ivBanner;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCurrentTask;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView labelAdditionalService;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelPhoto;

  /**
   * Named layout_2, but it is filled from the child with id R.id.layout through the constructor
   * parameter named layout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutAddPhoto;

  @NonNull
  public final FrameLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutServicesI;

  @NonNull
  public final ConstraintLayout layoutTaskDetails;

  @NonNull
  public final ConstraintLayout layoutWizardQuestion;

  @NonNull
  public final ConstraintLayout naranara;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvQuestionsAnswers;

  /**
   * Holds a nested binding built from the view with id R.id.skeleton.
   */
  @NonNull
  public final SkeletonWizardQuestionsActivityBinding skeleton;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescribeProblemTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, which runs every lookup first. Each argument
   * is stored unchanged in the field of the same position.
   */
  private FragmentSelectAddServiceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView OrderRV, @NonNull ConstraintLayout action,
      @NonNull LayoutButtonContinueBinding btnContinueNew, @NonNull Button btnContinueToFinish,
      @NonNull ScrollView container, @NonNull ConstraintLayout contentLayout2,
      @NonNull ConstraintLayout cos, @NonNull ConstraintLayout currentTaskContainer,
      @NonNull TextView currentTaskLabel, @NonNull View divider, @NonNull ErrorLoadViewBinding error,
      @NonNull EditText etProblem, @NonNull ImageView ivBack, @NonNull View ivBanner,
      @NonNull ImageView ivCategory, @NonNull ImageView ivComment, @NonNull ImageView ivCurrentTask,
      @NonNull ImageView ivPhoto, @NonNull TextView labelAdditionalService,
      @NonNull TextView labelComment, @NonNull TextView labelPhoto,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layoutAddPhoto,
      @NonNull FrameLayout layoutCancel, @NonNull ConstraintLayout layoutComment,
      @NonNull ConstraintLayout layoutServicesI, @NonNull ConstraintLayout layoutTaskDetails,
      @NonNull ConstraintLayout layoutWizardQuestion, @NonNull ConstraintLayout naranara,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvQuestion, @NonNull RecyclerView rvQuestionsAnswers,
      @NonNull SkeletonWizardQuestionsActivityBinding skeleton, @NonNull Space space,
      @NonNull TextView tvComment, @NonNull TextView tvDescribeProblemTitle,
      @NonNull TextView tvQuantity, @NonNull TextView tvServiceName, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.OrderRV = OrderRV;
    this.action = action;
    this.btnContinueNew = btnContinueNew;
    this.btnContinueToFinish = btnContinueToFinish;
    this.container = container;
    this.contentLayout2 = contentLayout2;
    this.cos = cos;
    this.currentTaskContainer = currentTaskContainer;
    this.currentTaskLabel = currentTaskLabel;
    this.divider = divider;
    this.error = error;
    this.etProblem = etProblem;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivCategory = ivCategory;
    this.ivComment = ivComment;
    this.ivCurrentTask = ivCurrentTask;
    this.ivPhoto = ivPhoto;
    this.labelAdditionalService = labelAdditionalService;
    this.labelComment = labelComment;
    this.labelPhoto = labelPhoto;
    // This is the only assignment where the parameter and field names differ. The bound view is
    // decided by the id used in bind, not by this name.
    this.layout_2 = layout;
    this.layoutAddPhoto = layoutAddPhoto;
    this.layoutCancel = layoutCancel;
    this.layoutComment = layoutComment;
    this.layoutServicesI = layoutServicesI;
    this.layoutTaskDetails = layoutTaskDetails;
    this.layoutWizardQuestion = layoutWizardQuestion;
    this.naranara = naranara;
    this.relativeLayout = relativeLayout;
    this.rvPhotos = rvPhotos;
    this.rvQuestion = rvQuestion;
    this.rvQuestionsAnswers = rvQuestionsAnswers;
    this.skeleton = skeleton;
    this.space = space;
    this.tvComment = tvComment;
    this.tvDescribeProblemTitle = tvDescribeProblemTitle;
    this.tvQuantity = tvQuantity;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params built for a container,
    // so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that match
    // parent's type, while the lines below handle any attaching.
    View root = inflater.inflate(R.layout.fragment_select_add_service_category, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required child is missing, the exception is
      // thrown while root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddServiceCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception.
    int id;
    // Leaving this labeled block by break skips the return, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      id = R.id.OrderRV;
      // findChildViewById returns null instead of throwing when no child carries the id, and the
      // null check below turns that into a break.
      RecyclerView OrderRV = ViewBindings.findChildViewById(rootView, id);
      if (OrderRV == null) {
        break missingId;
      }

      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Lookups follow field order. If both ivBack and tvTitle are absent, the break happens at
      // ivBack, which comes first, and the message names only that id.
      id = R.id.btnContinueNew;
      View btnContinueNew = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNew == null) {
        break missingId;
      }
      // The wrap runs only after the null check, so the nested bind always receives a found view.
      LayoutButtonContinueBinding binding_btnContinueNew = LayoutButtonContinueBinding.bind(btnContinueNew);

      id = R.id.btnContinueToFinish;
      Button btnContinueToFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToFinish == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      ConstraintLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.cos;
      ConstraintLayout cos = ViewBindings.findChildViewById(rootView, id);
      if (cos == null) {
        break missingId;
      }

      id = R.id.currentTaskContainer;
      ConstraintLayout currentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskContainer == null) {
        break missingId;
      }

      id = R.id.currentTaskLabel;
      TextView currentTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentTaskLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Like btnContinueNew, the included error view is wrapped immediately, and only the wrapper
      // is passed to the constructor.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      View ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCurrentTask;
      ImageView ivCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTask == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.labelAdditionalService;
      TextView labelAdditionalService = ViewBindings.findChildViewById(rootView, id);
      if (labelAdditionalService == null) {
        break missingId;
      }

      id = R.id.labelComment;
      TextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelPhoto;
      TextView labelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoto == null) {
        break missingId;
      }

      // This result becomes the layout_2 field. The local and constructor parameter are called
      // layout to match the id.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutAddPhoto;
      ConstraintLayout layoutAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhoto == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutServicesI;
      ConstraintLayout layoutServicesI = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicesI == null) {
        break missingId;
      }

      id = R.id.layoutTaskDetails;
      ConstraintLayout layoutTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskDetails == null) {
        break missingId;
      }

      id = R.id.layoutWizardQuestion;
      ConstraintLayout layoutWizardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutWizardQuestion == null) {
        break missingId;
      }

      id = R.id.naranara;
      ConstraintLayout naranara = ViewBindings.findChildViewById(rootView, id);
      if (naranara == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rvQuestionsAnswers;
      RecyclerView rvQuestionsAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionsAnswers == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // This is the third and last wrapped include. The raw skeleton View is not kept.
      SkeletonWizardQuestionsActivityBinding binding_skeleton = SkeletonWizardQuestionsActivityBinding.bind(skeleton);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDescribeProblemTitle;
      TextView tvDescribeProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeProblemTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup. Getting past this check means all forty-one children were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type, such as the ConstraintLayout and TextView runs, and
      // a swap would still compile.
      return new FragmentSelectAddServiceCategoryBinding((ConstraintLayout) rootView, OrderRV,
          action, binding_btnContinueNew, btnContinueToFinish, container, contentLayout2, cos,
          currentTaskContainer, currentTaskLabel, divider, binding_error, etProblem, ivBack,
          ivBanner, ivCategory, ivComment, ivCurrentTask, ivPhoto, labelAdditionalService,
          labelComment, labelPhoto, layout, layoutAddPhoto, layoutCancel, layoutComment,
          layoutServicesI, layoutTaskDetails, layoutWizardQuestion, naranara, relativeLayout,
          rvPhotos, rvQuestion, rvQuestionsAnswers, binding_skeleton, space, tvComment,
          tvDescribeProblemTitle, tvQuantity, tvServiceName, tvTitle, view);
    }
    // Only reachable through a break, so id holds the lookup that failed. getResourceName gives
    // the package:type/name form, e.g. com.gallerix.customer:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
