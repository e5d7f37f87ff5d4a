/*
 * Binds the item_renovations_answer_regular layout: a CardView root with a ConstraintLayout and a
 * TextView inside. Its field names and lookup order match the renovation select item, but it has
 * no icon field. bind requires both children and otherwise throws NullPointerException with the
 * missing id's resource name.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemRenovationsAnswerRegularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Holds the root CardView again, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final CardView renovationsSelectItemRoot;

  private ItemRenovationsAnswerRegularBinding(@NonNull CardView rootView,
      @NonNull TextView categoryText, @NonNull ConstraintLayout constraintRoot,
      @NonNull CardView renovationsSelectItemRoot) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.constraintRoot = constraintRoot;
    this.renovationsSelectItemRoot = renovationsSelectItemRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenovationsAnswerRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenovationsAnswerRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root is detached but already carries layout
    // params generated from parent, so the caller can add it later.
    View root = inflater.inflate(R.layout.item_renovations_answer_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenovationsAnswerRegularBinding bind(@NonNull View rootView) {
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

      CardView renovationsSelectItemRoot = (CardView) rootView;

      // Both rootView and renovationsSelectItemRoot receive the same cast object. The cast fails
      // with ClassCastException if the root is not a CardView.
      return new ItemRenovationsAnswerRegularBinding((CardView) rootView, categoryText,
          constraintRoot, renovationsSelectItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
