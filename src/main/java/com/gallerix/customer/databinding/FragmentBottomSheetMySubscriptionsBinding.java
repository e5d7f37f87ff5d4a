/*
 * Binds the fragment_bottom_sheet_my_subscriptions layout, a LinearLayout root with a continue
 * button and a quantity text view. Both inflate overloads inflate without attaching, add the root
 * to the parent only on request, and then delegate to bind. bind searches the root's subtree for
 * each id in turn, and the first miss ends in a NullPointerException naming that id. Callers
 * therefore either get both views non-null or get no binding at all.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentBottomSheetMySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as Button, so the view with this id in the layout must be a Button or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final Button tvContinueWithSubscription;

  @NonNull
  public final TextView tvMySubscriptionsQuantity;

  private FragmentBottomSheetMySubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvContinueWithSubscription, @NonNull TextView tvMySubscriptionsQuantity) {
    this.rootView = rootView;
    this.tvContinueWithSubscription = tvContinueWithSubscription;
    this.tvMySubscriptionsQuantity = tvMySubscriptionsQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps one code path for both cases. A true
    // attachToParent with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMySubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the single throw at the end instead of
    // repeating it.
    missingId: {
      id = R.id.tvContinueWithSubscription;
      Button tvContinueWithSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWithSubscription == null) {
        break missingId;
      }

      // The order matters for error reporting: if both views are missing, only
      // tvContinueWithSubscription is named, because the first break wins.
      id = R.id.tvMySubscriptionsQuantity;
      TextView tvMySubscriptionsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscriptionsQuantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new FragmentBottomSheetMySubscriptionsBinding((LinearLayout) rootView,
          tvContinueWithSubscription, tvMySubscriptionsQuantity);
    }
    // Names the missing view by its resource name rather than its raw integer so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
