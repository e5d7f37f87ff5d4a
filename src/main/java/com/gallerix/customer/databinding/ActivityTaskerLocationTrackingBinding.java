/*
 * Binds the tasker location tracking layout to typed fields, so callers reach its chat button,
 * avatar, labels, guideline and text views without repeated lookups. Both inflate methods inflate
 * the layout and hand its root to bind. bind resolves each of the nine required children by ID and
 * passes them to the private constructor, and getRoot returns the inflated root. An instance
 * exists only when all nine children are found, and its fields are final once set.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.HexaImageView;

public final class ActivityTaskerLocationTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final HexaImageView ivTaskerAvatar;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelTimeToArrivalMinutes;

  /**
   * A layout guideline, not a visible widget, yet bind treats it like the others: a layout without
   * this ID fails the whole bind.
   */
  @NonNull
  public final Guideline mapGL;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTaskerName;

  @NonNull
  public final TextView tvTaskerRating;

  @NonNull
  public final TextView tvTimeToArrival;

  /**
   * Private so that bind is the only way to build an instance; it stores what it is given without
   * checks, relying on bind to have rejected nulls.
   */
  private ActivityTaskerLocationTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabChat, @NonNull HexaImageView ivTaskerAvatar,
      @NonNull TextView labelLocation, @NonNull TextView labelTimeToArrivalMinutes,
      @NonNull Guideline mapGL, @NonNull TextView tvLocation, @NonNull TextView tvTaskerName,
      @NonNull TextView tvTaskerRating, @NonNull TextView tvTimeToArrival) {
    this.rootView = rootView;
    this.fabChat = fabChat;
    this.ivTaskerAvatar = ivTaskerAvatar;
    this.labelLocation = labelLocation;
    this.labelTimeToArrivalMinutes = labelTimeToArrivalMinutes;
    this.mapGL = mapGL;
    this.tvLocation = tvLocation;
    this.tvTaskerName = tvTaskerName;
    this.tvTaskerRating = tvTaskerRating;
    this.tvTimeToArrival = tvTimeToArrival;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskerLocationTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params; the caller
    // places getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskerLocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the attach is done by hand below, so the value returned is the
    // inflated root and not the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tasker_location_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskerLocationTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the ID
    // just searched, so only the first missing view is reported.
    missingId: {
      // Lookups run in a fixed order: if fabChat and ivTaskerAvatar are found but labelLocation is
      // not, the block exits with id equal to R.id.labelLocation and the later six lookups never
      // run.
      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivTaskerAvatar;
      HexaImageView ivTaskerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskerAvatar == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.labelTimeToArrivalMinutes;
      TextView labelTimeToArrivalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeToArrivalMinutes == null) {
        break missingId;
      }

      id = R.id.mapGL;
      Guideline mapGL = ViewBindings.findChildViewById(rootView, id);
      if (mapGL == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTaskerName;
      TextView tvTaskerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerName == null) {
        break missingId;
      }

      id = R.id.tvTaskerRating;
      TextView tvTaskerRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerRating == null) {
        break missingId;
      }

      id = R.id.tvTimeToArrival;
      TextView tvTimeToArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToArrival == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityTaskerLocationTrackingBinding((ConstraintLayout) rootView, fabChat,
          ivTaskerAvatar, labelLocation, labelTimeToArrivalMinutes, mapGL, tvLocation, tvTaskerName,
          tvTaskerRating, tvTimeToArrival);
    }
    // getResourceName gives the full name in the form package:id/entry, so in the case above the
    // message ends in id/labelLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
