/*
 * Binds custom_action_bar_for_menu: an ImageView btnHomeMenu and a TextView titleTextMenu under a
 * ConstraintLayout root. Control passes from inflate to bind. bind resolves the two children by
 * the ids btn_home_menu and title_text_menu, then either builds the binding or throws with the
 * missing id's resource name.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class CustomActionBarForMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHomeMenu;

  @NonNull
  public final TextView titleTextMenu;

  private CustomActionBarForMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHomeMenu, @NonNull TextView titleTextMenu) {
    this.rootView = rootView;
    this.btnHomeMenu = btnHomeMenu;
    this.titleTextMenu = titleTextMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarForMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarForMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false and attaching afterwards keeps the returned root as the inflated
    // ConstraintLayout, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.custom_action_bar_for_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then the parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarForMenuBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_home_menu is tried before title_text_menu, so when both are missing the error names
      // btn_home_menu.
      id = R.id.btn_home_menu;
      ImageView btnHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeMenu == null) {
        break missingId;
      }

      id = R.id.title_text_menu;
      TextView titleTextMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleTextMenu == null) {
        break missingId;
      }

      return new CustomActionBarForMenuBinding((ConstraintLayout) rootView, btnHomeMenu,
          titleTextMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
