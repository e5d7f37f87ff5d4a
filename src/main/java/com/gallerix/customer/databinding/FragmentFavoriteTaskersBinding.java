/*
 * Binds the favourite-taskers layout by looking up each required child view by id once and keeping
 * the results in final fields. Either inflate overload inflates the layout and hands the new root
 * to bind. bind checks the nine ids in a fixed order and builds the binding only when all of them
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
 * Callers then read views through the public fields and the layout root through getRoot, with no
 * further findViewById calls.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds no state beyond the references captured at bind time, so a binding stays tied to the one
 * view tree it was built from; a second inflation needs a new binding.
 */
public final class FragmentFavoriteTaskersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Empty;

  @NonNull
  public final FrameLayout SwipeToDeleteInstruction;

  @NonNull
  public final ImageView btnCloseSwipeToDeleteInstructions;

  @NonNull
  public final TextView btnIUnderstandSwipeToDeleteInstructions;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout labelTextProfy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvTaskers;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentFavoriteTaskersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Empty, @NonNull FrameLayout SwipeToDeleteInstruction,
      @NonNull ImageView btnCloseSwipeToDeleteInstructions,
      @NonNull TextView btnIUnderstandSwipeToDeleteInstructions, @NonNull ImageView goBack,
      @NonNull ConstraintLayout header, @NonNull LinearLayout labelTextProfy,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvTaskers) {
    this.rootView = rootView;
    this.Empty = Empty;
    this.SwipeToDeleteInstruction = SwipeToDeleteInstruction;
    this.btnCloseSwipeToDeleteInstructions = btnCloseSwipeToDeleteInstructions;
    this.btnIUnderstandSwipeToDeleteInstructions = btnIUnderstandSwipeToDeleteInstructions;
    this.goBack = goBack;
    this.header = header;
    this.labelTextProfy = labelTextProfy;
    this.progress = progress;
    this.rvTaskers = rvTaskers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteTaskersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteTaskersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps
    // inflate returning the new root rather than the parent; the root is then attached by hand, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_favorite_taskers, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteTaskersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.Empty;
      // The lookup searches only rootView's children and their descendants, so a view with the
      // same id elsewhere in the window is not matched.
      TextView Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.SwipeToDeleteInstruction;
      FrameLayout SwipeToDeleteInstruction = ViewBindings.findChildViewById(rootView, id);
      if (SwipeToDeleteInstruction == null) {
        break missingId;
      }

      id = R.id.btnCloseSwipeToDeleteInstructions;
      ImageView btnCloseSwipeToDeleteInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSwipeToDeleteInstructions == null) {
        break missingId;
      }

      id = R.id.btnIUnderstandSwipeToDeleteInstructions;
      TextView btnIUnderstandSwipeToDeleteInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnIUnderstandSwipeToDeleteInstructions == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.labelTextProfy;
      LinearLayout labelTextProfy = ViewBindings.findChildViewById(rootView, id);
      if (labelTextProfy == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTaskers;
      RecyclerView rvTaskers = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskers == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException even though every child was found.
      return new FragmentFavoriteTaskersBinding((ConstraintLayout) rootView, Empty,
          SwipeToDeleteInstruction, btnCloseSwipeToDeleteInstructions,
          btnIUnderstandSwipeToDeleteInstructions, goBack, header, labelTextProfy, progress,
          rvTaskers);
    }
    // A missing Empty, for example, gives "Missing required view with ID:
    // com.gallerix.customer:id/Empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
