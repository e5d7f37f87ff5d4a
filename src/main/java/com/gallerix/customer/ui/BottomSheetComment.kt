/*
 * Bottom sheet for writing a free-text comment, pre-filled from the "comment" argument or showing
 * a hint when that argument is empty. The host context must implement
 * `BottomSheetCommentListener`, which `onAttach` checks by casting. The sheet closes when Done is
 * pressed, and every dismissal reports the field's current text through `onSetComment`.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.BottomSheetCommentBinding
import com.gallerix.customer.utils.showKeyboardWithCursor

class BottomSheetComment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetCommentBinding? = null
    private var listener: BottomSheetCommentListener? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = BottomSheetCommentBinding.inflate(inflater)

        // `requireArguments` throws if the sheet was created without arguments; a missing or null
        // "comment" value is treated as empty.
        val comment: String = requireArguments().getString("comment") ?: ""
        if (comment.isEmpty()) {
            binding.etComment.hint = getString(R.string.describe_task_text)
        } else {
            binding.etComment.setText(comment)
        }

        // Opens the keyboard with the cursor already in the comment field.
        showKeyboardWithCursor(context, binding.etComment)

        binding.etComment.imeOptions = EditorInfo.IME_ACTION_DONE
        // Multi-line raw input lets the text wrap over several lines, while the Done IME option
        // set above keeps a Done key that closes the sheet.
        binding.etComment.setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
        binding.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog!!.dismiss()
            }
            // Returns true for every action, so no IME action gets default handling here.
            true
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here with a ClassCastException
            // that carries the host's `toString()`.
            listener = context as BottomSheetCommentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the text on every dismissal, including back presses and outside taps, so an
        // unchanged or empty field is reported as well.
        listener!!.onSetComment(binding.etComment.text.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so that it does not outlive it.
        _binding = null
    }

    interface BottomSheetCommentListener {

        /**
         * The default lets callers report an empty comment without passing an argument.
         */
        fun onSetComment(comment: String = "")

        fun onDissmissComment()
    }
}
