/*
 * Binds the item_clean_current_task layout: an ImageView ivCurrentTask, a LinearLayout ll and
 * TextViews tvQuantity and tvServiceName under a ConstraintLayout root. The root is also exposed
 * as a second field, root. inflate builds the layout and passes its root to bind. bind looks the
 * children up by id and returns the holder, or throws naming the first missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class ItemCleanCurrentTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentTask;

    @NonNull
    public final LinearLayout ll;

    /**
     * Same object as rootView and getRoot(); bind fills it by casting the root rather than by an
     * id lookup, so it can never be the view reported missing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvServiceName;

    /**
     * Both rootView and root receive the same cast root from bind; the other arguments are the
     * found children in the order bind passes them.
     */
    private ItemCleanCurrentTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCurrentTask, @NonNull LinearLayout ll,
            @NonNull ConstraintLayout root, @NonNull TextView tvQuantity,
            @NonNull TextView tvServiceName) {
        this.rootView = rootView;
        this.ivCurrentTask = ivCurrentTask;
        this.ll = ll;
        this.root = root;
        this.tvQuantity = tvQuantity;
        this.tvServiceName = tvServiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanCurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanCurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root, not parent; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_clean_current_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanCurrentTaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // For example, if ll is missing, id holds R.id.ll at the break, and tvQuantity and
        // tvServiceName are never searched.
        missingId: {
            id = R.id.ivCurrentTask;
            ImageView ivCurrentTask = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentTask == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // No lookup and no id update here, because the root itself is the view behind this
            // field. A root of the wrong type throws ClassCastException at this cast, before
            // tvQuantity is searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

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

            // rootView is cast again for the private root field, giving the same object already
            // held in root.
            return new ItemCleanCurrentTaskBinding((ConstraintLayout) rootView, ivCurrentTask, ll, root,
                    tvQuantity, tvServiceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
