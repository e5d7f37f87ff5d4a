/*
 * Binds item_select_tasker_empty_time, a layout made of one TextView. bind checks the root for
 * null, casts it, and stores it both as the root and as tvEmptyTime, so those two references are
 * one view.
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

public final class ItemSelectTaskerEmptyTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final TextView tvEmptyTime;

  private ItemSelectTaskerEmptyTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmptyTime) {
    this.rootView = rootView;
    this.tvEmptyTime = tvEmptyTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTaskerEmptyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskerEmptyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_tasker_empty_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskerEmptyTimeBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, hence the explicit check naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is the text view. The cast throws
    // ClassCastException if the layout root is another class.
    TextView tvEmptyTime = (TextView) rootView;
    return new ItemSelectTaskerEmptyTimeBinding(tvEmptyTime, tvEmptyTime);
  }
}
