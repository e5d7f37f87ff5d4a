/*
 * Profile details screen built from a stored ProfileRealm record. The presenter drives it: it
 * passes the record to setupProfileInfo, switches the progress and error views, and calls the
 * open* methods when the user should move on. The activity itself only sends taps, menu choices,
 * pull-to-refresh and the retry button back to the presenter. hideProgress also ends the
 * pull-to-refresh spinner, so a refresh started by pulling finishes when loading does.
 */
package com.gallerix.customer.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityProfileDetailsBinding
import com.gallerix.customer.databinding.DialogAccountDeactivationBinding
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.presenter.ProfileDetailsPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.displayPhoneNumber
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.getGenderResId
import com.gallerix.customer.utils.inInversedDateFormat
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.ProfileDetailsView

import moxy.presenter.InjectPresenter

class ProfileDetailsActivity : BaseActivityView<ActivityProfileDetailsBinding>(),
    ProfileDetailsView {


    @InjectPresenter
    override lateinit var presenter: ProfileDetailsPresenter

    override fun viewBinding(i: LayoutInflater): ActivityProfileDetailsBinding =
        ActivityProfileDetailsBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_profile)
        showBackButton()

        setOnClickListeners()

        // A pull-to-refresh and the retry button on the error view both call onRefresh.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    private fun setOnClickListeners() {
        // Change password and deactivate use the project's setDelayedOnClickListener helper, while
        // the retry button below uses a plain listener.
        binding.itemChangePassword.setDelayedOnClickListener({
            presenter.onChangePasswordClick()
        })

        binding.itemDeactivateAccount.setDelayedOnClickListener({
            presenter.onDeactivateAccountClick()
        })

        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }


    }



    /**
     * Runs the base hideProgress, then stops the pull-to-refresh spinner and hides this screen's
     * own progress overlay, so both loading indicators are cleared.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.swipeToRefreshLayout.isRefreshing = false
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_profile_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the edit item is handled here; every item, edit included, is still passed to super, and
     * super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemMenuEdit -> {
                presenter.onEditProfileClick()
            }
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The email row is hidden when the email is empty, and a missing birth date leaves the date
     * text blank.
     */
    override fun setupProfileInfo(profile: ProfileRealm) {

        binding.tvName.text = displayFullName(profile.firstName,profile.lastName)
        binding.tvSex.text = getString(getGenderResId(profile.gender))
        binding.tvEmail.text = profile.email
        binding.layoutEmail.visibleIf(profile.email.isNotEmpty())

        binding.tvPhoneNumber.text = displayPhoneNumber(profile.phone)
        binding.tvBirthDate.text = profile.birthDate?.inInversedDateFormat() ?: ""

        // The gender-based placeholder shows while the avatar loads and also if loading fails;
        // with a null URL Glide shows the error drawable, since no fallback is set.
        Glide.with(this)
            .load(profile.avatar?.url)
            .apply(RequestOptions().placeholder(getAvatarPlaceholder(profile.gender))
                .error(getAvatarPlaceholder(profile.gender)))
            .into(binding.ivAvatar)
    }

    /**
     * Builds the deactivation dialog from its own layout, inflated without a parent.
     */
    override fun openDeactivateAccountConfirmationDialog() {
        val dialogBinding = DialogAccountDeactivationBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.dialog_account_deactivation,
                null
            )
        )

        val dialog = AlertDialog.Builder(this, R.style.AppThemeDialog)
            .setView(dialogBinding.root)
            .create()
            .apply {
                // The transparent window background lets the layout's own background show in place
                // of the default dialog frame, and the window is centered.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.attributes.gravity = Gravity.CENTER
                show()
            }

        // OK only notifies the presenter and does not dismiss the dialog itself; Cancel dismisses
        // it.
        dialogBinding.btnOk.setOnClickListener { presenter.onDeactivateAccountConfirmed() }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    override fun openEditProfileScreen() {
        startActivity(EditProfileActivity.createIntent(this))
    }

    override fun openChangePasswordScreen() {
        startActivity(RestorePasswordActivity.createIntentForChange(this))
    }
}
