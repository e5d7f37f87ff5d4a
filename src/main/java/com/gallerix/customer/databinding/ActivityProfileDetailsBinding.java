/*
 * Binds the activity_profile_details layout, whose root is a FrameLayout, and exposes its views as
 * typed final fields. The two inflate overloads inflate R.layout.activity_profile_details and hand
 * the root to bind. bind resolves each id in turn, wraps the included error and progress layouts
 * in ErrorLoadViewBinding and ProgressViewBinding, and constructs the instance only once every
 * view has been found. A missing id stops bind with a NullPointerException naming the resource,
 * and no state is kept beyond the view references.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.gallerix.customer.R;

public final class ActivityProfileDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to FrameLayout, so a root of any other
   * type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * error and progress hold nested bindings for included layouts rather than views, so their
   * children are reached through each binding's own fields.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final TextView itemChangePassword;

  @NonNull
  public final TextView itemDeactivateAccount;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutBirthDate;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final FrameLayout layoutPhoneNumber;

  @NonNull
  public final FrameLayout layoutSex;

  @NonNull
  public final ProgressViewBinding progress;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSex;

  /**
   * Private: only bind calls it, and only after every lookup has returned non-null.
   */
  private ActivityProfileDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLoadViewBinding error, @NonNull TextView itemChangePassword,
      @NonNull TextView itemDeactivateAccount, @NonNull CircularImageView ivAvatar,
      @NonNull FrameLayout layoutBirthDate, @NonNull ConstraintLayout layoutEmail,
      @NonNull FrameLayout layoutPhoneNumber, @NonNull FrameLayout layoutSex,
      @NonNull ProgressViewBinding progress, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextView tvBirthDate, @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.error = error;
    this.itemChangePassword = itemChangePassword;
    this.itemDeactivateAccount = itemDeactivateAccount;
    this.ivAvatar = ivAvatar;
    this.layoutBirthDate = layoutBirthDate;
    this.layoutEmail = layoutEmail;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutSex = layoutSex;
    this.progress = progress;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.tvBirthDate = tvBirthDate;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly; the
   * root is attached before bind runs, so it stays attached even if bind throws.
   */
  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while attachment is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Ids are checked in this order and the first absent one ends the block; error is checked
    // first, so a layout missing both error and tvName reports error.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included view found under R.id.error is wrapped at once so its children are reachable
      // through binding_error; progress is handled the same way below.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      id = R.id.itemChangePassword;
      TextView itemChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (itemChangePassword == null) {
        break missingId;
      }

      id = R.id.itemDeactivateAccount;
      TextView itemDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeactivateAccount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBirthDate;
      FrameLayout layoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthDate == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      FrameLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutSex;
      FrameLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

      id = R.id.swipeToRefreshLayout;
      // The type is inferred from the variable, so a view with this id of another class throws
      // ClassCastException on assignment instead of reaching the missing-view message.
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityProfileDetailsBinding((FrameLayout) rootView, binding_error,
          itemChangePassword, itemDeactivateAccount, ivAvatar, layoutBirthDate, layoutEmail,
          layoutPhoneNumber, layoutSex, binding_progress, swipeToRefreshLayout, tvBirthDate,
          tvEmail, tvEmailTitle, tvName, tvPhoneNumber, tvSex);
    }
    // id still holds the id set just before the failing check, so the message names that view, for
    // example com.gallerix.customer:id/tvSex when tvSex is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
