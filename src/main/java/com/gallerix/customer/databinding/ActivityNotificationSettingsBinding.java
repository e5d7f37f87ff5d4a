/*
 * Binds the notification settings layout: two row containers, two SwitchCompat toggles, a back
 * button and a FrameLayout header, under a ConstraintLayout root. The inflate methods inflate the
 * layout and pass its root to bind, which finds each child by id in order and throws a
 * NullPointerException naming the first missing one. The root also appears as the field main, so
 * main and getRoot() return the same object.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout InformationMessages;

  @NonNull
  public final LinearLayout MarketingMessages;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout header;

  /**
   * Same object as rootView, so setting properties on main changes the root that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwitchCompat switchInfoNotifications;

  @NonNull
  public final SwitchCompat switchMarketingNotifications;

  private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout InformationMessages, @NonNull LinearLayout MarketingMessages,
      @NonNull ImageView btnBack, @NonNull FrameLayout header, @NonNull ConstraintLayout main,
      @NonNull SwitchCompat switchInfoNotifications,
      @NonNull SwitchCompat switchMarketingNotifications) {
    this.rootView = rootView;
    this.InformationMessages = InformationMessages;
    this.MarketingMessages = MarketingMessages;
    this.btnBack = btnBack;
    this.header = header;
    this.main = main;
    this.switchInfoNotifications = switchInfoNotifications;
    this.switchMarketingNotifications = switchMarketingNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from parent while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.InformationMessages;
      LinearLayout InformationMessages = ViewBindings.findChildViewById(rootView, id);
      if (InformationMessages == null) {
        break missingId;
      }

      id = R.id.MarketingMessages;
      LinearLayout MarketingMessages = ViewBindings.findChildViewById(rootView, id);
      if (MarketingMessages == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // main is not looked up but taken from rootView itself, so it needs no null check; the cast
      // needs the root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switchInfoNotifications;
      // Typed as the androidx SwitchCompat, so the layout must declare that class for these
      // toggles; a plain Switch would fail the assignment with ClassCastException.
      SwitchCompat switchInfoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchInfoNotifications == null) {
        break missingId;
      }

      id = R.id.switchMarketingNotifications;
      SwitchCompat switchMarketingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketingNotifications == null) {
        break missingId;
      }

      // rootView is cast twice, once for main and once for the root field, so both receive the
      // same ConstraintLayout.
      return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView,
          InformationMessages, MarketingMessages, btnBack, header, main, switchInfoNotifications,
          switchMarketingNotifications);
    }
    // Because main needs no lookup, only the six looked-up ids can appear in this message, for
    // example R.id.switchInfoNotifications when that switch is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
