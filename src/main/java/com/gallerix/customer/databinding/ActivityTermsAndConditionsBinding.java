/*
 * Binds the terms and conditions layout to typed fields: an accept button, an agree checkbox, a
 * content layout inside a nested scroll view, a markdown view, a floating scroll button, and
 * included error and progress layouts. inflate inflates the layout and passes its root to bind.
 * bind looks up all eight children by ID, wraps the two included layouts in their binding classes,
 * and hands everything to the private constructor. An instance exists only when every child is
 * found, and getRoot returns the ConstraintLayout root.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.markdownview.MarkdownView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerix.customer.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Held as the included layout's binding, not a View; bind wraps it partway through the lookups,
   * right after contentLayout.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final FloatingActionButton fabScrollBottom;

  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressViewBinding progress;

  /**
   * Private so only bind creates it. error and progress are separated by other arguments, so keep
   * this order in step with the call in bind.
   */
  private ActivityTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull CheckBox checkBoxAgree,
      @NonNull LinearLayout contentLayout, @NonNull ErrorLoadViewBinding error,
      @NonNull FloatingActionButton fabScrollBottom, @NonNull MarkdownView markdownView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressViewBinding progress) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.checkBoxAgree = checkBoxAgree;
    this.contentLayout = contentLayout;
    this.error = error;
    this.fabScrollBottom = fabScrollBottom;
    this.markdownView = markdownView;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned value the inflated root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw with id set to the ID just searched. For
    // example, with no markdownView, id ends as R.id.markdownView and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.fabScrollBottom;
      FloatingActionButton fabScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollBottom == null) {
        break missingId;
      }

      id = R.id.markdownView;
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The progress layout is looked up last, so its absence is reported only when the other
      // seven views are present.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      // Runs only after all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityTermsAndConditionsBinding((ConstraintLayout) rootView, btnAccept,
          checkBoxAgree, contentLayout, binding_error, fabScrollBottom, markdownView,
          nestedScrollView, binding_progress);
    }
    // The full resource name, package:id/entry, goes into the NullPointerException message so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
