/*
 * Ties the dialog_rate layout to three TextView fields and its LinearLayout root. Callers either
 * inflate a new tree, optionally adding it to a parent, or pass an existing root to bind. Both
 * paths end in bind, which checks cancelDialog first and the two rating views after it, in
 * declaration order.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Binding for the dialog_rate layout; every field is required, so bind fails on the first missing id.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView rateOnFacebook;

  @NonNull
  public final TextView rateOnGooglePlay;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDialog, @NonNull TextView rateOnFacebook, @NonNull TextView rateOnGooglePlay) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.rateOnFacebook = rateOnFacebook;
    this.rateOnGooglePlay = rateOnGooglePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the addView below makes the root a child of parent only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelDialog;
      // findChildViewById searches the descendants of rootView's children, not rootView itself, so
      // the root's own id never satisfies a lookup; a root that is not a ViewGroup makes every
      // lookup return null.
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.rateOnFacebook;
      TextView rateOnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rateOnFacebook == null) {
        break missingId;
      }

      id = R.id.rateOnGooglePlay;
      TextView rateOnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (rateOnGooglePlay == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new DialogRateBinding((LinearLayout) rootView, cancelDialog, rateOnFacebook, rateOnGooglePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
