/*
 * Binds the item_address layout: a ConstraintLayout root holding an icon container, two images, a
 * layout for the name, and three text views for name, address and favorite. Both inflate overloads
 * build the tree and then call bind. bind resolves seven children by id in declaration order and
 * builds the binding only when all of them are present. Otherwise it throws an exception that
 * names the first missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with this id in the layout must be one, or the lookup
   * cast fails.
   */
  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivFavoriteAddress;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvName;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout iconLayout,
      @NonNull ImageView ivFavoriteAddress, @NonNull ImageView ivIcon,
      @NonNull LinearLayout nameLayout, @NonNull TextView tvAddress, @NonNull TextView tvFavorite,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivFavoriteAddress = ivFavoriteAddress;
    this.ivIcon = ivIcon;
    this.nameLayout = nameLayout;
    this.tvAddress = tvAddress;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the parent supplies layout params only. A true attachToParent then
    // calls addView itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is used as a single exit for any failed lookup. id still holds the id
    // being searched, so the message after the block names the right view. The order is
    // iconLayout, ivFavoriteAddress, ivIcon, nameLayout, tvAddress, tvFavorite, tvName.
    missingId: {
      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivFavoriteAddress;
      ImageView ivFavoriteAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteAddress == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ItemAddressBinding((ConstraintLayout) rootView, iconLayout, ivFavoriteAddress,
          ivIcon, nameLayout, tvAddress, tvFavorite, tvName);
    }
    // getResourceName maps the int id to its "package:type/name" form, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
