/*
 * Wraps the error_load_view layout, whose root is a ConstraintLayout holding a title text and a
 * repeat-load text. inflate creates the view tree and passes its root to bind. bind can also be
 * called directly on a view that already exists, as FragmentEditPaymentDialogBinding does for its
 * nested error view. bind looks up the two text views in order and throws NullPointerException
 * naming the first id that is absent.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ErrorLoadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is not a separate child, so errorLoadView and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout errorLoadView;

  @NonNull
  public final TextView tvErrorLoadTitle;

  @NonNull
  public final TextView tvRepeatLoad;

  private ErrorLoadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLoadView, @NonNull TextView tvErrorLoadTitle,
      @NonNull TextView tvRepeatLoad) {
    this.rootView = rootView;
    this.errorLoadView = errorLoadView;
    this.tvErrorLoadTitle = tvErrorLoadTitle;
    this.tvRepeatLoad = tvRepeatLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.error_load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for this field, so this step can never break out. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout errorLoadView = (ConstraintLayout) rootView;

      id = R.id.tvErrorLoadTitle;
      TextView tvErrorLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoadTitle == null) {
        break missingId;
      }

      // This is reached only after the title was found, so a failure here reports
      // R.id.tvRepeatLoad.
      id = R.id.tvRepeatLoad;
      TextView tvRepeatLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoad == null) {
        break missingId;
      }

      return new ErrorLoadViewBinding((ConstraintLayout) rootView, errorLoadView,
          tvErrorLoadTitle, tvRepeatLoad);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
