/*
 * Binds the complaint details layout, rooted in a ScrollView, to typed fields for a send button
 * and three text inputs, each paired with its TextInputLayout wrapper. inflate creates the view
 * tree and hands it to bind. bind finds the seven children by ID in declaration order and builds
 * the instance through the private constructor. The first child it cannot find stops binding with
 * a NullPointerException that names that child.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallerix.customer.R;

public final class ActivityComplaintDetailsBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; bind gets it by casting the view passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText etComplaint;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputLayout tilComplaint;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilMessage;

  private ActivityComplaintDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText etComplaint, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etMessage, @NonNull TextInputLayout tilComplaint,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilMessage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComplaint = etComplaint;
    this.etDescription = etDescription;
    this.etMessage = etMessage;
    this.tilComplaint = tilComplaint;
    this.tilDescription = tilDescription;
    this.tilMessage = tilMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attach is false lets the inflater set up the root's layout params for
   * parent; the optional addView then attaches it, which needs a non-null parent.
   */
  @NonNull
  public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the failing ID here for the message after
    // the block.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComplaint;
      TextInputEditText etComplaint = ViewBindings.findChildViewById(rootView, id);
      if (etComplaint == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tilComplaint;
      TextInputLayout tilComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tilComplaint == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ScrollView or this cast
      // throws ClassCastException.
      return new ActivityComplaintDetailsBinding((ScrollView) rootView, btnSend, etComplaint,
          etDescription, etMessage, tilComplaint, tilDescription, tilMessage);
    }
    // Example: if the layout has no tilMessage, the first six lookups succeed, id ends as
    // R.id.tilMessage, and that resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
