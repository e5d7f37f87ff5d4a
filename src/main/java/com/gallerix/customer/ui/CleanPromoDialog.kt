/*
 * Shows a bottom sheet with one text field that collects a promo code or, in price mode, a decimal
 * number. The entered text goes to the host activity, which must implement OnAddPromoCodeListener.
 * It is sent either on the keyboard's Done action or from the apply button, and the sheet is then
 * cancelled.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentCleanPromoDialogBinding
import com.gallerix.customer.utils.hideSoftKeyboard
import com.gallerix.customer.utils.showKeyboard

class CleanPromoDialog() : BottomSheetDialogFragment() {
	/**
	 * The no-argument constructor stays for the system to recreate the sheet; this one only adds
	 * the price-mode flag.
	 */
	constructor(isEnterPrice: Boolean) : this() {
		arguments = Bundle().apply { putBoolean(ARG_IS_ENTER_PRICE, isEnterPrice) }
	}
	// Kept in the arguments, so a sheet that the system rebuilds stays in price mode.
	private val isEnterPrice get() = arguments?.getBoolean(ARG_IS_ENTER_PRICE) == true
	private var _binding: FragmentCleanPromoDialogBinding? = null
	/**
	 * The binding is valid only from onCreateView until onDestroy, and reading it outside that
	 * span throws.
	 */
	private val binding get() = _binding!!
	var listener: OnAddPromoCodeListener? = null
	var inputType: Int? = null
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FragmentCleanPromoDialogBinding.inflate(inflater)
		if (isEnterPrice) {
			binding.etPromoCode.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
			binding.labelPromoCode.visibility = View.GONE
			binding.etPromoCode.hint = getString(R.string.hint_enter_text)
		}
		binding.etPromoCode.requestFocus()
		showKeyboard(context, binding.etPromoCode)
		binding.etPromoCode.imeOptions = EditorInfo.IME_ACTION_DONE
		binding.etPromoCode.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// Empty text is passed on as it is; this path also hides the keyboard, which the
				// apply button does not.
				listener?.addPromoCode(binding.etPromoCode.text.toString())
				hideSoftKeyboard(requireActivity())
				dialog?.cancel()
			}
			// Returning false leaves the action unconsumed, so the editor's default handling still
			// runs.
			false
		}
		binding.buttonApply.setOnClickListener {
			listener?.addPromoCode(binding.etPromoCode.text.toString())
			dialog?.cancel()
		}
		return binding.root
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// This replaces any listener set earlier, and a host that does not implement the interface
		// throws ClassCastException here.
		listener = context as OnAddPromoCodeListener
	}
	
	override fun onDestroy() {
		super.onDestroy()
		_binding = null
	}
	
	companion object {
		private const val ARG_IS_ENTER_PRICE = "arg_is_enter_price"
	}
	
	interface OnAddPromoCodeListener {
		fun addPromoCode(promoCode: String)
	}
}
