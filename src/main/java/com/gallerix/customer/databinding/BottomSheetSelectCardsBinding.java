/*
 * Binds bottom_sheet_select_cards, exposing btnCheckoutTip, the nested ConstraintLayout
 * layoutLabel and the RecyclerView rvPaymentCards under a ConstraintLayout root. Both inflate
 * overloads funnel into bind. bind resolves the three children in order and throws with the first
 * missing id rather than return a partial binding.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class BottomSheetSelectCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckoutTip;

  /**
   * A ConstraintLayout nested inside the root. findChildViewById returns a type fixed only by the
   * assignment, so a view with this id of another class fails with ClassCastException at that
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final RecyclerView rvPaymentCards;

  private BottomSheetSelectCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckoutTip, @NonNull ConstraintLayout layoutLabel,
      @NonNull RecyclerView rvPaymentCards) {
    this.rootView = rootView;
    this.btnCheckoutTip = btnCheckoutTip;
    this.layoutLabel = layoutLabel;
    this.rvPaymentCards = rvPaymentCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is the inflated layout; with true, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_select_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCardsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCheckoutTip;
      Button btnCheckoutTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutTip == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.rvPaymentCards;
      RecyclerView rvPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCards == null) {
        break missingId;
      }

      return new BottomSheetSelectCardsBinding((ConstraintLayout) rootView, btnCheckoutTip,
          layoutLabel, rvPaymentCards);
    }
    // The id reported is the one last assigned before the break: btnCheckoutTip, layoutLabel or
    // rvPaymentCards, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
