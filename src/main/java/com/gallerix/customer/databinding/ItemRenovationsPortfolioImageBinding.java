/*
 * Binds the item_renovations_portfolio_image layout: a CardView root holding three ImageViews for
 * the image, a foreground state and a selected border. bind resolves the three children by id and
 * returns an instance only when all exist. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first id not found.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemRenovationsPortfolioImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageForegroundState;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView selectedBorder;

  private ItemRenovationsPortfolioImageBinding(@NonNull CardView rootView,
      @NonNull ImageView imageForegroundState, @NonNull ImageView imageItem,
      @NonNull ImageView selectedBorder) {
    this.rootView = rootView;
    this.imageForegroundState = imageForegroundState;
    this.imageItem = imageItem;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenovationsPortfolioImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenovationsPortfolioImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the steps in order: the
    // view is built and given parent's layout params before it is added, and bind then runs on the
    // root either way.
    View root = inflater.inflate(R.layout.item_renovations_portfolio_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenovationsPortfolioImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order, and the block is left at the first null. If both
      // image_item and selected_border were missing, the message would name only image_item.
      id = R.id.image_foreground_state;
      ImageView imageForegroundState = ViewBindings.findChildViewById(rootView, id);
      if (imageForegroundState == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.selected_border;
      ImageView selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      return new ItemRenovationsPortfolioImageBinding((CardView) rootView, imageForegroundState,
          imageItem, selectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
