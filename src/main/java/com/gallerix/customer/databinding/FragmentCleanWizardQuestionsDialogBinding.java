/*
 * Binds the fragment_clean_wizard_questions_dialog layout, which holds a continue control, an
 * open-page button, a services list, a selection label and a main title. The inflate overloads
 * inflate detached, attach only on request, and pass the root to bind. bind resolves the five
 * children by id in a fixed sequence. The first miss throws NullPointerException naming that id,
 * and only a fully resolved tree produces a binding whose root is cast to LinearLayout.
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

public final class FragmentCleanWizardQuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, so the view with this id must be a RelativeLayout or a subclass for the
   * lookup to succeed.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final Button openPage;

  @NonNull
  public final RecyclerView rvCleanServices;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final TextView tvCleanMainTitle;

  private FragmentCleanWizardQuestionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull Button openPage,
      @NonNull RecyclerView rvCleanServices, @NonNull TextView selectLabel,
      @NonNull TextView tvCleanMainTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.openPage = openPage;
    this.rvCleanServices = rvCleanServices;
    this.selectLabel = selectLabel;
    this.tvCleanMainTitle = tvCleanMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanWizardQuestionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanWizardQuestionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done explicitly so both overloads share
    // one path through bind.
    View root = inflater.inflate(R.layout.fragment_clean_wizard_questions_dialog, parent, false);
    // Passing true together with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanWizardQuestionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block gives every lookup one shared exit to the throw below.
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

      // Example: if only rvCleanServices is missing, the first two lookups succeed, the break
      // happens here with id equal to R.id.rvCleanServices, and the last two views are not
      // searched.
      id = R.id.rvCleanServices;
      RecyclerView rvCleanServices = ViewBindings.findChildViewById(rootView, id);
      if (rvCleanServices == null) {
        break missingId;
      }

      id = R.id.selectLabel;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all five views were found.
      id = R.id.tvCleanMainTitle;
      TextView tvCleanMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanMainTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only after every lookup passed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new FragmentCleanWizardQuestionsDialogBinding((LinearLayout) rootView, btnContinue,
          openPage, rvCleanServices, selectLabel, tvCleanMainTitle);
    }
    // Builds the message from the resource name of the id that failed, not from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
