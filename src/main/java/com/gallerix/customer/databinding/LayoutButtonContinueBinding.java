/*
 * Gives typed access to a layout whose root is itself a single Button; both inflate overloads end
 * in bind, which checks for null, casts the root and stores that one object in two fields.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallerix.customer.R;

public final class LayoutButtonContinueBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnContinueNew;

  private LayoutButtonContinueBinding(@NonNull Button rootView, @NonNull Button btnContinueNew) {
    this.rootView = rootView;
    this.btnContinueNew = btnContinueNew;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_continue, parent, false);
    // The inflater got false above, so parent only supplies layout params; attaching happens here
    // and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonContinueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and btnContinueNew are the same object; a root that is not a Button throws
    // ClassCastException here.
    Button btnContinueNew = (Button) rootView;

    return new LayoutButtonContinueBinding((Button) rootView, btnContinueNew);
  }
}
