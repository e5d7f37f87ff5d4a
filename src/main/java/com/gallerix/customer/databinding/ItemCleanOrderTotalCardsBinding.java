/*
 * Binds the item_clean_order_total_cards layout to typed fields under a ConstraintLayout root. The
 * fields are a CheckBox cbCardSelect, ImageViews ivCardDetail and ivCardType, and TextViews
 * tvCardMonth, tvCardNumber and tvCardYear. inflate builds the layout and passes the root to bind.
 * bind looks the six children up in that order and either builds the immutable holder or throws
 * naming the first id it could not find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Every field is final and set once by the private constructor, so an instance always refers to
 * one inflated layout.
 */
public final class ItemCleanOrderTotalCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCardSelect;

    @NonNull
    public final ImageView ivCardDetail;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final TextView tvCardMonth;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvCardYear;

    /**
     * Two ImageView and three TextView arguments share types, so swapping two of them in bind's
     * call would compile and silently bind the wrong view to a field.
     */
    private ItemCleanOrderTotalCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbCardSelect, @NonNull ImageView ivCardDetail,
            @NonNull ImageView ivCardType, @NonNull TextView tvCardMonth,
            @NonNull TextView tvCardNumber, @NonNull TextView tvCardYear) {
        this.rootView = rootView;
        this.cbCardSelect = cbCardSelect;
        this.ivCardDetail = ivCardDetail;
        this.ivCardType = ivCardType;
        this.tvCardMonth = tvCardMonth;
        this.tvCardNumber = tvCardNumber;
        this.tvCardYear = tvCardYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanOrderTotalCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanOrderTotalCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent, while parent still
        // supplies layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_clean_order_total_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanOrderTotalCardsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // For example, with tvCardMonth missing, cbCardSelect, ivCardDetail and ivCardType are
        // found, id becomes R.id.tvCardMonth, and the last two views are skipped.
        missingId: {
            id = R.id.cbCardSelect;
            // The result is assigned to the declared CheckBox type, so a view with this id but
            // another class throws ClassCastException instead of reaching the missing-view path.
            CheckBox cbCardSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbCardSelect == null) {
                break missingId;
            }

            id = R.id.ivCardDetail;
            ImageView ivCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivCardDetail == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.tvCardMonth;
            TextView tvCardMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMonth == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardYear;
            TextView tvCardYear = ViewBindings.findChildViewById(rootView, id);
            if (tvCardYear == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemCleanOrderTotalCardsBinding((ConstraintLayout) rootView, cbCardSelect,
                    ivCardDetail, ivCardType, tvCardMonth, tvCardNumber, tvCardYear);
        }
        // Reached only by a break; the full resource name, for example
        // com.gallerix.customer:id/tvCardYear, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A non-null result of bind therefore always has all six views set, so callers need no
        // per-field null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
