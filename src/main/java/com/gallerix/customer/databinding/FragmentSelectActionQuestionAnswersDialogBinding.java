/*
 * Binds R.layout.fragment_select_action_question_answers_dialog: a ConstraintLayout root with a
 * Button, a RecyclerView and a TextView. The inflate methods create the tree and pass its root to
 * bind. bind looks up the three children in order and either returns a binding holding them or
 * throws a NullPointerException naming the first missing id.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentSelectActionQuestionAnswersDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSelect;

    @NonNull
    public final RecyclerView rvSelectAnswers;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Private and unchecked; bind is its only caller and has already rejected null views.
     */
    private FragmentSelectActionQuestionAnswersDialogBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
            @NonNull RecyclerView rvSelectAnswers, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.rvSelectAnswers = rvSelectAnswers;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectActionQuestionAnswersDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectActionQuestionAnswersDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the root passed to bind is the layout's
        // ConstraintLayout rather than the parent. The addView below does the attaching when
        // asked.
        View root = inflater.inflate(R.layout.fragment_select_action_question_answers_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectActionQuestionAnswersDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id records the view being searched for. If btnSelect and rvSelectAnswers exist but
        // tvQuestion does not, the break leaves id = R.id.tvQuestion for the message.
        missingId: {
            id = R.id.btnSelect;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.rvSelectAnswers;
            // The RecyclerView is only located here; this class sets no adapter or layout manager
            // on it.
            RecyclerView rvSelectAnswers = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectAnswers == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            return new FragmentSelectActionQuestionAnswersDialogBinding((ConstraintLayout) rootView,
                    btnSelect, rvSelectAnswers, tvQuestion);
        }
        // Only reached through a break, so id always holds a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
