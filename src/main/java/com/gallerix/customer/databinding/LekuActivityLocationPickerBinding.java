/*
 * Binds the location picker screen layout: three floating action buttons, a save button, an info
 * panel with its label, a progress bar, a frame, a result list and an included toolbar search
 * section. bind walks ten ids in field order, stops at the first missing one and reports its
 * resource name. The section found under id leku is passed to LekuToolbarSearchBinding.bind and
 * stored as that binding, not as a raw view. inflate inflates leku_activity_location_picker and
 * delegates to bind.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LekuActivityLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAccept;

  @NonNull
  public final FloatingActionButton btnFloatingAction;

  @NonNull
  public final FloatingActionButton btnSatellite;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout infoConstraint;

  @NonNull
  public final TextView labelAddresName;

  /**
   * Nested binding of the included section; its children are reached through this object, not as
   * fields of the outer binding.
   */
  @NonNull
  public final LekuToolbarSearchBinding leku;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FrameLayout locationInfo;

  @NonNull
  public final ListView resultlist;

  private LekuActivityLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAccept, @NonNull FloatingActionButton btnFloatingAction,
      @NonNull FloatingActionButton btnSatellite, @NonNull Button btnSave,
      @NonNull ConstraintLayout infoConstraint, @NonNull TextView labelAddresName,
      @NonNull LekuToolbarSearchBinding leku, @NonNull ProgressBar loadingProgressBar,
      @NonNull FrameLayout locationInfo, @NonNull ListView resultlist) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnFloatingAction = btnFloatingAction;
    this.btnSatellite = btnSatellite;
    this.btnSave = btnSave;
    this.infoConstraint = infoConstraint;
    this.labelAddresName = labelAddresName;
    this.leku = leku;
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
  public static LekuActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; passing true requires a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.leku_activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuActivityLocationPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The first missing id wins: with btnAccept and resultlist both absent, the message names
      // btnAccept.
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

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.leku;
      // It is looked up as a plain View first, so a missing include is reported under id leku
      // before any nested binding is tried.
      View leku = ViewBindings.findChildViewById(rootView, id);
      if (leku == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method unchanged, because
      // it is outside the labelled break-out path.
      LekuToolbarSearchBinding binding_leku = LekuToolbarSearchBinding.bind(leku);

      // The resource name uses underscores while the field name is camelCase. A miss reports, for
      // example, "com.gallerix.customer:id/loading_progress_bar".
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

      // binding_leku is passed rather than the raw leku view, matching the field type; the root is
      // cast here after every lookup has passed.
      return new LekuActivityLocationPickerBinding((ConstraintLayout) rootView, btnAccept,
          btnFloatingAction, btnSatellite, btnSave, infoConstraint, labelAddresName, binding_leku,
          loadingProgressBar, locationInfo, resultlist);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message shows
    // a name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
