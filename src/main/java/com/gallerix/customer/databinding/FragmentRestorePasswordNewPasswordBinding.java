/*
 * Binds R.layout.fragment_restore_password_new_password: a ConstraintLayout root with a Button, a
 * CustomEditText and a TextInputLayout. The inflate methods create the tree and then call bind.
 * bind finds each child by id, stops at the first one missing and throws a NullPointerException
 * carrying its resource name. All fields are final and set once.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gallerix.customer.R;
import com.gallerix.customer.custom_view.CustomEditText;

/**
 * Holds only view references and keeps no other state, so bindings made from different inflated
 * trees are independent of each other.
 */
public final class FragmentRestorePasswordNewPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final CustomEditText etNewPassword;

    @NonNull
    public final TextInputLayout layoutNewPassword;

    private FragmentRestorePasswordNewPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChange, @NonNull CustomEditText etNewPassword,
            @NonNull TextInputLayout layoutNewPassword) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.etNewPassword = etNewPassword;
        this.layoutNewPassword = layoutNewPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestorePasswordNewPasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordNewPasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing false keeps the inflater from returning
        // the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.fragment_restore_password_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestorePasswordNewPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btnChange;
            Button btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            // etNewPassword and layoutNewPassword are looked up separately, each by its own id, so
            // both ids must be found in the tree for bind to succeed.
            id = R.id.etNewPassword;
            CustomEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.layoutNewPassword;
            TextInputLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewPassword == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a ConstraintLayout
            // fails this cast with a ClassCastException.
            return new FragmentRestorePasswordNewPasswordBinding((ConstraintLayout) rootView,
                    btnChange, etNewPassword, layoutNewPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
