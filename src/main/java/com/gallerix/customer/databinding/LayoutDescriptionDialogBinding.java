/*
 * Binds a dialog body made of a ConstraintLayout root holding one tvDescription text view. bind
 * casts the root, looks the text view up by id and throws a NullPointerException naming the id if
 * it is absent.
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

/**
 * The constructor is private, so instances come only from inflate or bind, and each final field is
 * set once.
 */
public final class LayoutDescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDescriptionDialog;

  @NonNull
  public final TextView tvDescription;

  private LayoutDescriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDescriptionDialog, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.layoutDescriptionDialog = layoutDescriptionDialog;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching waits for the flag, so the
    // same path serves detached use.
    View root = inflater.inflate(R.layout.layout_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescriptionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // layoutDescriptionDialog and getRoot return the same object.
      ConstraintLayout layoutDescriptionDialog = (ConstraintLayout) rootView;

      // tvDescription is the only lookup, so id always holds R.id.tvDescription when the block is
      // left.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new LayoutDescriptionDialogBinding((ConstraintLayout) rootView,
          layoutDescriptionDialog, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
