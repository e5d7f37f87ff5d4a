/*
 * A dialog shows the user's referral code in a field that cannot be edited, with buttons to copy
 * the code or share it. The presenter puts the code in the field through setupReferralCode. A tap
 * on share goes to the presenter, which is expected to call back into showSharingDialog with the
 * link to send. The dialog's window layout is set again in onStart each time the dialog becomes
 * visible.
 */
package com.gallerix.customer.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentInviteFriendsHomeBinding
import com.gallerix.customer.presenter.InviteFriendsPresenter
import com.gallerix.customer.utils.dialogFragmentEditAddressLayoutParams
import com.gallerix.customer.view.InviteFriendsView
import moxy.presenter.InjectPresenter

class InviteFriendDialogFragment : BaseDialogFragmentView<FragmentInviteFriendsHomeBinding>(), InviteFriendsView {
    @InjectPresenter
    override lateinit var presenter: InviteFriendsPresenter

    override fun viewBinding(inflater: LayoutInflater): FragmentInviteFriendsHomeBinding
            = FragmentInviteFriendsHomeBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        // read-only field
        binding.etReferralCode.keyListener = null
        // Sharing goes through the presenter, so it can supply the name and link; copying is done
        // here from the field's current text.
        binding.btnShare.setOnClickListener { presenter.onShareClick() }
        binding.btnCopy.setOnClickListener { copyToClipBoard() }
    }

    private fun copyToClipBoard() {
        // The clipboard service comes from the hosting activity, so this throws if the fragment is
        // not attached.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", binding.etReferralCode.text))
        Toast.makeText(requireContext(), "Copied!", Toast.LENGTH_LONG).show()

    }

    override fun setupReferralCode(referralCode: String) {
        binding.etReferralCode.setText(referralCode)
    }

    override fun showSharingDialog(fullname: String, referralCodeUrl: String) {
        var fullNameFixed = fullname
        if(presenter.preferences().language == "ka"){
            if(fullNameFixed[fullNameFixed.length-1] == 'ი')
                fullNameFixed.removeSuffix("ი")
        }

        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // An empty recipient list leaves the address for the receiving app to fill in.
            putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.header_share_referral_code))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_share_referral_text, referralCodeUrl))
            type = "text/plain"
        }
        // The plain send intent is started directly, without a chooser, so the system picks or
        // asks for the handler.
        startActivity(sharingIntent)
    }

    override fun onStart() {
        super.onStart()
        // In onStart the dialog has been created, so the non-null assertion holds here; the layout
        // params are applied after the window exists.
        val dialog: Dialog = this.dialog!!
        dialog.dialogFragmentEditAddressLayoutParams(requireContext());


    }

    override fun alert(title: String, message: String) {

    }
}
