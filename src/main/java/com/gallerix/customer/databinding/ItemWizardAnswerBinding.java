/*
 * Binds the item_wizard_answer layout, a ConstraintLayout root holding ten referenced children: a
 * divider, two arrow ImageViews, ivImage with its FrameLayout ivImageBackground, two
 * LinearLayouts, an rvActionAnswer RecyclerView and two TextViews. The inflate overloads inflate
 * the layout, optionally attach it to parent, and call bind. bind resolves the children one by one
 * in a fixed order and stops at the first missing id, so a binding is only built when every field
 * has a view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemWizardAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivActionArrowDown;

  @NonNull
  public final ImageView ivActionArrowRight;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as FrameLayout, so the layout must declare a FrameLayout or a subclass under this id, or
   * bind fails on assignment.
   */
  @NonNull
  public final FrameLayout ivImageBackground;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RecyclerView rvActionAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswersAnswer;

  private ItemWizardAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivActionArrowDown, @NonNull ImageView ivActionArrowRight,
      @NonNull ImageView ivImage, @NonNull FrameLayout ivImageBackground,
      @NonNull LinearLayout linear, @NonNull LinearLayout mainLinear,
      @NonNull RecyclerView rvActionAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswersAnswer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivActionArrowDown = ivActionArrowDown;
    this.ivActionArrowRight = ivActionArrowRight;
    this.ivImage = ivImage;
    this.ivImageBackground = ivImageBackground;
    this.linear = linear;
    this.mainLinear = mainLinear;
    this.rvActionAnswer = rvActionAnswer;
    this.tvAnswer = tvAnswer;
    this.tvAnswersAnswer = tvAnswersAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWizardAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWizardAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent. The manual
    // addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_wizard_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWizardAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the first view not found.
    // For example, if every view up to mainLinear exists but rvActionAnswer is absent, id is
    // R.id.rvActionAnswer, the message names it, and tvAnswer and tvAnswersAnswer are never
    // searched.
    missingId: {
      id = R.id.divider;
      // ViewBindings.findChildViewById searches the views under the root, not the root itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivActionArrowDown;
      ImageView ivActionArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrowDown == null) {
        break missingId;
      }

      id = R.id.ivActionArrowRight;
      ImageView ivActionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrowRight == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageBackground;
      // The lookup's generic result is checked against FrameLayout on assignment. A view of
      // another type under this id throws ClassCastException instead of returning null.
      FrameLayout ivImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBackground == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.rvActionAnswer;
      RecyclerView rvActionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvActionAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswersAnswer;
      TextView tvAnswersAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersAnswer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a wrong root type is only reported once
      // all ten children have been found.
      return new ItemWizardAnswerBinding((ConstraintLayout) rootView, divider, ivActionArrowDown,
          ivActionArrowRight, ivImage, ivImageBackground, linear, mainLinear, rvActionAnswer,
          tvAnswer, tvAnswersAnswer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
