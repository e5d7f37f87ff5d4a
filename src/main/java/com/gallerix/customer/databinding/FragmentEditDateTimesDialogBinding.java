/*
 * Wraps the fragment_edit_date_times_dialog layout, whose FrameLayout root has no child fields, so
 * the binding exposes only that root. inflate creates the tree and passes it to bind, which checks
 * it for null and casts it.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class FragmentEditDateTimesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEditDateTimesDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDateTimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDateTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_edit_date_times_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDateTimesDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. This explicit check makes a null
    // root fail here instead of producing a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException.
    return new FragmentEditDateTimesDialogBinding((FrameLayout) rootView);
  }
}
