/*
 * Binds item_windows_cleaning_wizard, a layout made of one TextView that serves as both root and
 * tvWizardAnswer. The inflate overloads inflate it and defer to bind, which only rejects null and
 * casts.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemWindowsCleaningWizardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWizardAnswer;

  private ItemWindowsCleaningWizardBinding(@NonNull TextView rootView,
      @NonNull TextView tvWizardAnswer) {
    this.rootView = rootView;
    this.tvWizardAnswer = tvWizardAnswer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowsCleaningWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowsCleaningWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_windows_cleaning_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowsCleaningWizardBinding bind(@NonNull View rootView) {
    // This check is needed because a null root would pass the TextView cast unnoticed. The
    // NullPointerException carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the answer text view is the root itself, so a root of another type
    // throws ClassCastException.
    TextView tvWizardAnswer = (TextView) rootView;

    return new ItemWindowsCleaningWizardBinding((TextView) rootView, tvWizardAnswer);
  }
}
