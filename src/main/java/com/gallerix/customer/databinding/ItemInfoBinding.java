/*
 * Binds the item_info layout, a ConstraintLayout with a dot image and an info text, to two typed
 * fields. Both inflate overloads go through bind. bind looks up dot first and then info, and
 * throws naming whichever is missing first.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dot is a CircleImageView, so a layout that changes its view type for this id would give a
   * wrong cast rather than a null result.
   */
  @NonNull
  public final CircleImageView dot;

  @NonNull
  public final TextView info;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView dot,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.dot = dot;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself when attachToParent is true, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot;
      CircleImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ItemInfoBinding((ConstraintLayout) rootView, dot, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, the message names dot, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
