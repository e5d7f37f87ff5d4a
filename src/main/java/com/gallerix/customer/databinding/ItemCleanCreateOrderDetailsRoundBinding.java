/*
 * Binds the item_clean_create_order_details_round layout, whose ConstraintLayout root must contain
 * an ImageView ivCurrentTask and a TextView tvQuantity. inflate builds the layout and passes the
 * root to bind, which returns the holder or throws naming the first missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleanCreateOrderDetailsRoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentTask;

    @NonNull
    public final TextView tvQuantity;

    /**
     * Private; bind calls it only after both lookups succeeded, so neither view is null.
     */
    private ItemCleanCreateOrderDetailsRoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCurrentTask, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.ivCurrentTask = ivCurrentTask;
        this.tvQuantity = tvQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanCreateOrderDetailsRoundBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanCreateOrderDetailsRoundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent, while parent
        // still supplies layout params. The explicit addView then attaches it, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_clean_create_order_details_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanCreateOrderDetailsRoundBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If ivCurrentTask is missing, id stays R.id.ivCurrentTask, tvQuantity is never looked up,
        // and the message names ivCurrentTask.
        missingId: {
            id = R.id.ivCurrentTask;
            ImageView ivCurrentTask = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentTask == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemCleanCreateOrderDetailsRoundBinding((ConstraintLayout) rootView, ivCurrentTask,
                    tvQuantity);
        }
        // Reached only by a break; getResourceName turns the int id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
