/*
 * Bottom sheet with one text field for a promo code. A non-empty code is handed to the listener
 * set through `setListener` when the keyboard's Done action is pressed and again whenever the
 * sheet is cancelled or dismissed. The field is cleared after each hand-off, so later calls in the
 * same close sequence find it empty and do nothing.
 */
package com.gallerix.customer.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.DialogAddPromocodeBinding

class BottomAddPromoCode : BottomSheetDialogFragment() {

    private var _binding: DialogAddPromocodeBinding? = null

    private val binding get() = _binding!!

    /**
     * Stays null until `setListener` is called; without a listener, entered codes are not
     * delivered anywhere.
     */
    private var listener: CleanPromoDialog.OnAddPromoCodeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAddPromocodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focuses the field when the sheet opens so the user can start typing at once.
        binding.etEnterPromoCode.requestFocus()
        binding.etEnterPromoCode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // The code is saved before `dismiss`, and the `onDismiss` that follows calls
                    // `savePromoCode` again on the now empty field; for example, "ABC" is
                    // delivered only once.
                    savePromoCode()
                    dismiss()
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }
    }

    fun setListener(listener: CleanPromoDialog.OnAddPromoCodeListener) {
        this.listener = listener
    }

    /**
     * Applies `R.style.DialogTheme` to the sheet's dialog.
     */
    override fun getTheme(): Int = R.style.DialogTheme

    override fun onDismiss(dialog: DialogInterface) {
        savePromoCode()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Saves on cancel too, so a code typed before a back press or an outside tap is kept; any
        // later save in the same close finds the field already cleared.
        savePromoCode()
        super.onCancel(dialog)
    }

    private fun savePromoCode() {
        val promoCode = binding.etEnterPromoCode.text.toString()
        if (promoCode.isNotEmpty()) {
            listener?.addPromoCode(promoCode)
            // Cleared inside the non-empty branch whether or not a listener exists, which stops
            // repeated saves from adding the same code twice.
            binding.etEnterPromoCode.setText("")
        }
    }
}
