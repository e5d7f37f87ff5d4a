/*
 * A full-screen activity does the same invite job as the dialog: it shows the referral code
 * read-only, copies it to the clipboard and shares it. setupView sets up the toolbar and the
 * system bars, then wires the buttons. The presenter fills the field through setupReferralCode and
 * answers a share tap by calling showSharingDialog. Both the copy and the share paths work only
 * from strings already sent by the presenter.
 */
package com.gallerix.customer.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityInviteFriendsBinding
import com.gallerix.customer.presenter.InviteFriendsPresenter
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.InviteFriendsView
import moxy.presenter.InjectPresenter

class InviteFriendsActivity : BaseActivityView<ActivityInviteFriendsBinding>(), InviteFriendsView {
    @InjectPresenter
    override lateinit var presenter: InviteFriendsPresenter

    override fun viewBinding(i: LayoutInflater): ActivityInviteFriendsBinding
            = ActivityInviteFriendsBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        setupToolbar()
        transparentStatusAndNavigation()
        // read-only field
        binding.etReferralCode.keyListener = null
        binding.btnShare.setOnClickListener { presenter.onShareClick() }
        // Copying needs no presenter round trip because the code is already in the field.
        binding.btnCopy.setOnClickListener { copyToClipBoard() }
    }

    private fun copyToClipBoard() {
        // The activity is its own context, so no attachment check is needed here, unlike the
        // dialog.
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", binding.etReferralCode.text))
        Toast.makeText(this, "Copied!", Toast.LENGTH_LONG).show()

    }

    private fun setupToolbar() {
        setTitle(getString(R.string.screen_title_invite_friends))
        showBackButton(true)
        // The custom back icon goes through the normal back handling rather than calling finish
        // directly.
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun setupReferralCode(referralCode: String) {
        binding.etReferralCode.setText(referralCode)
    }

    /**
     * The second argument is formatted into the share text as its single placeholder value,
     * whatever the presenter passes.
     */
    override fun showSharingDialog(fullname: String, referralCode: String) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // An empty recipient array leaves the address for the target app to fill in.
            putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.header_share_referral_code))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_share_referral_text, referralCode))
            type = "text/plain"
        }
        startActivity(sharingIntent)
    }
}
