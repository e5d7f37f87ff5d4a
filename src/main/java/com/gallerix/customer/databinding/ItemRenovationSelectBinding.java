/*
 * Binds the item_renovation_select layout, a CardView root holding a ConstraintLayout, a text view
 * and an icon. bind looks up three children by id in the order category_text, constraint_root,
 * icon, and throws, naming the first one not found. The fourth field is not a lookup but the root
 * itself, so renovationsSelectItemRoot and getRoot() return the same CardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemRenovationSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; it is set from the root cast in bind rather than found among the
   * root's children.
   */
  @NonNull
  public final CardView renovationsSelectItemRoot;

  private ItemRenovationSelectBinding(@NonNull CardView rootView, @NonNull TextView categoryText,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView icon,
      @NonNull CardView renovationsSelectItemRoot) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.constraintRoot = constraintRoot;
    this.icon = icon;
    this.renovationsSelectItemRoot = renovationsSelectItemRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenovationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenovationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renovation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenovationSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so a view whose id sits on the
      // root itself has to be taken by casting rootView instead.
      CardView renovationsSelectItemRoot = (CardView) rootView;

      return new ItemRenovationSelectBinding((CardView) rootView, categoryText, constraintRoot,
          icon, renovationsSelectItemRoot);
    }
    // getResourceName turns the failed id into its package:type/name form for the message. This
    // line is reached only through a break, so id is always one of the ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
