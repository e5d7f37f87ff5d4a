/*
 * Binds the activity_create_card layout: a WebView plus two included layouts, each wrapped in its
 * own binding. bind looks up the error view, then the progress view, then the WebView. For each
 * included view it hands the found view to that layout's own bind. The first id that is missing
 * stops the lookup and throws with its name. The root must be a FrameLayout.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityCreateCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view; its own fields are reached through it.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final WebView webView;

  private ActivityCreateCardBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLoadViewBinding error, @NonNull ProgressViewBinding progress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the FrameLayout, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorLoadViewBinding.bind runs on the found view before progress is looked up, so its own
      // binding work happens first.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.webView;
      // Last in the lookup order, so a missing WebView is reported only after both included
      // layouts have bound.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCreateCardBinding((FrameLayout) rootView, binding_error, binding_progress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
