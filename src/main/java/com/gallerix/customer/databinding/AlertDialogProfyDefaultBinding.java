/*
 * Gives a dialog layout typed access to its views: inflate creates the layout with a
 * NestedScrollView root and passes it to bind. bind finds the close icon, negative and positive
 * buttons, message and title texts, and a WebView for HTML content by ID. Each view must be
 * present, so bind either returns an instance holding all of them or throws an exception naming
 * the first missing ID.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class AlertDialogProfyDefaultBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * A WebView placed alongside the plain message TextView; both are required, so the layout must
   * contain each under its ID.
   */
  @NonNull
  public final WebView webViewForHtmlContent;

  /**
   * Private so instances come only from bind, which has already null-checked every view.
   */
  private AlertDialogProfyDefaultBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnCloseDialog, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull WebView webViewForHtmlContent) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.webViewForHtmlContent = webViewForHtmlContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogProfyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogProfyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The manual addView below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_profy_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogProfyDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, once a lookup fails and the block is left, id still
    // holds the view that was not found. IDs after the first failure are never checked.
    missingId: {
      id = R.id.btnCloseDialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.webViewForHtmlContent;
      WebView webViewForHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewForHtmlContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, even when
      // all child lookups succeeded.
      return new AlertDialogProfyDefaultBinding((NestedScrollView) rootView, btnCloseDialog,
          btnNegative, btnPositive, tvDialogMessage, tvDialogTitle, webViewForHtmlContent);
    }
    // getResourceName turns the remembered ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
