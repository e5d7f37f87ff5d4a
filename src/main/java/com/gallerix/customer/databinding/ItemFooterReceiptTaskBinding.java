/*
 * Binds the item_footer_receipt_task layout, a LinearLayout footer with the sum, total and
 * promo-code discount views, to typed fields. inflate produces the view and passes it to bind.
 * bind requires all five child ids and throws on the first one it cannot find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemFooterReceiptTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind treats the promo-code divider and row as required like every other view, so they can be
   * hidden by the caller but not removed from the layout without making bind throw.
   */
  @NonNull
  public final View dividerPromoCodeDiscount;

  @NonNull
  public final LinearLayout layoutPromoCodeDiscount;

  @NonNull
  public final TextView tvPromoCodeDiscount;

  @NonNull
  public final TextView tvSumCost;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; reached only from bind once all five lookups have returned non-null views.
   */
  private ItemFooterReceiptTaskBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerPromoCodeDiscount, @NonNull LinearLayout layoutPromoCodeDiscount,
      @NonNull TextView tvPromoCodeDiscount, @NonNull TextView tvSumCost, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dividerPromoCodeDiscount = dividerPromoCodeDiscount;
    this.layoutPromoCodeDiscount = layoutPromoCodeDiscount;
    this.tvPromoCodeDiscount = tvPromoCodeDiscount;
    this.tvSumCost = tvSumCost;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterReceiptTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterReceiptTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to parent if asked, so bind always gets the
    // footer's own root. Attaching with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_footer_receipt_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterReceiptTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this block to the error path, with id left at the id of the
    // view that was missing.
    missingId: {
      id = R.id.dividerPromoCodeDiscount;
      View dividerPromoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dividerPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.layoutPromoCodeDiscount;
      LinearLayout layoutPromoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeDiscount;
      TextView tvPromoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvSumCost;
      TextView tvSumCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCost == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemFooterReceiptTaskBinding((LinearLayout) rootView, dividerPromoCodeDiscount,
          layoutPromoCodeDiscount, tvPromoCodeDiscount, tvSumCost, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.gallerix.customer:id/tvTotal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
