/*
 * Full-screen dialog that offers to rate the app in the store, open a social page, or close. Each
 * of the three buttons dismisses the dialog, and the two link buttons also open their link. All
 * three then call the host's onRateReviewClicked. The host activity must implement OnRateClicked,
 * because onAttach casts the context to it. The store link needs the package name in the arguments
 * under "PACKAGE_NAME".
 */
package com.gallerix.customer.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gallerix.customer.databinding.DialogRateBinding

class RateUsDialogFragment : DialogFragment() {

    /**
     * The binding is held only between onCreateView and onDestroyView, and the binding getter
     * throws outside that window.
     */
    private var _binding: DialogRateBinding? = null
    private val binding get() = _binding!!
    private lateinit var listener: OnRateClicked

    interface OnRateClicked {
        fun onRateReviewClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancelling fires the same callback as the rate buttons, so the host gets no signal of
        // which button was pressed.
        binding.cancelDialog.setOnClickListener{
            dialog!!.dismiss()
            listener.onRateReviewClicked()
        }

        binding.rateOnGooglePlay.setOnClickListener {
            dialog!!.dismiss()
            // The market: link opens the store app. If no activity handles it, an
            // ActivityNotFoundException is thrown and the same id is opened as a web URL instead.
            // requireArguments throws if no arguments were set, and a missing key puts the text
            // "null" into the URL.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.requireArguments()
                            .getSerializable("PACKAGE_NAME") as String?)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.requireArguments()
                            .getSerializable("PACKAGE_NAME") as String?)
                    )
                )
            }
            listener.onRateReviewClicked()
        }

        binding.rateOnFacebook.setOnClickListener {
            dialog!!.dismiss()
            // Same fallback as the store button: the app-scheme page URI is tried first, then the
            // web address.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://page/123456789012345")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://facebook.com/123456789012345")
                    )
                )
            }
            listener.onRateReviewClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the size is set here, stretching the dialog to the full
        // screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnRateClicked, this throws ClassCastException when the
        // dialog attaches.
        listener = context as OnRateClicked
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
