/*
 * Binds the second intro layout, holding a Button, two image views and a title under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which finds
 * button, iv_1, iv_2 and tvTitle in that order and throws a NullPointerException naming the first
 * id not found.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentIntroLvl2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvTitle;

  private FragmentIntroLvl2Binding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroLvl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroLvl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-attach steps as the other bindings, so the binding's root is
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_intro_lvl_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroLvl2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Shares the ids iv_1, iv_2 and tvTitle with the first intro layout; because the lookup
      // covers only this rootView's children and their descendants, the two bindings do not pick
      // up each other's views as long as each is bound to its own inflated tree.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // children were found.
      return new FragmentIntroLvl2Binding((ConstraintLayout) rootView, button, iv1, iv2, tvTitle);
    }
    // Reached only through a break, with 'id' holding the first failing lookup: for example
    // R.id.iv_2 when button and iv_1 were found but iv_2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
