/*
 * Gives typed access to ten child views of layout_google_map_location_picker: a button, two
 * TextViews, three CustomEditText fields, a ConstraintLayout, two TextInputLayouts and an
 * ImageView. inflate creates the tree and passes it to bind, which looks up the ten children by id
 * in a fixed order and builds the binding only if every one is present. The first absent child
 * stops the search, and its resource name goes into the thrown exception.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.CustomEditText;

public final class LayoutGoogleMapLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Declared as a TextView, unlike the three CustomEditText fields below.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final CustomEditText etAddressName;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final TextInputLayout layoutAddressName;

  @NonNull
  public final TextInputLayout layoutComment;

  @NonNull
  public final ImageView markMainAddress;

  /**
   * Every argument must be non-null; bind calls this only after each lookup has returned a view.
   */
  private LayoutGoogleMapLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull TextView etAddress, @NonNull CustomEditText etAddressName,
      @NonNull CustomEditText etComment, @NonNull CustomEditText etName,
      @NonNull TextView labelAddress, @NonNull ConstraintLayout layoutAddress,
      @NonNull TextInputLayout layoutAddressName, @NonNull TextInputLayout layoutComment,
      @NonNull ImageView markMainAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etAddressName = etAddressName;
    this.etComment = etComment;
    this.etName = etName;
    this.labelAddress = labelAddress;
    this.layoutAddress = layoutAddress;
    this.layoutAddressName = layoutAddressName;
    this.layoutComment = layoutComment;
    this.markMainAddress = markMainAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested, so the inflater only takes layout
    // params from parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_google_map_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleMapLocationPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups follow field order, which fixes which id is reported: with both btnSave and etName
      // missing, the exception names btnSave.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressName;
      CustomEditText etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.etComment;
      CustomEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      // layoutAddress is found by id beneath the root, so it is a different ConstraintLayout from
      // rootView.
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddressName;
      TextInputLayout layoutAddressName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressName == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      TextInputLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.markMainAddress;
      ImageView markMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (markMainAddress == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new LayoutGoogleMapLocationPickerBinding((ConstraintLayout) rootView, btnSave,
          etAddress, etAddressName, etComment, etName, labelAddress, layoutAddress,
          layoutAddressName, layoutComment, markMainAddress);
    }
    // For a missing markMainAddress this yields a name such as
    // "com.gallerix.customer:id/markMainAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
