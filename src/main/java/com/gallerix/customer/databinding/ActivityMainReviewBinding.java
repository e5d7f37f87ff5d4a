/*
 * Binds the review layout, exposing an avatar image, a star-row container and a name label, all
 * found by id under a ConstraintLayout root. The inflate methods inflate the layout and delegate
 * to bind. bind looks up the three views in order and builds the binding only if each exists;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.gallerix.customer.R;

public final class ActivityMainReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircularImageView comes from the siyamed shapeimageview library; the layout must declare this
   * exact class, because bind assigns the lookup result to this type.
   */
  @NonNull
  public final CircularImageView ivTaskerAvatar1;

  @NonNull
  public final LinearLayout starsLayout1;

  @NonNull
  public final TextView tvTaskerName1;

  private ActivityMainReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivTaskerAvatar1, @NonNull LinearLayout starsLayout1,
      @NonNull TextView tvTaskerName1) {
    this.rootView = rootView;
    this.ivTaskerAvatar1 = ivTaskerAvatar1;
    this.starsLayout1 = starsLayout1;
    this.tvTaskerName1 = tvTaskerName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When the avatar and the name label are both missing, the block exits at ivTaskerAvatar1, so
    // the message names that id, not tvTaskerName1.
    missingId: {
      id = R.id.ivTaskerAvatar1;
      CircularImageView ivTaskerAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskerAvatar1 == null) {
        break missingId;
      }

      id = R.id.starsLayout1;
      LinearLayout starsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout1 == null) {
        break missingId;
      }

      id = R.id.tvTaskerName1;
      TextView tvTaskerName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskerName1 == null) {
        break missingId;
      }

      return new ActivityMainReviewBinding((ConstraintLayout) rootView, ivTaskerAvatar1,
          starsLayout1, tvTaskerName1);
    }
    // id still holds the value set just before the failed lookup, which is what makes the message
    // point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
