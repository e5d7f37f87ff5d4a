/*
 * Binds the item_answer_action layout, whose whole tree is a single TextView. Both the root field
 * and tvActionAnswer end up referring to that view. inflate builds the view and passes it to bind,
 * which only checks it for null and casts it.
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

public final class ItemAnswerActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final TextView tvActionAnswer;

  private ItemAnswerActionBinding(@NonNull TextView rootView, @NonNull TextView tvActionAnswer) {
    this.rootView = rootView;
    this.tvActionAnswer = tvActionAnswer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerActionBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups other bindings do. A null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvActionAnswer = (TextView) rootView;

    return new ItemAnswerActionBinding((TextView) rootView, tvActionAnswer);
  }
}
