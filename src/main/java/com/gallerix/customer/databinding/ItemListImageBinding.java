/*
 * Binds the item_list_image layout, whose root is a single RoundedImageView. bind skips any lookup
 * and exposes the root as iv, which is the same object getRoot returns.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerix.customer.R;

public final class ItemListImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemListImageBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImageBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is caught here and reported as a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // iv and rootView are the same view; a root that is not a RoundedImageView throws
    // ClassCastException.
    RoundedImageView iv = (RoundedImageView) rootView;
    return new ItemListImageBinding((RoundedImageView) rootView, iv);
  }
}
