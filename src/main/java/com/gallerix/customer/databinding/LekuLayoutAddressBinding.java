/*
 * Holds the three TextViews of the leku_layout_address layout, whose root must be a LinearLayout.
 * The inflate overloads build the tree and hand its root to bind. bind looks up city, street and
 * zipCode in that order and throws a NullPointerException naming the first one it cannot find, so
 * a returned binding always holds all three views.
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

public final class LekuLayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView zipCode;

  private LekuLayoutAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView street, @NonNull TextView zipCode) {
    this.rootView = rootView;
    this.city = city;
    this.street = street;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LekuLayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuLayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leku_layout_address, parent, false);
    // Attaching after inflating keeps the return value as the new root. A true flag with a null
    // parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuLayoutAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.zipCode;
      TextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A missing child is therefore reported before
      // a wrong root type would raise ClassCastException.
      return new LekuLayoutAddressBinding((LinearLayout) rootView, city, street, zipCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
