/*
 * Wraps the inflated leaderboard layout in an object whose final fields point at twenty-one child
 * views, from the list and header containers to the terms-and-conditions panel and its buttons, so
 * callers reach each view without repeated lookups. An instance comes from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or from bind called on a view tree
 * the caller already has. bind resolves every child by id in a fixed order and builds the binding
 * only when all are found. Otherwise it throws, naming the first id that failed.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * single view tree it was built from; a new inflation needs a new binding.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout LeaderboardContent;

  @NonNull
  public final LinearLayout List;

  @NonNull
  public final LinearLayout TermsAndConditionsButtons;

  @NonNull
  public final ConstraintLayout TermsAndConditionsContent;

  @NonNull
  public final LinearLayout TermsAndConditionsHeader;

  @NonNull
  public final TextView TitlePlay;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackTermsAndConditions;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView btnTermsAndConditions;

  @NonNull
  public final ImageView decorationEndBottom;

  /**
   * Declared as the hdodenhof CircleImageView, while the bottom decorations are plain ImageViews;
   * each field type must match the class the layout uses, because bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final CircleImageView decorationEndTop;

  @NonNull
  public final ImageView decorationStartBottom;

  @NonNull
  public final CircleImageView decorationStartTop;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView labelTermsAndConditions;

  @NonNull
  public final LinearLayout llLogos;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final TextView tvLeaderboardInfoTitle;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Private, so bind is the only way to build one, and every instance has passed all twenty-one
   * null checks there.
   */
  private ActivityLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LeaderboardContent, @NonNull LinearLayout List,
      @NonNull LinearLayout TermsAndConditionsButtons,
      @NonNull ConstraintLayout TermsAndConditionsContent,
      @NonNull LinearLayout TermsAndConditionsHeader, @NonNull TextView TitlePlay,
      @NonNull TextView btnAgree, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackTermsAndConditions, @NonNull TextView btnReject,
      @NonNull TextView btnTermsAndConditions, @NonNull ImageView decorationEndBottom,
      @NonNull CircleImageView decorationEndTop, @NonNull ImageView decorationStartBottom,
      @NonNull CircleImageView decorationStartTop, @NonNull ConstraintLayout header,
      @NonNull TextView labelTermsAndConditions, @NonNull LinearLayout llLogos,
      @NonNull RecyclerView rvLeaderboard, @NonNull TextView tvLeaderboardInfoTitle,
      @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.LeaderboardContent = LeaderboardContent;
    this.List = List;
    this.TermsAndConditionsButtons = TermsAndConditionsButtons;
    this.TermsAndConditionsContent = TermsAndConditionsContent;
    this.TermsAndConditionsHeader = TermsAndConditionsHeader;
    this.TitlePlay = TitlePlay;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnBackTermsAndConditions = btnBackTermsAndConditions;
    this.btnReject = btnReject;
    this.btnTermsAndConditions = btnTermsAndConditions;
    this.decorationEndBottom = decorationEndBottom;
    this.decorationEndTop = decorationEndTop;
    this.decorationStartBottom = decorationStartBottom;
    this.decorationStartTop = decorationStartTop;
    this.header = header;
    this.labelTermsAndConditions = labelTermsAndConditions;
    this.llLogos = llLogos;
    this.rvLeaderboard = rvLeaderboard;
    this.tvLeaderboardInfoTitle = tvLeaderboardInfoTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // parent; parent is still passed so the root gets LayoutParams built from it, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return inside the block means every view was found.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // of them: if both List and btnAgree are missing, the block exits at List and the message
      // names R.id.List.
      id = R.id.LeaderboardContent;
      // findChildViewById returns null when no view under rootView has this id; a view of a
      // different class is not null but fails with ClassCastException when assigned to the
      // declared local type.
      ConstraintLayout LeaderboardContent = ViewBindings.findChildViewById(rootView, id);
      if (LeaderboardContent == null) {
        break missingId;
      }

      id = R.id.List;
      LinearLayout List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      id = R.id.TermsAndConditionsButtons;
      LinearLayout TermsAndConditionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsButtons == null) {
        break missingId;
      }

      id = R.id.TermsAndConditionsContent;
      ConstraintLayout TermsAndConditionsContent = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsContent == null) {
        break missingId;
      }

      id = R.id.TermsAndConditionsHeader;
      LinearLayout TermsAndConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (TermsAndConditionsHeader == null) {
        break missingId;
      }

      id = R.id.TitlePlay;
      TextView TitlePlay = ViewBindings.findChildViewById(rootView, id);
      if (TitlePlay == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackTermsAndConditions;
      ImageView btnBackTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnTermsAndConditions;
      TextView btnTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.decorationEndBottom;
      ImageView decorationEndBottom = ViewBindings.findChildViewById(rootView, id);
      if (decorationEndBottom == null) {
        break missingId;
      }

      id = R.id.decorationEndTop;
      CircleImageView decorationEndTop = ViewBindings.findChildViewById(rootView, id);
      if (decorationEndTop == null) {
        break missingId;
      }

      id = R.id.decorationStartBottom;
      ImageView decorationStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (decorationStartBottom == null) {
        break missingId;
      }

      id = R.id.decorationStartTop;
      CircleImageView decorationStartTop = ViewBindings.findChildViewById(rootView, id);
      if (decorationStartTop == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.labelTermsAndConditions;
      TextView labelTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (labelTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.llLogos;
      LinearLayout llLogos = ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardInfoTitle;
      TextView tvLeaderboardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException after all children were found.
      return new ActivityLeaderboardBinding((ConstraintLayout) rootView, LeaderboardContent, List,
          TermsAndConditionsButtons, TermsAndConditionsContent, TermsAndConditionsHeader, TitlePlay,
          btnAgree, btnBack, btnBackTermsAndConditions, btnReject, btnTermsAndConditions,
          decorationEndBottom, decorationEndTop, decorationStartBottom, decorationStartTop, header,
          labelTermsAndConditions, llLogos, rvLeaderboard, tvLeaderboardInfoTitle,
          tvTermsAndConditions);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; an id unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
