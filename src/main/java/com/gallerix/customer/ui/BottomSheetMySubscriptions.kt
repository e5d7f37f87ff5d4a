/*
 * Bottom sheet showing the user's subscription count, taken as text from the "subscriptions_count"
 * argument, with a button to continue using a subscription. The host context is cast to
 * `BottomSheetListener` in `onAttach`, and a tap on the button notifies that listener and then
 * closes the sheet.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.customer.databinding.FragmentBottomSheetMySubscriptionsBinding

class BottomSheetMySubscriptions : BottomSheetDialogFragment() {

    private var _binding: FragmentBottomSheetMySubscriptionsBinding? = null
    private var listener: BottomSheetListener? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetMySubscriptionsBinding.inflate(inflater)
        binding.tvContinueWithSubscription.setOnClickListener {
            // The `!!` relies on a listener having been set, normally by the host cast in
            // `onAttach`.
            listener!!.onContinueWithSubscriptionClicked()
            dismiss()
        }
        // `requireArguments` throws if the sheet has no arguments.
        binding.tvMySubscriptionsQuantity.text = requireArguments().getString("subscriptions_count")
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement `BottomSheetListener` makes attaching fail with a
            // ClassCastException that carries the host's `toString()`.
            listener = context as BottomSheetListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString())
        }
    }

    fun addListener(listener: BottomSheetListener){
        // `onAttach` replaces this listener with the host context, so a value set here before the
        // sheet is attached does not survive.
        this.listener = listener
    }

    interface BottomSheetListener {
        fun onContinueWithSubscriptionClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that it is not kept after the view is destroyed.
        _binding = null
    }
}
