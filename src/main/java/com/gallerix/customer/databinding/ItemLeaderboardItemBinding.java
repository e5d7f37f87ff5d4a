/*
 * Binds the item_leaderboard_item row layout, a LinearLayout holding name, orders and rank texts,
 * to typed fields. inflate creates the row and passes it to bind. bind finds the three children in
 * the order name, orders, rank, and throws on the first one missing. The fields are final, so a
 * binding stays tied to the row it was built from.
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

public final class ItemLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so every instance comes from bind with all three text views found.
   */
  private ItemLeaderboardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvOrders, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOrders = tvOrders;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind gets the row itself. Attaching
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardItemBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id holding the missing view's id, for
    // the error message below.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemLeaderboardItemBinding((LinearLayout) rootView, tvName, tvOrders, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvRank is missing, id equals R.id.tvRank here, and the message names
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
