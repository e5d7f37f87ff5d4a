/*
 * Holds typed references to the views of the new-account registration screen, under a
 * ConstraintLayout root. inflate builds R.layout.activity_register_new_account and passes its root
 * to bind. bind looks up each of the seven child views by id and passes them to the private
 * constructor. Either all fields are set and non-null, or no instance is made.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ActivityRegisterNewAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with the type that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnOpenEnterPhoneNumber;

  @NonNull
  public final ImageView ivProfyLogo;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final FrameLayout phoneNumberPre;

  @NonNull
  public final TextView startRegistration;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private; bind is the only caller and has null-checked every argument first.
   */
  private ActivityRegisterNewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnOpenEnterPhoneNumber, @NonNull ImageView ivProfyLogo,
      @NonNull ConstraintLayout linearLayout, @NonNull FrameLayout phoneNumberPre,
      @NonNull TextView startRegistration, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOpenEnterPhoneNumber = btnOpenEnterPhoneNumber;
    this.ivProfyLogo = ivProfyLogo;
    this.linearLayout = linearLayout;
    this.phoneNumberPre = phoneNumberPre;
    this.startRegistration = startRegistration;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityRegisterNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root that parent's layout params without
    // adding it. The addView below then attaches it only on request, and a null parent with a true
    // flag fails there.
    View root = inflater.inflate(R.layout.activity_register_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the failed id. For
    // example, if ivProfyLogo and textView2 are both absent, the search stops at ivProfyLogo and
    // only that name is reported. A matching id on a view of another class throws
    // ClassCastException at the assignment rather than reaching this block's exit.
    missingId: {
      id = R.id.btnOpenEnterPhoneNumber;
      FrameLayout btnOpenEnterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEnterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivProfyLogo;
      ImageView ivProfyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProfyLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberPre;
      FrameLayout phoneNumberPre = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPre == null) {
        break missingId;
      }

      id = R.id.startRegistration;
      TextView startRegistration = ViewBindings.findChildViewById(rootView, id);
      if (startRegistration == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all seven lookups return views; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityRegisterNewAccountBinding((ConstraintLayout) rootView,
          btnOpenEnterPhoneNumber, ivProfyLogo, linearLayout, phoneNumberPre, startRegistration,
          textView1, textView2);
    }
    // Turns the numeric id into its readable package:type/entry name, which is appended to the
    // fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
