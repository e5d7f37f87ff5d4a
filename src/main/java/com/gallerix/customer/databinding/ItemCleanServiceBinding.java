/*
 * Binds the item_clean_service layout, whose ConstraintLayout root must contain three TextViews:
 * tvCleanService, tvCleanServicePrice and tvCleanServiceQuantity. inflate builds the layout and
 * passes its root to bind. bind looks the three up in that order and returns the holder, or throws
 * naming the first id it could not find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleanServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCleanService;

    @NonNull
    public final TextView tvCleanServicePrice;

    @NonNull
    public final TextView tvCleanServiceQuantity;

    /**
     * All three arguments are TextViews, so only their order in bind's call decides which view
     * backs which field.
     */
    private ItemCleanServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCleanService, @NonNull TextView tvCleanServicePrice,
            @NonNull TextView tvCleanServiceQuantity) {
        this.rootView = rootView;
        this.tvCleanService = tvCleanService;
        this.tvCleanServicePrice = tvCleanServicePrice;
        this.tvCleanServiceQuantity = tvCleanServiceQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not parent; attaching is left to
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_clean_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanServiceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // For example, if tvCleanServicePrice is missing, tvCleanService is found, id becomes
        // R.id.tvCleanServicePrice, and tvCleanServiceQuantity is never searched.
        missingId: {
            id = R.id.tvCleanService;
            TextView tvCleanService = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanService == null) {
                break missingId;
            }

            id = R.id.tvCleanServicePrice;
            TextView tvCleanServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanServicePrice == null) {
                break missingId;
            }

            id = R.id.tvCleanServiceQuantity;
            TextView tvCleanServiceQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanServiceQuantity == null) {
                break missingId;
            }

            // All three views exist here; rootView must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ItemCleanServiceBinding((ConstraintLayout) rootView, tvCleanService,
                    tvCleanServicePrice, tvCleanServiceQuantity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id left by the failed lookup is turned into its full resource name, so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
