/*
 * Binds the item_clean_crete_order_details layout, whose ConstraintLayout root must contain an
 * ImageView ivCurrentTask and three TextViews: tvQuantity, tvServiceName and tvTime. inflate
 * builds the layout and passes its root to bind. bind looks the four views up in a fixed order and
 * returns the holder, or throws naming the first id it could not find.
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

/**
 * Every field is final and set once, so a holder stays tied to the one layout instance it was
 * bound from.
 */
public final class ItemCleanCreteOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentTask;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvTime;

    /**
     * The three TextView arguments share a type, so the order in bind's call is the only thing
     * matching each view to its field.
     */
    private ItemCleanCreteOrderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCurrentTask, @NonNull TextView tvQuantity,
            @NonNull TextView tvServiceName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCurrentTask = ivCurrentTask;
        this.tvQuantity = tvQuantity;
        this.tvServiceName = tvServiceName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanCreteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanCreteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout root comes back instead of parent; parent must be
        // non-null if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_clean_crete_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanCreteOrderDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // For example, with tvServiceName missing, ivCurrentTask and tvQuantity are found, id
        // becomes R.id.tvServiceName, the break skips tvTime, and that id goes into the exception.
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

            id = R.id.tvServiceName;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // All four views exist at this point; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemCleanCreteOrderDetailsBinding((ConstraintLayout) rootView, ivCurrentTask,
                    tvQuantity, tvServiceName, tvTime);
        }
        // The message carries the full resource name, for example com.gallerix.customer:id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        // Since bind either returns a full holder or throws, a non-null result always has all four
        // views set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
