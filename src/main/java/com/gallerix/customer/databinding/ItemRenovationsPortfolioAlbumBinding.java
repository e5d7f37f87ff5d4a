/*
 * Binds the item_renovations_portfolio_album layout, a CardView with three ImageViews, a TextView
 * and a nested CardView. An instance is made only in bind, which takes the views in the order
 * album_image_1, album_image_2, album_image_3, how_many_more_photos, more_count_container and
 * stops at the first one not found. inflate creates the tree from the layout resource and hands
 * its root to bind, optionally adding it to a parent first.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemRenovationsPortfolioAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView albumImage1;

  @NonNull
  public final ImageView albumImage2;

  @NonNull
  public final ImageView albumImage3;

  @NonNull
  public final TextView howManyMorePhotos;

  /**
   * A CardView nested inside the root CardView. Unlike the root, which is reachable only through
   * getRoot(), it is a child found by id.
   */
  @NonNull
  public final CardView moreCountContainer;

  private ItemRenovationsPortfolioAlbumBinding(@NonNull CardView rootView,
      @NonNull ImageView albumImage1, @NonNull ImageView albumImage2,
      @NonNull ImageView albumImage3, @NonNull TextView howManyMorePhotos,
      @NonNull CardView moreCountContainer) {
    this.rootView = rootView;
    this.albumImage1 = albumImage1;
    this.albumImage2 = albumImage2;
    this.albumImage3 = albumImage3;
    this.howManyMorePhotos = howManyMorePhotos;
    this.moreCountContainer = moreCountContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenovationsPortfolioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, since the inflater has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenovationsPortfolioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renovations_portfolio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenovationsPortfolioAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id. A
    // successful pass returns from inside the block, so the throw below runs only on failure.
    missingId: {
      id = R.id.album_image_1;
      ImageView albumImage1 = ViewBindings.findChildViewById(rootView, id);
      if (albumImage1 == null) {
        break missingId;
      }

      id = R.id.album_image_2;
      ImageView albumImage2 = ViewBindings.findChildViewById(rootView, id);
      if (albumImage2 == null) {
        break missingId;
      }

      id = R.id.album_image_3;
      ImageView albumImage3 = ViewBindings.findChildViewById(rootView, id);
      if (albumImage3 == null) {
        break missingId;
      }

      id = R.id.how_many_more_photos;
      TextView howManyMorePhotos = ViewBindings.findChildViewById(rootView, id);
      if (howManyMorePhotos == null) {
        break missingId;
      }

      id = R.id.more_count_container;
      CardView moreCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreCountContainer == null) {
        break missingId;
      }

      return new ItemRenovationsPortfolioAlbumBinding((CardView) rootView, albumImage1, albumImage2,
          albumImage3, howManyMorePhotos, moreCountContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
