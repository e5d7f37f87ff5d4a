/*
 * Binds item_select_tasker_time, whose layout is a single TextView. bind checks the root for null,
 * casts it, and passes it as both root and tvTime, so getRoot and tvTime return the same view.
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

public final class ItemSelectTaskerTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same view as rootView.
   */
  @NonNull
  public final TextView tvTime;

  private ItemSelectTaskerTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTaskerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTaskerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params, and the attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_select_tasker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTaskerTimeBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation does not reject a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the time view; a layout root of another class throws ClassCastException
    // here.
    TextView tvTime = (TextView) rootView;
    return new ItemSelectTaskerTimeBinding(tvTime, tvTime);
  }
}
