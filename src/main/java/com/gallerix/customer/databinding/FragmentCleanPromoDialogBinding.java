/*
 * Binds the fragment_clean_promo_dialog layout, which holds a promo code input, its label and an
 * apply control. The root LinearLayout is also exposed as layoutPromoCode. inflate creates the
 * tree and passes it to bind, which finds the three children in order. A missing child makes bind
 * throw NullPointerException with that child's resource name, so no partial binding is ever
 * returned.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentCleanPromoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the apply control only needs to be a TextView or subclass in the layout.
   */
  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final TextView labelPromoCode;

  @NonNull
  public final LinearLayout layoutPromoCode;

  private FragmentCleanPromoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull EditText etPromoCode,
      @NonNull TextView labelPromoCode, @NonNull LinearLayout layoutPromoCode) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.etPromoCode = etPromoCode;
    this.labelPromoCode = labelPromoCode;
    this.layoutPromoCode = layoutPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent supplies layout params only, and addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_clean_promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanPromoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is button_apply while the field is buttonApply, so renaming one does not
      // rename the other.
      id = R.id.button_apply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      // Reached only after the apply control and input were found; if this label is absent,
      // R.id.labelPromoCode is reported.
      id = R.id.labelPromoCode;
      TextView labelPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoCode == null) {
        break missingId;
      }

      // No lookup here; the root itself is the layout field, so this step can only fail through
      // ClassCastException on a non-LinearLayout root.
      LinearLayout layoutPromoCode = (LinearLayout) rootView;

      // rootView and layoutPromoCode are the same view, passed in twice.
      return new FragmentCleanPromoDialogBinding((LinearLayout) rootView, buttonApply, etPromoCode,
          labelPromoCode, layoutPromoCode);
    }
    // On a break, id holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
