/*
 * Binds the cleaning info dialog layout to typed fields for its button, description list and
 * title. inflate hands the root to bind, which checks the three views in order and builds the
 * object only when all are present.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds the views of the dialog_cleaning_info layout: a LinearLayout root with the title, the
 * description list and the close button.
 */
public final class DialogCleaningInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Only located here: this class sets no adapter or layout manager on the list, so the caller has
   * to supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCleaningInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull RecyclerView rvDescription, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvDescription = rvDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleaningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleaningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the dialog's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_cleaning_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleaningInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnCancel, rvDescription, tvDialogTitle; if both the list and the title are
    // missing, only rvDescription is named in the error.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCleaningInfoBinding((LinearLayout) rootView, btnCancel, rvDescription,
          tvDialogTitle);
    }
    // Reached only through a break. id still holds the failed lookup, so a missing title gives a
    // message ending in :id/tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
