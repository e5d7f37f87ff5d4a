/*
 * Gives typed access to the coordinates, latitude and longitude TextViews of the
 * leku_layout_coordinates layout, whose root must be a LinearLayout. Callers either inflate a
 * fresh tree, which is then passed to bind, or call bind on a view they already have. bind fails
 * fast with a NullPointerException naming the first required id it cannot find.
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

public final class LekuLayoutCoordinatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coordinates;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  private LekuLayoutCoordinatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coordinates, @NonNull TextView latitude, @NonNull TextView longitude) {
    this.rootView = rootView;
    this.coordinates = coordinates;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LekuLayoutCoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. Placing getRoot() in the hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuLayoutCoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leku_layout_coordinates, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuLayoutCoordinatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If latitude and longitude are both absent, the
      // message names latitude, because the block is left at the first null.
      id = R.id.coordinates;
      TextView coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Any other root type throws ClassCastException even
      // though every child was found.
      return new LekuLayoutCoordinatesBinding((LinearLayout) rootView, coordinates, latitude,
          longitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
