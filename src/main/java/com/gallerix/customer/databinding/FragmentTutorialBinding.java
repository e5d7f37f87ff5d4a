/*
 * Wraps the fragment_tutorial layout and gives typed references to its root ConstraintLayout and
 * five children, among them a ViewPager and a CircleIndicator from the me.relex library. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. bind builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gallerix.customer.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The fields are final and set once by the private constructor, so the views they refer to stay
 * fixed for the life of the binding.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the me.relex.circleindicator library rather than the Android framework, so
   * the layout must declare that class for the lookup to match this field.
   */
  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull View divider,
      @NonNull FrameLayout topLayout, @NonNull TextView tvSkip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.divider = divider;
    this.topLayout = topLayout;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always inflates without a parent, leaving the root unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the layout params type, but attaching is left to the next
    // lines. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception.
    int id;
    // Lookup order is circleIndicator, divider, topLayout, tvSkip, viewPager. If the first two
    // were both missing, the message would name circleIndicator.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, circleIndicator, divider,
          topLayout, tvSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/name form of the failed id, which is appended
    // to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
