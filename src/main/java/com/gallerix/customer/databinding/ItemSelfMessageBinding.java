/*
 * Binds the item_self_message layout: it inflates or takes a ConstraintLayout root, finds six
 * required children by id, and keeps them in final fields. Both inflate overloads end in bind, the
 * only place lookups happen. The first missing child stops bind with a NullPointerException naming
 * that id's resource, so any instance holds every view.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerix.customer.R;

public final class ItemSelfMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout must use that class for this id or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView labelSeen;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMsgTime;

  /**
   * A LinearLayout looked up like the others; it is not the root.
   */
  @NonNull
  public final LinearLayout viewGroupMessage;

  private ItemSelfMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView labelSeen, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvMsgTime,
      @NonNull LinearLayout viewGroupMessage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.labelSeen = labelSeen;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvMsgTime = tvMsgTime;
    this.viewGroupMessage = viewGroupMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. The attach below throws
    // NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.item_self_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, a layout without labelSeen passes
    // ivImage, stops at R.id.labelSeen and reports that name.
    missingId: {
      id = R.id.ivImage;
      // findChildViewById searches below the root only and returns null when nothing matches.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.labelSeen;
      TextView labelSeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeen == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.viewGroupMessage;
      LinearLayout viewGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMessage == null) {
        break missingId;
      }

      // The root cast comes last, so with a wrong root class all children are found before
      // ClassCastException is thrown.
      return new ItemSelfMessageBinding((ConstraintLayout) rootView, ivImage, labelSeen, tvDate,
          tvMessage, tvMsgTime, viewGroupMessage);
    }
    // Resolves the id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
