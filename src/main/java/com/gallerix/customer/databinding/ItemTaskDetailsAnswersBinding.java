/*
 * Binds the item_task_details_answers layout, whose LinearLayout root holds a tvQuestion TextView
 * and an rvActionAnswer RecyclerView. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each required child by id and fails fast if any is absent, so every
 * public field is non-null after construction.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemTaskDetailsAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts the root itself into this field rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout layoutAnswerQuestion;

  @NonNull
  public final RecyclerView rvActionAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemTaskDetailsAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnswerQuestion, @NonNull RecyclerView rvActionAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.layoutAnswerQuestion = layoutAnswerQuestion;
    this.rvActionAnswer = rvActionAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_details_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsAnswersBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any child
    // lookup runs.
    LinearLayout layoutAnswerQuestion = (LinearLayout) rootView;

    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view. For
    // example, with rvActionAnswer present but tvQuestion absent, id is R.id.tvQuestion when the
    // message is built below.
    missingId: {
      id = R.id.rvActionAnswer;
      RecyclerView rvActionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvActionAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemTaskDetailsAnswersBinding((LinearLayout) rootView, layoutAnswerQuestion,
          rvActionAnswer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
