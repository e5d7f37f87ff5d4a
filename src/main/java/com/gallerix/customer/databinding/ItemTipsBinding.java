/*
 * Binds the item_tips layout, whose root is a single TextView exposed both through getRoot and as
 * tipOfferAmount. Both inflate overloads end in bind.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tipOfferAmount;

  private ItemTipsBinding(@NonNull TextView rootView, @NonNull TextView tipOfferAmount) {
    this.rootView = rootView;
    this.tipOfferAmount = tipOfferAmount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tipOfferAmount and rootView refer to the same TextView, so text set through either shows on
    // the item. A root that is not a TextView throws ClassCastException.
    TextView tipOfferAmount = (TextView) rootView;

    return new ItemTipsBinding((TextView) rootView, tipOfferAmount);
  }
}
