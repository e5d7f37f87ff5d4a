/*
 * Profile screen that shows the user's contact details, first promo code, address and card, and
 * links to the related screens. setupView sends every tap either to a presenter call or to another
 * activity, and sets up the slide-to-logout control. MainProfilePresenter, injected by Moxy, fills
 * the views through setupMainProfile, setupAddress and setupCard. onResume asks it to reload cards
 * and then the profile, so the data is requested again whenever the screen returns to the
 * foreground.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityProfileBinding
import com.gallerix.customer.intrface.SlideSwipeButtonListener
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.presenter.MainProfilePresenter
import com.gallerix.customer.utils.formatNumber
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.MainProfileView

import java.text.SimpleDateFormat
import java.util.Date

import moxy.presenter.InjectPresenter

class ProfileActivity : BaseActivityView<ActivityProfileBinding>(), MainProfileView {

    @InjectPresenter
    override lateinit var presenter: MainProfilePresenter

    companion object {
        /**
         * Builds a plain intent with no extras; other screens start this one through it.
         */
        fun createIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }

    override fun viewBinding(i: LayoutInflater): ActivityProfileBinding = ActivityProfileBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        binding.btnInviteFriend.setOnClickListener {
            startActivity(Intent(this, InviteFriendsActivity::class.java))
        }
        binding.btnEditProfile.setOnClickListener {
            startActivity(EditProfileActivity.createIntent(this))
        }

        // The slide-up animation plays on the content every time setupView runs, including after
        // the activity is recreated.
        binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog))

        binding.ivBack.setOnClickListener {
            startActivity(MainActivity.createIntent(this))
        }

        binding.layoutAddress.setOnClickListener {
            startActivity(Intent(this, AddressesActivity::class.java))
        }
        binding.layoutPromoCodes.setOnClickListener {
            startActivity(Intent(this, PromoCodesActivity::class.java))
        }

        binding.layoutCard.setOnClickListener {
            startActivity(PaymentsActivity.createIntent(this, null))
        }

        Glide.with(this)
            .load(R.drawable.unlock)
            .into(binding.ivArrowRightSwipe)

        // The promo banner and the promo codes row both open the same screen.
        binding.promoBanner.cvPromoCodeBanner.setOnClickListener {
            startActivity(Intent(this, PromoCodesActivity::class.java))
        }

        binding.layoutDeleteProfile.setOnClickListener {
            onDeleteProfile()
        }

        binding.layoutMySubscriptions.setOnClickListener {
            startActivity(Intent(this, MySubscriptionsActivity::class.java))
        }

        // Completing the slide asks the presenter to confirm logout; textVisibility lets the
        // control show or hide its label and arrow together.
        binding.slideButton.setSlideButtonListener(object :
            SlideSwipeButtonListener {
            override fun handleSlide() {
                presenter.logoutConfirm()
            }

            override fun textVisibility(isVisible: Boolean) {
                if (isVisible) {
                    binding.slideExitText.visibility = View.VISIBLE
                    binding.ivArrowRightSwipe.visibility = View.VISIBLE
                } else {
                    binding.slideExitText.visibility = View.GONE
                    binding.ivArrowRightSwipe.visibility = View.GONE
                }
            }
        })

        // This listener only ever shows the label and arrow again, once the thumb drops below 20;
        // hiding them is left to textVisibility(false). Both tracking callbacks do nothing.
        binding.slideButton.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress < 20) {
                    binding.slideExitText.visibility = View.VISIBLE
                    binding.ivArrowRightSwipe.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }


        })

    }

    private fun onDeleteProfile() {
        startActivity(Intent(this, ConfirmProfileDeletionActivity::class.java))
    }

    /**
     * Fills the header from the response and chooses between the promo banner and the divider. The
     * response itself is asserted non-null, while each nested field falls back to an empty string,
     * so a null first name with last name "Doe" shows " Doe" with a leading space.
     */
    override fun setupMainProfile(profile: ProfileResponse?) {
        val promocodes = profile!!.profile?.promocodes

        binding.tvEmail.text = profile.profile?.email ?: ""
        binding.tvFullName.text = "${profile.profile?.firstName ?: ""} ${profile.profile?.lastName ?: ""}"

        binding.tvPhoneNumber.text = profile.profile?.phone ?: ""

        binding.ivProfileAvatar.setImage(profile.profile?.avatar?.url)

        binding.promoBanner.cvPromoCodeBanner.visibility = if (promocodes.isNullOrEmpty()) View.GONE else View.VISIBLE
        // the divider takes the banner's place when there are no promo codes
        binding.vPromoCodeDivider.visibility = if (promocodes.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Only the first promo code in the list reaches the banner.
        if (promocodes.isNullOrEmpty().not()) {
            val promocode = promocodes!!.first()
            val expiredDate = promocode.expirationDate ?: 0L
            // The expiration timestamp is read as epoch milliseconds and printed as day.month.year
            // in the device's default time zone.
            val dateExpiredDate = SimpleDateFormat("dd.MM.yyyy").format(Date(expiredDate))

            // Example: a formatted value of 15 with isPercent true and a label reading "Discount:"
            // gives "15% Discount"; a fixed amount gets the lari sign ₾ in place of %.
            binding.promoBanner.tvPromoName.text = "${promocode.value.formatNumber()}${if (promocode.isPercent) "%" else "₾"} ${getString(R.string.label_discount).removeSuffix(":")}"
            binding.promoBanner.tvPromoExpiration.text = getString(R.string.expiration, dateExpiredDate)
        }
    }

    /**
     * A null address leaves the text view empty.
     */
    override fun setupAddress(address: String?) {
        binding.tvAddress.text = address
    }

    override fun setupCard(cardNumber: String?) {
        binding.tvCardNumber.text = cardNumber
    }

    /**
     * Cards are requested before the profile, and both loads run again on every resume.
     */
    override fun onResume() {
        super.onResume()
        presenter.getLoadCardsSingle()

        presenter.tryLoadProfile()

    }
}
