/*
 * Binds the profile layout to typed view references. The inflate methods build
 * R.layout.fragment_profile, and bind walks the tree, finding each required child by id and
 * passing them all to the private constructor. The finished object holds only final references, so
 * its views are fixed when bind runs and all belong to the tree that getRoot returns. The root
 * must be a SwipeRefreshLayout, and it is stored both as rootView and as swipeToRefreshLayout. If
 * any required child is absent, bind throws a NullPointerException naming the first missing id
 * rather than returning a partly filled binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, which both inflate methods also end in. There are no setters, so
 * each new view tree needs a new binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root of the inflated tree. The same object is also stored in swipeToRefreshLayout, because
     * the layout's root is that view itself.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView favoritesMessageCount;

    @NonNull
    public final ImageView favoritesPointGo;

    @NonNull
    public final ImageView goNotification;

    @NonNull
    public final ConstraintLayout itemChangeLanguage;

    @NonNull
    public final ConstraintLayout itemFaq;

    @NonNull
    public final ConstraintLayout itemFavoriteTaskers;

    @NonNull
    public final ConstraintLayout itemHelp;

    @NonNull
    public final ConstraintLayout itemNotifications;

    @NonNull
    public final ConstraintLayout itemProfile;

    @NonNull
    public final ConstraintLayout itemTermsAndConditions;

    /**
     * Declared as CircleImageView rather than ImageView. findChildViewById casts its result to the
     * requested type without checking, so a view of another class under this id fails in bind with
     * a ClassCastException rather than a null.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivFaq;

    @NonNull
    public final ImageView ivFavoriteTaskers;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivTermsAndConditions;

    @NonNull
    public final ConstraintLayout labelAction;

    @NonNull
    public final TextView labelMyProfile;

    @NonNull
    public final TextView labelSettings;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it always refers to
     * the same object as rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshLayout;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so only bind can create instances. It stores the references without checks because
     * bind has already proved each one non-null.
     */
    private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView favoritesMessageCount, @NonNull ImageView favoritesPointGo,
            @NonNull ImageView goNotification, @NonNull ConstraintLayout itemChangeLanguage,
            @NonNull ConstraintLayout itemFaq, @NonNull ConstraintLayout itemFavoriteTaskers,
            @NonNull ConstraintLayout itemHelp, @NonNull ConstraintLayout itemNotifications,
            @NonNull ConstraintLayout itemProfile, @NonNull ConstraintLayout itemTermsAndConditions,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivFaq,
            @NonNull ImageView ivFavoriteTaskers, @NonNull ImageView ivHelp,
            @NonNull ImageView ivLanguage, @NonNull ImageView ivNotification,
            @NonNull ImageView ivTermsAndConditions, @NonNull ConstraintLayout labelAction,
            @NonNull TextView labelMyProfile, @NonNull TextView labelSettings,
            @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.favoritesMessageCount = favoritesMessageCount;
        this.favoritesPointGo = favoritesPointGo;
        this.goNotification = goNotification;
        this.itemChangeLanguage = itemChangeLanguage;
        this.itemFaq = itemFaq;
        this.itemFavoriteTaskers = itemFavoriteTaskers;
        this.itemHelp = itemHelp;
        this.itemNotifications = itemNotifications;
        this.itemProfile = itemProfile;
        this.itemTermsAndConditions = itemTermsAndConditions;
        this.ivAvatar = ivAvatar;
        this.ivFaq = ivFaq;
        this.ivFavoriteTaskers = ivFavoriteTaskers;
        this.ivHelp = ivHelp;
        this.ivLanguage = ivLanguage;
        this.ivNotification = ivNotification;
        this.ivTermsAndConditions = ivTermsAndConditions;
        this.labelAction = labelAction;
        this.labelMyProfile = labelMyProfile;
        this.labelSettings = labelSettings;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.tvName = tvName;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to SwipeRefreshLayout, so callers can use the
     * root without a cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached until the
     * caller adds it to a view group.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching is always left to the addView below, so bind receives the layout's own root
        // rather than the parent, which is what an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // attachToParent true requires a non-null parent; with a null parent the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose tree matches fragment_profile. It checks the
     * children in a fixed order and stops at the first one absent.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup assigns id before searching, so a break out of this block leaves id holding
        // the first view that was not found. For example, if favorites_message_count is found but
        // favorites_point_go is not, the second check breaks with id = R.id.favorites_point_go,
        // and the exception below names that id.
        missingId: {
            id = R.id.favorites_message_count;
            // findChildViewById searches beneath rootView and yields null when no view carries the
            // id.
            TextView favoritesMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (favoritesMessageCount == null) {
                break missingId;
            }

            id = R.id.favorites_point_go;
            ImageView favoritesPointGo = ViewBindings.findChildViewById(rootView, id);
            if (favoritesPointGo == null) {
                break missingId;
            }

            id = R.id.goNotification;
            ImageView goNotification = ViewBindings.findChildViewById(rootView, id);
            if (goNotification == null) {
                break missingId;
            }

            id = R.id.itemChangeLanguage;
            ConstraintLayout itemChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeLanguage == null) {
                break missingId;
            }

            id = R.id.itemFaq;
            ConstraintLayout itemFaq = ViewBindings.findChildViewById(rootView, id);
            if (itemFaq == null) {
                break missingId;
            }

            id = R.id.itemFavoriteTaskers;
            ConstraintLayout itemFavoriteTaskers = ViewBindings.findChildViewById(rootView, id);
            if (itemFavoriteTaskers == null) {
                break missingId;
            }

            id = R.id.itemHelp;
            ConstraintLayout itemHelp = ViewBindings.findChildViewById(rootView, id);
            if (itemHelp == null) {
                break missingId;
            }

            id = R.id.itemNotifications;
            ConstraintLayout itemNotifications = ViewBindings.findChildViewById(rootView, id);
            if (itemNotifications == null) {
                break missingId;
            }

            id = R.id.itemProfile;
            ConstraintLayout itemProfile = ViewBindings.findChildViewById(rootView, id);
            if (itemProfile == null) {
                break missingId;
            }

            id = R.id.itemTermsAndConditions;
            ConstraintLayout itemTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (itemTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivFaq;
            ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
            if (ivFaq == null) {
                break missingId;
            }

            id = R.id.ivFavoriteTaskers;
            ImageView ivFavoriteTaskers = ViewBindings.findChildViewById(rootView, id);
            if (ivFavoriteTaskers == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.ivLanguage;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.ivTermsAndConditions;
            ImageView ivTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (ivTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.labelAction;
            ConstraintLayout labelAction = ViewBindings.findChildViewById(rootView, id);
            if (labelAction == null) {
                break missingId;
            }

            id = R.id.labelMyProfile;
            TextView labelMyProfile = ViewBindings.findChildViewById(rootView, id);
            if (labelMyProfile == null) {
                break missingId;
            }

            id = R.id.labelSettings;
            TextView labelSettings = ViewBindings.findChildViewById(rootView, id);
            if (labelSettings == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so no null check applies. If the root is
            // not a SwipeRefreshLayout, this cast throws a ClassCastException before tvName is
            // ever checked.
            SwipeRefreshLayout swipeToRefreshLayout = (SwipeRefreshLayout) rootView;

            // Checked last, so a layout missing both tvName and an earlier view reports the
            // earlier one.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned non-null views. The root is cast once more
            // for the rootView parameter.
            return new FragmentProfileBinding((SwipeRefreshLayout) rootView, favoritesMessageCount,
                    favoritesPointGo, goNotification, itemChangeLanguage, itemFaq,
                    itemFavoriteTaskers, itemHelp, itemNotifications, itemProfile,
                    itemTermsAndConditions, ivAvatar, ivFaq, ivFavoriteTaskers, ivHelp, ivLanguage,
                    ivNotification, ivTermsAndConditions, labelAction, labelMyProfile, labelSettings,
                    swipeToRefreshLayout, tvName);
        }
        // Reachable only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with an error instead of leaving a null field, which keeps
        // every @NonNull field of the class non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
