/*
 * Binds R.layout.fragment_restore_password_phone: a ConstraintLayout root with a Button, a
 * TextInputEditText, an ImageView and a TextInputLayout. inflate builds the tree and delegates to
 * bind, which resolves the four children in declaration order. The first absent id ends the search
 * and is reported by resource name in a NullPointerException.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallerix.customer.R;

public final class FragmentRestorePasswordPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final TextInputEditText etPhoneNumber;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextInputLayout layoutPhoneNumber;

    private FragmentRestorePasswordPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinue, @NonNull TextInputEditText etPhoneNumber,
            @NonNull ImageView icon, @NonNull TextInputLayout layoutPhoneNumber) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etPhoneNumber = etPhoneNumber;
        this.icon = icon;
        this.layoutPhoneNumber = layoutPhoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root gets no parent layout params and stays detached until the
     * caller adds it.
     */
    @NonNull
    public static FragmentRestorePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_restore_password_phone, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws a
        // NullPointerException. Either way, the view is returned through bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestorePasswordPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each check writes id first, so on a break id names the missing view. For example, a tree
        // lacking only icon leaves id = R.id.icon and the message names it, while
        // layoutPhoneNumber is never looked up.
        missingId: {
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            // A view under this id whose class is not TextInputEditText throws a
            // ClassCastException here instead of yielding null.
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layoutPhoneNumber;
            TextInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            return new FragmentRestorePasswordPhoneBinding((ConstraintLayout) rootView, btnContinue,
                    etPhoneNumber, icon, layoutPhoneNumber);
        }
        // getResourceName turns the stored numeric id back into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
