/*
 * Binds the WebView and ProgressBar of activity_faq under a ConstraintLayout root. bind looks them
 * up in that order and throws, naming the first one absent; otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for activity_faq: the help page's WebView and its loading bar.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView faqView;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull WebView faqView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.faqView = faqView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a non-null parent is needed whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the failed lookup, for example R.id.progressbar
    // when only the loading bar is absent.
    missingId: {
      id = R.id.faqView;
      // faqView must be a WebView; another class under that id throws ClassCastException at this
      // assignment.
      WebView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root cast assumes the root of activity_faq is a ConstraintLayout; another type throws
      // ClassCastException here.
      return new ActivityFaqBinding((ConstraintLayout) rootView, faqView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
