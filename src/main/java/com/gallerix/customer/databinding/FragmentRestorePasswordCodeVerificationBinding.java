/*
 * Binds R.layout.fragment_restore_password_code_verification: a ConstraintLayout root holding two
 * TextViews and a PinEntryEditText. inflate builds the tree and hands its root to bind. bind looks
 * up the three children in order and throws a NullPointerException naming the first absent id.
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
import com.gallerix.customer.custom_view.PinEntryEditText;

public final class FragmentRestorePasswordCodeVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnResendCode;

    @NonNull
    public final PinEntryEditText codeLayout;

    @NonNull
    public final TextView labelDesc;

    private FragmentRestorePasswordCodeVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnResendCode, @NonNull PinEntryEditText codeLayout,
            @NonNull TextView labelDesc) {
        this.rootView = rootView;
        this.btnResendCode = btnResendCode;
        this.codeLayout = codeLayout;
        this.labelDesc = labelDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestorePasswordCodeVerificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestorePasswordCodeVerificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind receives the layout's own
        // ConstraintLayout. attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_restore_password_code_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestorePasswordCodeVerificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the missing view. For example,
        // if btnResendCode and codeLayout exist but labelDesc does not, the message reports
        // labelDesc.
        missingId: {
            id = R.id.btnResendCode;
            TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            // codeLayout must be a PinEntryEditText; a view of another class under this id fails
            // with a ClassCastException rather than reaching the null check.
            PinEntryEditText codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.labelDesc;
            TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
            if (labelDesc == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a missing child is
            // reported before a wrong root type.
            return new FragmentRestorePasswordCodeVerificationBinding((ConstraintLayout) rootView,
                    btnResendCode, codeLayout, labelDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
