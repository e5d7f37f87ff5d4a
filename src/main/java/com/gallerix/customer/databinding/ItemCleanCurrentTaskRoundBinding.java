/*
 * Binds the item_clean_current_task_round layout, whose ConstraintLayout root must contain an
 * ImageView ivCurrentTask and a TextView tvQuantity. inflate builds the layout and hands the root
 * to bind, which returns the holder or throws naming the first missing id.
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

public final class ItemCleanCurrentTaskRoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentTask;

    @NonNull
    public final TextView tvQuantity;

    /**
     * Private; bind calls it only once both views were found, so no argument is null.
     */
    private ItemCleanCurrentTaskRoundBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemCleanCurrentTaskRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanCurrentTaskRoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root; parent only provides layout
        // params here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_clean_current_task_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanCurrentTaskRoundBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // ivCurrentTask is searched first, so if both views are missing the message names
        // ivCurrentTask and tvQuantity is never looked up.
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
            return new ItemCleanCurrentTaskRoundBinding((ConstraintLayout) rootView, ivCurrentTask,
                    tvQuantity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached by a break; id still holds the failed lookup, turned into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
