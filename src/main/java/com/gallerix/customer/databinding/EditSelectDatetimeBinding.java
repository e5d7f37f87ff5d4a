/*
 * Builds a typed handle over the edit_select_datetime layout that holds its time-of-day button and
 * a nested binding for the child view with id rvs. Both inflate overloads end in bind, so a
 * freshly inflated tree and an existing tree go through the same lookup. bind looks up each
 * required child by id in a fixed order. It throws NullPointerException naming the first id it
 * cannot find, so it never returns a binding with a missing view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class EditSelectDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectEditOrderTimeOfDay;

  @NonNull
  public final SelectTaskerDetailsDatetimesBinding rvs;

  private EditSelectDatetimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectEditOrderTimeOfDay, @NonNull SelectTaskerDetailsDatetimesBinding rvs
  ) {
    this.rootView = rootView;
    this.btnSelectEditOrderTimeOfDay = btnSelectEditOrderTimeOfDay;
    this.rvs = rvs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSelectDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSelectDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching is then done by hand, so attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.edit_select_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSelectDatetimeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the id whose lookup failed, and control
    // skips the return and reaches the throw.
    missingId: {
      id = R.id.btnSelectEditOrderTimeOfDay;
      Button btnSelectEditOrderTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectEditOrderTimeOfDay == null) {
        break missingId;
      }

      id = R.id.rvs;
      View rvs = ViewBindings.findChildViewById(rootView, id);
      if (rvs == null) {
        break missingId;
      }
      // The found view is handed to SelectTaskerDetailsDatetimesBinding.bind, and the binding it
      // returns, not the raw view, is stored in rvs.
      SelectTaskerDetailsDatetimesBinding binding_rvs = SelectTaskerDetailsDatetimesBinding.bind(rvs);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EditSelectDatetimeBinding((LinearLayout) rootView, btnSelectEditOrderTimeOfDay,
          binding_rvs);
    }
    // Turns the numeric id into its resource name for the message. For example, if rvs is absent,
    // the message ends with the full name of R.id.rvs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
