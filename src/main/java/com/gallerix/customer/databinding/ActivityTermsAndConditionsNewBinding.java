/*
 * Binds the newer terms and conditions layout to typed fields: an app bar with a back image and a
 * title, a tab layout, a progress bar container, a text view for content, and a WebView. Both
 * inflate methods inflate the layout and pass its root to bind, which finds all seven children by
 * ID and calls the private constructor. getRoot returns the ConstraintLayout root. There are no
 * nested bindings here: each field is a plain view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gallerix.customer.R;

public final class ActivityTermsAndConditionsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final FrameLayout progressbarContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvForTextContent;

  @NonNull
  public final WebView wvTermsAndConditions;

  /**
   * Private so only bind builds an instance; it stores the views bind found without further
   * checks.
   */
  private ActivityTermsAndConditionsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView goBack,
      @NonNull FrameLayout progressbarContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull TextView tvForTextContent,
      @NonNull WebView wvTermsAndConditions) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.goBack = goBack;
    this.progressbarContainer = progressbarContainer;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvForTextContent = tvForTextContent;
    this.wvTermsAndConditions = wvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the inflated root, not the parent, is what gets
    // bound; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id holding the ID just searched, so only
    // the first missing view in this order is named.
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Two layout IDs, go_back and progressbar_container, use underscores while their fields are
      // camelCase, so search the layout by the ID, not the field name.
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.progressbar_container;
      FrameLayout progressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvForTextContent;
      TextView tvForTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForTextContent == null) {
        break missingId;
      }

      id = R.id.wvTermsAndConditions;
      WebView wvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityTermsAndConditionsNewBinding((ConstraintLayout) rootView, appbar, goBack,
          progressbarContainer, tabLayout, title, tvForTextContent, wvTermsAndConditions);
    }
    // Turns the failed ID into its package:id/entry name; for example, a missing WebView gives a
    // message ending in id/wvTermsAndConditions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
