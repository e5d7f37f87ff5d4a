/*
 * Gives typed, non-null access to the clean-additional-service layout under a LinearLayout root.
 * The inflate overloads create the view and pass it to bind(). bind() looks up five child ids in a
 * fixed order. It either returns a filled binding or throws, naming the first id it could not
 * find.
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

public final class ActivityCleanAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the continue control is a container rather than a Button.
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

  /**
   * Only bind() calls this, after all five lookups have returned non-null views.
   */
  private ActivityCleanAdditionalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull Button openPage,
      @NonNull RecyclerView rvCleanAdditionalServices,
      @NonNull TextView selectLabel, @NonNull TextView tvCleanAdditionalTitle) {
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
  public static ActivityCleanAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no LayoutParams are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; attaching through inflate would make it return
    // the parent, so the view is added manually when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_clean_additional_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanAdditionalServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first null lookup stores its id and breaks out of this block to the throw; if
    // btnContinue and selectLabel are both absent, only btnContinue is reported because it is
    // checked first.
    missingId: {
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        id = R.id.btnContinue;
        break missingId;
      }

      Button openPage = ViewBindings.findChildViewById(rootView, R.id.openPage);
      if (openPage == null) {
        id = R.id.openPage;
        break missingId;
      }

      // A view that exists but is not a RecyclerView triggers ClassCastException at this
      // assignment instead of the missing-view error.
      RecyclerView rvCleanAdditionalServices = ViewBindings.findChildViewById(rootView, R.id.rvCleanAdditionalServices);
      if (rvCleanAdditionalServices == null) {
        id = R.id.rvCleanAdditionalServices;
        break missingId;
      }

      TextView selectLabel = ViewBindings.findChildViewById(rootView, R.id.selectLabel);
      if (selectLabel == null) {
        id = R.id.selectLabel;
        break missingId;
      }

      TextView tvCleanAdditionalTitle = ViewBindings.findChildViewById(rootView, R.id.tvCleanAdditionalTitle);
      if (tvCleanAdditionalTitle == null) {
        id = R.id.tvCleanAdditionalTitle;
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the inflated layout has a different
      // root type.
      return new ActivityCleanAdditionalServiceBinding((LinearLayout) rootView, btnContinue,
          openPage, rvCleanAdditionalServices, selectLabel, tvCleanAdditionalTitle);
    }
    // Turns the id into a readable name, so a missing openPage gives a message ending in
    // package:id/openPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
