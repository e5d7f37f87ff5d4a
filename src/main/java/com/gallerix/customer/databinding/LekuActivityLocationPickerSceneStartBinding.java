/*
 * Binds the views of the leku_activity_location_picker_scene_start layout to typed fields so
 * callers need no repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id in a fixed order and stops at the first one
 * it cannot find, throwing an exception that carries that id's resource name. The root must be a
 * ConstraintLayout. It is exposed both through getRoot and through the constraint field, since no
 * separate lookup is made for it.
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

public final class LekuActivityLocationPickerSceneStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAccept;

  @NonNull
  public final FloatingActionButton btnFloatingAction;

  @NonNull
  public final FloatingActionButton btnSatellite;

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

  /**
   * Only bind calls this constructor, and only after every view has been checked non-null. Each
   * field holds a reference to a view in the tree, so changes made through a field appear on
   * screen.
   */
  private LekuActivityLocationPickerSceneStartBinding(@NonNull ConstraintLayout rootView,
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
  public static LekuActivityLocationPickerSceneStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container. The caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekuActivityLocationPickerSceneStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root rather than the parent. A
    // given parent is still used to build the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.leku_activity_location_picker_scene_start, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekuActivityLocationPickerSceneStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. That skips
    // the return and falls through to the throw below. Views are checked in this order, so if
    // btnAccept and resultlist are both absent, the error names btnAccept.
    missingId: {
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

      // The constraint field is the root itself, cast rather than looked up. A root of any other
      // type makes this cast throw ClassCastException before any later lookup runs.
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

      return new LekuActivityLocationPickerSceneStartBinding((ConstraintLayout) rootView, btnAccept,
          btnFloatingAction, btnSatellite, constraint, infoConstraint, labelAddresName,
          loadingProgressBar, locationInfo, resultlist);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
