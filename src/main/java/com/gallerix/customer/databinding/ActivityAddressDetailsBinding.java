/*
 * Gives typed, non-null access to the views of the address-details layout, whose root is a
 * FrameLayout. The inflate overloads hand the new view to bind(), which checks fourteen ids in a
 * fixed order. Two of those ids, error and progress, are included layouts. Each of the two is
 * wrapped in its own binding class rather than kept as a plain view. The first id that is not
 * found stops the process with an exception that names it. Otherwise every field is filled and the
 * binding is returned.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallerix.customer.R;

public final class ActivityAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final Button btnSaveAddress;

  /**
   * Nested binding for the subtree at R.id.error, built by ErrorLoadViewBinding.bind rather than
   * stored as a bare View.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final Button ivDone;

  @NonNull
  public final RoundedImageView ivLocation;

  @NonNull
  public final LinearLayout linear;

  /**
   * Nested binding for the subtree at R.id.progress, so callers reach its children through this
   * field.
   */
  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final ImageView tvNonSelectedFavorite;

  @NonNull
  public final ImageView tvSelectedFavorite;

  /**
   * Only bind() calls this, after every lookup and both nested binds have succeeded.
   */
  private ActivityAddressDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout action, @NonNull Button btnSaveAddress,
      @NonNull ErrorLoadViewBinding error, @NonNull EditText etAddress, @NonNull EditText etComment,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull Button ivDone, @NonNull RoundedImageView ivLocation, @NonNull LinearLayout linear,
      @NonNull ProgressViewBinding progress, @NonNull ImageView tvNonSelectedFavorite,
      @NonNull ImageView tvSelectedFavorite) {
    this.rootView = rootView;
    this.action = action;
    this.btnSaveAddress = btnSaveAddress;
    this.error = error;
    this.etAddress = etAddress;
    this.etComment = etComment;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDone = ivDone;
    this.ivLocation = ivLocation;
    this.linear = linear;
    this.progress = progress;
    this.tvNonSelectedFavorite = tvNonSelectedFavorite;
    this.tvSelectedFavorite = tvSelectedFavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: XML layout params on the root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here because a true value would make inflate return the parent
    // instead of the new root; the parent is passed only so LayoutParams are created, and the view
    // is attached below.
    View root = inflater.inflate(R.layout.activity_address_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing id is recorded and the break jumps past the return to the throw after the block;
    // only when all fourteen lookups succeed is a binding constructed.
    missingId: {
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, R.id.action);
      if (action == null) {
        id = R.id.action;
        break missingId;
      }

      Button btnSaveAddress = ViewBindings.findChildViewById(rootView, R.id.btnSaveAddress);
      if (btnSaveAddress == null) {
        id = R.id.btnSaveAddress;
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; its type is
      // checked later by the nested binding.
      View error = ViewBindings.findChildViewById(rootView, R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked, so any failure it
      // raises surfaces ahead of a later missing top-level view.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      EditText etAddress = ViewBindings.findChildViewById(rootView, R.id.etAddress);
      if (etAddress == null) {
        id = R.id.etAddress;
        break missingId;
      }

      EditText etComment = ViewBindings.findChildViewById(rootView, R.id.etComment);
      if (etComment == null) {
        id = R.id.etComment;
        break missingId;
      }

      EditText etName = ViewBindings.findChildViewById(rootView, R.id.etName);
      if (etName == null) {
        id = R.id.etName;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      Button ivDone = ViewBindings.findChildViewById(rootView, R.id.ivDone);
      if (ivDone == null) {
        id = R.id.ivDone;
        break missingId;
      }

      RoundedImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        id = R.id.ivLocation;
        break missingId;
      }

      LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        id = R.id.linear;
        break missingId;
      }

      // Same pattern as error: the included layout's root is found first, then wrapped by its own
      // binding.
      View progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      // The nested binding resolves the progress subtree's own views from this root.
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      ImageView tvNonSelectedFavorite = ViewBindings.findChildViewById(rootView, R.id.tvNonSelectedFavorite);
      if (tvNonSelectedFavorite == null) {
        id = R.id.tvNonSelectedFavorite;
        break missingId;
      }

      ImageView tvSelectedFavorite = ViewBindings.findChildViewById(rootView, R.id.tvSelectedFavorite);
      if (tvSelectedFavorite == null) {
        id = R.id.tvSelectedFavorite;
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is of another type;
      // the nested bindings are passed in place of the raw error and progress views.
      return new ActivityAddressDetailsBinding((FrameLayout) rootView, action, btnSaveAddress,
          binding_error, etAddress, etComment, etName, ivBack, ivDelete, ivDone, ivLocation, linear,
          binding_progress, tvNonSelectedFavorite, tvSelectedFavorite);
    }
    // getResourceName gives a name in the form package:id/entry, so a missing etName is reported
    // as package:id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
