/*
 * Screen for editing the user's first name, last name, email and avatar, with EditProfilePresenter
 * injected by Moxy through @InjectPresenter. Field edits and avatar taps go to the presenter, and
 * so does a completed slide, which requests the save. The presenter answers through the
 * EditProfileView callbacks here: setupProfileInfo fills the fields, the error setters mark
 * fields, showPhotoSelection offers change or delete, openImagePicker launches the system photo
 * picker, and close finishes the activity. Choosing a photo shows a local preview at once and
 * passes the file path back through onImageReceived.
 */
package com.gallerix.customer.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityEditProfileBinding
import com.gallerix.customer.intrface.SlideSwipeButtonListener
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.presenter.EditProfilePresenter
import com.gallerix.customer.utils.FileUtil
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.hideSoftKeyboard
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.showKeyboard
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.EditProfileView
import moxy.presenter.InjectPresenter

class EditProfileActivity : BaseActivityView<ActivityEditProfileBinding>(), EditProfileView {

    @InjectPresenter
    override lateinit var presenter: EditProfilePresenter

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. A null
     * uri means the picker was dismissed and nothing changes. A chosen image is resolved to a file
     * path, shown in the avatar with Coil and then handed to the presenter.
     */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            val filePath = FileUtil.getRealPathFromURI(this, uri)
            binding.ivAvatar.load(filePath)
            presenter.onImageReceived(filePath)
        }
    }

    override fun viewBinding(i: LayoutInflater) = ActivityEditProfileBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)

        setTitle(getString(R.string.title_profile))

        Glide.with(this)
            .load(R.drawable.unlock)
            .into(binding.ivArrowRightSwipe)

        showBackButton(true)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivAvatar.setDelayedOnClickListener { presenter.onAvatarClick() }

        // Briefly disable the fields so they lose focus while the keyboard is hidden
        binding.contentLayout.setOnClickListener {
            binding.etFirstName.isEnabled = false
            binding.etLastName.isEnabled = false
            binding.etEmail.isEnabled = false

            hideSoftKeyboard()

            binding.etFirstName.isEnabled = true
            binding.etLastName.isEnabled = true
            binding.etEmail.isEnabled = true
        }

        // Each of the three fields reports its text to its own presenter callback after every
        // change.
        binding.etFirstName.afterTextChanged {
            presenter.onFirstNameChanged(it)
        }

        binding.etLastName.afterTextChanged {
            presenter.onLastNameChanged(it)
        }

        binding.etEmail.afterTextChanged {
            presenter.onEmailChanged(it)
        }

        // Save is requested only here, when the slide listener reports handleSlide; textVisibility
        // shows or hides slideExitText on the listener's request.
        binding.sb.setSlideButtonListener(object : SlideSwipeButtonListener {
            override fun handleSlide() {
                presenter.onSaveClick()
            }

            override fun textVisibility(isVisible: Boolean) {
                if (isVisible)
                    binding.slideExitText.visibility = VISIBLE
                else
                    binding.slideExitText.visibility = GONE
            }
        })

        binding.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress below 20 (for example 15) shows slideExitText, but this listener never
                // hides it; hiding comes only through textVisibility.
                if (progress < 20)
                    binding.slideExitText.visibility = VISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
    }

    override fun setProgressVisibility(isVisible: Boolean) {
    }

    override fun setErrorVisibility(isVisible: Boolean) {
    }

    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setupProfileInfo(profile: Profile) {
        binding.etFirstName.setText(profile.firstName)
        binding.etLastName.setText(profile.lastName)
        binding.etEmail.setText(profile.email)

        // A null avatar or url becomes an empty string. The placeholder picked from the profile's
        // gender is shown while loading and again if the load fails.
        setupAvatar(profile.avatar?.url.orEmpty(), getAvatarPlaceholder(profile.gender))
    }

    private fun setupAvatar(avatarUrl: String, avatarPlaceholderResId: Int) {
        Glide.with(this)
            .load(avatarUrl)
            .apply(
                RequestOptions()
                    .placeholder(avatarPlaceholderResId)
                    .error(avatarPlaceholderResId)
            )
            .into(binding.ivAvatar)
    }

    /**
     * A null or empty error clears the field's error and leaves the keyboard alone. A non-empty
     * error is shown and also opens the keyboard on that field.
     */
    override fun setupFirstNameError(error: String?) {
        binding.layoutFirstName.error = error
        if (!error.isNullOrEmpty())
            showKeyboard(this, binding.etFirstName)
    }

    /**
     * Same rule as setupFirstNameError, applied to the last-name field.
     */
    override fun setupLastNameError(error: String?) {
        binding.layoutLastName.error = error
        if (!error.isNullOrEmpty())
            showKeyboard(this, binding.etLastName)
    }

    /**
     * Same rule as setupFirstNameError, applied to the email field.
     */
    override fun setupEmailError(error: String?) {
        binding.layoutEmail.error = error

        if (!error.isNullOrEmpty())
            showKeyboard(this, binding.etEmail)
    }

    override fun setupBirthDateError(error: String?) {}

    override fun showPhotoSelection() {

        val items = arrayOf(
            getString(R.string.msg_avatar_item_change),
            getString(R.string.msg_avatar_item_delete)
        )

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle(R.string.title_msg_avatar)
        // Index 0 means change, and any other index, here only 1, means delete. The order of items
        // above must match this when.
        builder.setItems(items) { dialog, which ->
            when (which) {
                0 -> presenter.onAvatarChangeSelect()
                else -> presenter.onAvatarDeleteSelect()
            }
        }
        builder.create().show()
    }

    override fun openImagePicker() {
        // ImageOnly limits the picker to images; the result comes back to the imagePicker callback
        // above.
        imagePicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * Carries no extras, so nothing reaches the presenter through this intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }
    }
}
