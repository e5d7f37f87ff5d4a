/*
 * Binds the item_badge_address layout to typed fields. The fields are the root LinearLayout, seven
 * views whose names start with "notSelected" and seven that mirror them with "selected". inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id and either
 * builds the immutable holder or throws, naming the first id it could not find. getRoot hands back
 * the same root view that bind received.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Holds one final reference per required child plus the root, each set once in the private
 * constructor. An instance can only come from bind or inflate and stays tied to one inflated
 * layout.
 */
public final class ItemBadgeAddressBinding implements ViewBinding {
    /**
     * The inflated layout's top view is kept private and exposed only through getRoot; bind fills
     * it by casting the view it is given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The notSelected and selected fields pair up one to one by type: a ConstraintLayout, a
     * FrameLayout, an ImageView, a LinearLayout and three TextViews in each group.
     */
    @NonNull
    public final ConstraintLayout notSelectedAddressBadge;

    @NonNull
    public final FrameLayout notSelectedIconLayout;

    @NonNull
    public final ImageView notSelectedIvIcon;

    @NonNull
    public final LinearLayout notSelectedNameLayout;

    @NonNull
    public final TextView notSelectedTvAddress;

    @NonNull
    public final TextView notSelectedTvFavorite;

    @NonNull
    public final TextView notSelectedTvName;

    @NonNull
    public final ConstraintLayout selectedAddressBadge;

    @NonNull
    public final FrameLayout selectedIconLayout;

    @NonNull
    public final ImageView selectedIvIcon;

    @NonNull
    public final LinearLayout selectedNameLayout;

    @NonNull
    public final TextView selectedTvAddress;

    @NonNull
    public final TextView selectedTvFavorite;

    @NonNull
    public final TextView selectedTvName;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null. Six arguments
     * are TextViews and several others share types, so a swapped argument would still compile but
     * wire the wrong view to a field.
     */
    private ItemBadgeAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout notSelectedAddressBadge,
            @NonNull FrameLayout notSelectedIconLayout,
            @NonNull ImageView notSelectedIvIcon,
            @NonNull LinearLayout notSelectedNameLayout,
            @NonNull TextView notSelectedTvAddress,
            @NonNull TextView notSelectedTvFavorite,
            @NonNull TextView notSelectedTvName,
            @NonNull ConstraintLayout selectedAddressBadge,
            @NonNull FrameLayout selectedIconLayout,
            @NonNull ImageView selectedIvIcon,
            @NonNull LinearLayout selectedNameLayout,
            @NonNull TextView selectedTvAddress,
            @NonNull TextView selectedTvFavorite,
            @NonNull TextView selectedTvName) {
        this.rootView = rootView;
        this.notSelectedAddressBadge = notSelectedAddressBadge;
        this.notSelectedIconLayout = notSelectedIconLayout;
        this.notSelectedIvIcon = notSelectedIvIcon;
        this.notSelectedNameLayout = notSelectedNameLayout;
        this.notSelectedTvAddress = notSelectedTvAddress;
        this.notSelectedTvFavorite = notSelectedTvFavorite;
        this.notSelectedTvName = notSelectedTvName;
        this.selectedAddressBadge = selectedAddressBadge;
        this.selectedIconLayout = selectedIconLayout;
        this.selectedIvIcon = selectedIvIcon;
        this.selectedNameLayout = selectedNameLayout;
        this.selectedTvAddress = selectedTvAddress;
        this.selectedTvFavorite = selectedTvFavorite;
        this.selectedTvName = selectedTvName;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent, so layout_ attributes on the layout's root element are not
     * turned into layout params until the view is added somewhere.
     */
    @NonNull
    public static ItemBadgeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ItemBadgeAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, while
        // parent still supplies the root's layout params. The addView below attaches it when
        // asked, and bind always gets the inflated root.
        View root = inflater.inflate(R.layout.item_badge_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. rootView must be a LinearLayout or the
     * final cast throws ClassCastException, and a missing child throws NullPointerException.
     */
    @NonNull
    public static ItemBadgeAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block sends every failed lookup to one shared error path, and id is
        // reassigned before each lookup so it names the view that failed. For example, if
        // selectedIvIcon is missing, nine lookups succeed, id holds R.id.selectedIvIcon, and the
        // last four views are never searched.
        missingId: {
            id = R.id.notSelectedAddressBadge;
            // The generic result is assigned to the declared type, so a view with this id but
            // another class throws ClassCastException instead of breaking out.
            ConstraintLayout notSelectedAddressBadge = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedAddressBadge == null) {
                break missingId;
            }

            id = R.id.notSelectedIconLayout;
            FrameLayout notSelectedIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedIconLayout == null) {
                break missingId;
            }

            id = R.id.notSelectedIvIcon;
            ImageView notSelectedIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedIvIcon == null) {
                break missingId;
            }

            id = R.id.notSelectedNameLayout;
            LinearLayout notSelectedNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedNameLayout == null) {
                break missingId;
            }

            id = R.id.notSelectedTvAddress;
            TextView notSelectedTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedTvAddress == null) {
                break missingId;
            }

            id = R.id.notSelectedTvFavorite;
            TextView notSelectedTvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedTvFavorite == null) {
                break missingId;
            }

            id = R.id.notSelectedTvName;
            TextView notSelectedTvName = ViewBindings.findChildViewById(rootView, id);
            if (notSelectedTvName == null) {
                break missingId;
            }

            id = R.id.selectedAddressBadge;
            ConstraintLayout selectedAddressBadge = ViewBindings.findChildViewById(rootView, id);
            if (selectedAddressBadge == null) {
                break missingId;
            }

            id = R.id.selectedIconLayout;
            FrameLayout selectedIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedIconLayout == null) {
                break missingId;
            }

            id = R.id.selectedIvIcon;
            ImageView selectedIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIvIcon == null) {
                break missingId;
            }

            id = R.id.selectedNameLayout;
            LinearLayout selectedNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedNameLayout == null) {
                break missingId;
            }

            id = R.id.selectedTvAddress;
            TextView selectedTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectedTvAddress == null) {
                break missingId;
            }

            id = R.id.selectedTvFavorite;
            TextView selectedTvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (selectedTvFavorite == null) {
                break missingId;
            }

            id = R.id.selectedTvName;
            TextView selectedTvName = ViewBindings.findChildViewById(rootView, id);
            if (selectedTvName == null) {
                break missingId;
            }

            // Reached only when all fourteen children were found; rootView is cast only here,
            // after the lookups.
            return new ItemBadgeAddressBinding((LinearLayout) rootView, notSelectedAddressBadge,
                    notSelectedIconLayout, notSelectedIvIcon, notSelectedNameLayout,
                    notSelectedTvAddress, notSelectedTvFavorite, notSelectedTvName,
                    selectedAddressBadge, selectedIconLayout, selectedIvIcon, selectedNameLayout,
                    selectedTvAddress, selectedTvFavorite, selectedTvName);
        }
        // Reached only by a break; turns the id into its full resource name, for example
        // com.gallerix.customer:id/notSelectedTvName.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete holder or throws here, so callers
        // need no null check on its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
