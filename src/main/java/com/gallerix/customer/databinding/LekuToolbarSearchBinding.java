/*
 * Binds the search toolbar layout leku_toolbar_search, whose root must be a Toolbar. Inflating
 * creates the tree and passes the root to bind. bind looks up the clear image, the search EditText
 * and the touch zone, in that order, and throws a NullPointerException naming the first one
 * absent. No lookup is made for mapSearchToolbar: it is the root itself, so getRoot and that field
 * return the same Toolbar.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class LekuToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView lekuClearSearchImage;

  @NonNull
  public final EditText lekuSearch;

  @NonNull
  public final LinearLayout lekuSearchTouchZone;

  @NonNull
  public final Toolbar mapSearchToolbar;

  private LekuToolbarSearchBinding(@NonNull Toolbar rootView,
      @NonNull ImageView lekuClearSearchImage, @NonNull EditText lekuSearch,
      @NonNull LinearLayout lekuSearchTouchZone, @NonNull Toolbar mapSearchToolbar) {
    this.rootView = rootView;
    this.lekuClearSearchImage = lekuClearSearchImage;
    this.lekuSearch = lekuSearch;
    this.lekuSearchTouchZone = lekuSearchTouchZone;
    this.mapSearchToolbar = mapSearchToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LekuToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The toolbar comes back detached and carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the Toolbar and not the parent. Any
    // attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.leku_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuToolbarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id pointing at the view that was
      // missing when the message is built below.
      id = R.id.leku_clear_search_image;
      ImageView lekuClearSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (lekuClearSearchImage == null) {
        break missingId;
      }

      id = R.id.leku_search;
      EditText lekuSearch = ViewBindings.findChildViewById(rootView, id);
      if (lekuSearch == null) {
        break missingId;
      }

      id = R.id.leku_search_touch_zone;
      LinearLayout lekuSearchTouchZone = ViewBindings.findChildViewById(rootView, id);
      if (lekuSearchTouchZone == null) {
        break missingId;
      }

      // mapSearchToolbar is the root itself, cast rather than searched for. A root that is not a
      // Toolbar throws ClassCastException here, after the three children were already found.
      Toolbar mapSearchToolbar = (Toolbar) rootView;

      return new LekuToolbarSearchBinding((Toolbar) rootView, lekuClearSearchImage, lekuSearch,
          lekuSearchTouchZone, mapSearchToolbar);
    }
    // Reached only through a break. The id is turned into its package:type/entry name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
