/*
 * Shows a full-screen confirmation that an order was accepted, with a button that dismisses it.
 * The order id from the arguments is formatted into the message. When the dialog is dismissed, the
 * host activity is told, with this fragment's tag, if it implements OnDismissDialogListener.
 */
package com.gallerix.customer.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.DialogOrderAcceptedBinding
import com.gallerix.customer.intrface.OnDismissDialogListener

class OrderAcceptedDialog : DialogFragment() {

    private var _binding: DialogOrderAcceptedBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears the backing field; reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogOrderAcceptedBinding.inflate(inflater)
        // The value is -1 only when there are no arguments at all; a Bundle without the key gives
        // 0.
        val orderId = arguments?.getInt("order_id") ?: -1
        binding.tvDescription.text = String.format(getString(R.string.msg_order_accepted), orderId)
        binding.button.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (activity as? OnDismissDialogListener)
            ?.onDismissDialog(tag)
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
