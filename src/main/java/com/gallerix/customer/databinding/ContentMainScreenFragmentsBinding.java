/*
 * Binds content_main_screen_fragments, whose views are inflated directly into a caller-supplied
 * parent that then serves as the root. bind looks up the five FrameLayouts it exposes
 * (guestBlockedContainer, homeContainer, mainHomeContainer, ordersContainer and profileContainer)
 * under that parent. Unlike bindings with a fixed root class, the root stays a plain View. There
 * is also no overload without a parent, since the layout needs one to be inflated into.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ContentMainScreenFragmentsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created from the layout, so getRoot returns
   * that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout guestBlockedContainer;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final FrameLayout mainHomeContainer;

  @NonNull
  public final FrameLayout ordersContainer;

  @NonNull
  public final FrameLayout profileContainer;

  private ContentMainScreenFragmentsBinding(@NonNull View rootView,
      @NonNull FrameLayout guestBlockedContainer, @NonNull FrameLayout homeContainer,
      @NonNull FrameLayout mainHomeContainer, @NonNull FrameLayout ordersContainer,
      @NonNull FrameLayout profileContainer) {
    this.rootView = rootView;
    this.guestBlockedContainer = guestBlockedContainer;
    this.homeContainer = homeContainer;
    this.mainHomeContainer = mainHomeContainer;
    this.ordersContainer = ordersContainer;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainScreenFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but the check still runs. A null parent therefore fails
    // with a message naming it rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent whenever parent is non-null.
    // There is no separate attach step, and the return value is not needed.
    inflater.inflate(R.layout.content_main_screen_fragments, parent);
    // bind receives the parent, so lookups cover every child of the parent, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ContentMainScreenFragmentsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guestBlockedContainer;
      FrameLayout guestBlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestBlockedContainer == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.mainHomeContainer;
      FrameLayout mainHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.ordersContainer;
      FrameLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View, so any parent type can act as root
      // here.
      return new ContentMainScreenFragmentsBinding(rootView, guestBlockedContainer, homeContainer,
          mainHomeContainer, ordersContainer, profileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
