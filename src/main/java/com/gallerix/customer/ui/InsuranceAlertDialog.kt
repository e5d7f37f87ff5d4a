/*
 * Builds and shows a full-screen dialog about insurance. It contains a message with clickable
 * links, a logo loaded over the network with Coil, and two buttons. Each button first runs its
 * callback and then cancels the dialog. The dialog cannot be cancelled any other way, so the
 * callers' two lambdas are the only exits.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.app.AlertDialog
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.gallerix.customer.R
import com.gallerix.customer.databinding.DialogInsuranceInformationBinding

class InsuranceAlertDialog(
    private val activity: Activity,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit
) {

    /**
     * Assigned only inside show(). The button listeners read it, and they can only fire after
     * show() has set it. Calling show() again builds a new dialog and overwrites this reference.
     */
    private lateinit var dialog: AlertDialog

    fun show() {
        val factory = activity.layoutInflater
        val builder =
            AlertDialog.Builder(activity, R.style.CustomDialogWithTransparentBackground)
        val dialogBinding =
            DialogInsuranceInformationBinding.inflate(factory, null, false)
        dialogBinding.tvDialogMessage.linksClickable = true
        dialogBinding.tvDialogMessage.isClickable = true
        Linkify.addLinks(
            dialogBinding.tvDialogMessage,
            Linkify.ALL
        )
        // LinkMovementMethod makes taps on link spans in the text open their targets instead of
        // being ignored.
        dialogBinding.tvDialogMessage.movementMethod = LinkMovementMethod.getInstance()
        // getText keeps the string resource's styling spans, unlike getString, and valueOf wraps
        // them in an immutable SpannedString.
        dialogBinding.tvDialogMessage.text =
            SpannedString.valueOf(activity.getText(R.string.message_insurance_info_text))
        dialogBinding.primeLogo.run {
            // The logo is fetched asynchronously and written into this ImageView when it arrives.
            // Until then, or if the fetch fails, the view shows whatever it already holds.
            val request = ImageRequest.Builder(context)
                .data("https://www.primeinsurance.ge/img/logo_ge.png")
                .target(this)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
        dialogBinding.btnPositive.setOnClickListener {
            onPositiveButtonClick()
            // The callback runs before cancel(), so it still executes while the dialog is on
            // screen.
            dialog.cancel()
        }
        dialogBinding.btnNegative.setOnClickListener {
            onNegativeButtonClick()
            dialog.cancel()
        }

        // With setCancelable(false), the back key and outside touches do not close the dialog;
        // only the two buttons do.
        builder.setCancelable(false)
        builder.setView(dialogBinding.root)

        dialog = builder.create()
        // The window is sized before show() so the dialog opens filling the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setWindowAnimations(R.style.ProfyAlertDialogAnimations)
        dialog.show()
    }
}
