/*
 * Binds the fragment_clean_additional_service_dialog layout, which holds a continue control, an
 * open-page button, a list of additional services, a selection label and a title. inflate builds
 * the tree, optionally attaches it to a parent, and always finishes in bind. bind checks five ids
 * in a set order, and the first that cannot be found stops the process with a NullPointerException
 * carrying its resource name. A returned binding therefore always has every field non-null and the
 * root cast to LinearLayout.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentCleanAdditionalServiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, not a Button, so the view with this id must be a RelativeLayout or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final Button openPage;

  @NonNull
  public final RecyclerView rvCleanAdditionalServices;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final TextView tvCleanAdditionalTitle;

  private FragmentCleanAdditionalServiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull Button openPage,
      @NonNull RecyclerView rvCleanAdditionalServices, @NonNull TextView selectLabel,
      @NonNull TextView tvCleanAdditionalTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.openPage = openPage;
    this.rvCleanAdditionalServices = rvCleanAdditionalServices;
    this.selectLabel = selectLabel;
    this.tvCleanAdditionalTitle = tvCleanAdditionalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanAdditionalServiceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanAdditionalServiceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent only shaping layout params, and is attached
    // explicitly in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_clean_additional_service_dialog, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanAdditionalServiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups break to the same throw, and the value last written to id decides which
    // name is reported.
    missingId: {
      id = R.id.btnContinue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.openPage;
      Button openPage = ViewBindings.findChildViewById(rootView, id);
      if (openPage == null) {
        break missingId;
      }

      id = R.id.rvCleanAdditionalServices;
      RecyclerView rvCleanAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (rvCleanAdditionalServices == null) {
        break missingId;
      }

      // Worked case: with btnContinue, openPage and the list present but selectLabel absent, the
      // block breaks here with id equal to R.id.selectLabel, and tvCleanAdditionalTitle is never
      // searched.
      id = R.id.selectLabel;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalTitle;
      TextView tvCleanAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is only noticed once all five children
      // were found.
      return new FragmentCleanAdditionalServiceDialogBinding((LinearLayout) rootView, btnContinue,
          openPage, rvCleanAdditionalServices, selectLabel, tvCleanAdditionalTitle);
    }
    // getResourceName converts the integer id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
