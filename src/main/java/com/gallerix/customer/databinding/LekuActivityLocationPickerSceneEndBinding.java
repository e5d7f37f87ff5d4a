/*
 * Binds leku_activity_location_picker_scene_end. It shares most ids with the
 * LekuActivityLocationPickerBinding layout but has no save button or included toolbar section, and
 * it exposes its root a second time as constraint. inflate inflates the layout and passes it to
 * bind. bind looks up eight children by id in field order, throws on the first absent one with its
 * resource name, and otherwise casts the root and builds the binding.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerix.customer.R;

public final class LekuActivityLocationPickerSceneEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAccept;

  @NonNull
  public final FloatingActionButton btnFloatingAction;

  @NonNull
  public final FloatingActionButton btnSatellite;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout infoConstraint;

  @NonNull
  public final TextView labelAddresName;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FrameLayout locationInfo;

  @NonNull
  public final ListView resultlist;

  private LekuActivityLocationPickerSceneEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAccept, @NonNull FloatingActionButton btnFloatingAction,
      @NonNull FloatingActionButton btnSatellite, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout infoConstraint, @NonNull TextView labelAddresName,
      @NonNull ProgressBar loadingProgressBar, @NonNull FrameLayout locationInfo,
      @NonNull ListView resultlist) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnFloatingAction = btnFloatingAction;
    this.btnSatellite = btnSatellite;
    this.constraint = constraint;
    this.infoConstraint = infoConstraint;
    this.labelAddresName = labelAddresName;
    this.loadingProgressBar = loadingProgressBar;
    this.locationInfo = locationInfo;
    this.resultlist = resultlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LekuActivityLocationPickerSceneEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuActivityLocationPickerSceneEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent here; addView attaches the view when the
    // flag is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.leku_activity_location_picker_scene_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuActivityLocationPickerSceneEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Order decides the error: the three floating action buttons are checked first, so a layout
      // missing one of them and also later views reports the button.
      id = R.id.btnAccept;
      FloatingActionButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnFloatingAction;
      FloatingActionButton btnFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.btnSatellite;
      FloatingActionButton btnSatellite = ViewBindings.findChildViewById(rootView, id);
      if (btnSatellite == null) {
        break missingId;
      }

      // The root is cast here instead of searched, because findChildViewById looks only below it;
      // a root of another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.infoConstraint;
      ConstraintLayout infoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraint == null) {
        break missingId;
      }

      id = R.id.labelAddresName;
      TextView labelAddresName = ViewBindings.findChildViewById(rootView, id);
      if (labelAddresName == null) {
        break missingId;
      }

      // The resource ids loading_progress_bar and location_info keep underscores, so code using
      // R.id must spell them that way, while this binding exposes them as loadingProgressBar and
      // locationInfo.
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.location_info;
      FrameLayout locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.resultlist;
      ListView resultlist = ViewBindings.findChildViewById(rootView, id);
      if (resultlist == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the three FloatingActionButtons, would still compile but bind the wrong views.
      return new LekuActivityLocationPickerSceneEndBinding((ConstraintLayout) rootView, btnAccept,
          btnFloatingAction, btnSatellite, constraint, infoConstraint, labelAddresName,
          loadingProgressBar, locationInfo, resultlist);
    }
    // The message names the first missing view, for example
    // "com.gallerix.customer:id/infoConstraint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
