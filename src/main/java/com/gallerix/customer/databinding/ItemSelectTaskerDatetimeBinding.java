/*
 * Binds item_select_tasker_datetime, whose whole layout is a single TextView. With no children to
 * find, bind only checks for null and casts the root, and getRoot returns that TextView.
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

public final class ItemSelectTaskerDatetimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectTaskerDatetimeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTaskerDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskerDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attach, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tasker_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskerDatetimeBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this check fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new ItemSelectTaskerDatetimeBinding((TextView) rootView);
  }
}
