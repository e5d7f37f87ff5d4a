/*
 * Binds the item_type_notification_settings row, a FrameLayout root with a SwitchCompat checkBox,
 * a divider view and a tvLabel TextView. The inflate overloads inflate the layout, optionally add
 * it to parent, and call bind. bind resolves the three children by id in a fixed order and throws
 * on the first one missing, so all fields are non-null once constructed.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemTypeNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLabel;

  private ItemTypeNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat checkBox, @NonNull View divider, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. Attaching happens below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The order is checkBox, divider, tvLabel. For example, if checkBox and divider exist but
    // tvLabel does not, id holds R.id.tvLabel at the break and its resource name goes into the
    // message.
    missingId: {
      id = R.id.checkBox;
      SwitchCompat checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemTypeNotificationSettingsBinding((FrameLayout) rootView, checkBox, divider,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
