/*
 * Drives a screen where a customer either writes a review for an order or views one that already
 * exists; the launch intent decides which presenter runs. Moxy builds the presenter through
 * providePresenter from extras written by the companion's two intent factories. The presenter then
 * calls the ReviewView methods here to fill in tasker and review data, recolour stars, switch
 * between the review, tip and thanks layouts, and end the screen. Each star row exists twice, in
 * starsLayout and starsLayout1, and every rating update recolours both rows so the two layouts
 * always agree.
 */
package com.gallerix.customer.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gallerix.customer.R
import com.gallerix.customer.adapter.TipOffersAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityReviewBinding
import com.gallerix.customer.databinding.DialogRateBinding
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.Tasker
import com.gallerix.customer.presenter.review.BaseReviewPresenter
import com.gallerix.customer.presenter.review.CreateReviewPresenter
import com.gallerix.customer.presenter.review.SeeReviewPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setStartMargin
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.ReviewView
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ReviewActivity : BaseActivityView<ActivityReviewBinding>(), ReviewView, RateUsDialogFragment.OnRateClicked {

    /**
     * Gates the system back action in onBackPressed. It stays false in create mode and becomes
     * true only in setupViewForSee, so back is ignored while a review is being written.
     */
    private var isBackPressedEnabled = false

    @InjectPresenter
    override lateinit var presenter: BaseReviewPresenter

    @ProvidePresenter
    fun providePresenter(): BaseReviewPresenter {
        // A missing "intent_type" extra falls back to create mode, and any unknown value throws. A
        // missing "order_id" reaches the presenter as -1.
        return when (intent.getIntExtra("intent_type", INTENT_CREATE)) {
            INTENT_SEE -> {
                SeeReviewPresenter(
                    orderId = intent.getIntExtra("order_id", -1)
                )
            }
            INTENT_CREATE -> {
                CreateReviewPresenter(
                    orderId = intent.getIntExtra("order_id", -1),
                    isOpenCreateReviewFromNotification = intent.getBooleanExtra("is_open_create_review_from_notification", false),
                    numberOfStar = intent.getIntExtra("number_of_star", 0)
                )
            }
            else -> throw IllegalStateException("Invalid intent type")
        }
    }

    override fun viewBinding(i: LayoutInflater): ActivityReviewBinding {
        return ActivityReviewBinding.inflate(i)
    }

    /**
     * Order matters here: setupStars adds the star ImageViews that setupStarsCount later fetches
     * by child index and casts, so the stars must exist before any rating is shown.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.label_feedback)

        transparentStatusAndNavigation(this)

        binding.etReview.afterTextChanged {
            presenter.onReviewTextChanged(it)
        }

        binding.etSecretReview.afterTextChanged {
            presenter.onSecretReviewTextChanged(it)
        }

        binding.btnRate.setDelayedOnClickListener {
            presenter.onRateClick()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }

        binding.btnPayTip.setOnClickListener {
            presenter.onPayTipClicked()
        }

        binding.btnIgnoreTip.setOnClickListener {
            presenter.onBtnIgnoreClicked()
        }

        // Both ignore buttons report the same presenter event, so they behave the same whichever
        // layout is showing.
        binding.btnIgnoreTip1.setOnClickListener {
            presenter.onBtnIgnoreClicked()
        }

        calculateButtonSpaceHeight()
        setupStars()
    }

    override fun redirectToGooglePayPopup(googlePayTransactionId: String?, googlePayTransactionUrl: String?) {
        // With a null URL nothing is opened. Otherwise the payment page opens in a Custom Tab that
        // has bookmarks, downloads, title and URL-bar hiding turned off.
        googlePayTransactionUrl?.let {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setBookmarksButtonEnabled(false)
                setDownloadButtonEnabled(false)
                setUrlBarHidingEnabled(false)
                setShowTitle(false)
                setTranslateLocale(Locale.getDefault())
                setToolbarCornerRadiusDp(32 / 2)
            }.build()
            customTabsIntent.launchUrl(this, it.toUri())
        }
    }

    override fun setupViewForCreate() {
        isBackPressedEnabled = false
    }

    /**
     * Read-only mode: removing focusability and the key listener blocks editing, but setText still
     * works, so setupReviewInfo can fill the fields. Clearing the hints leaves empty fields blank.
     */
    override fun setupViewForSee() {
        showBackButton(true)
        binding.btnRate.isVisible = false

        binding.etReview.apply {
            isFocusable = false
            keyListener = null
            hint = ""
        }

        binding.etSecretReview.apply {
            isFocusable = false
            keyListener = null
            hint = ""
        }

        isBackPressedEnabled = true
    }

    override fun hideProgress() {
        // The base class hides its own progress first, and then the screen's own progress overlay
        // is hidden as well.
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible
    }

    /**
     * The name and avatar go to both layouts. When the avatar is null or fails to load, the
     * gender-based placeholder is shown in its place.
     */
    override fun setupTaskerInfo(tasker: Tasker) {
        binding.tvTaskerName.text = displayFullName(tasker.firstName, tasker.lastName)
        binding.tvTaskerName1.text = displayFullName(tasker.firstName, tasker.lastName)

        Glide.with(this)
                .load(tasker.avatar?.url)
                .apply(
                        RequestOptions()
                                .placeholder(getAvatarPlaceholder(tasker.gender))
                                .error(getAvatarPlaceholder(tasker.gender))
                ).into(binding.ivTaskerAvatar1)

        Glide.with(this)
        .load(tasker.avatar?.url)
        .apply(
            RequestOptions()
                .placeholder(getAvatarPlaceholder(tasker.gender))
                .error(getAvatarPlaceholder(tasker.gender))
        ).into(binding.ivTaskerAvatar)
    }

    /**
     * A fractional rating is rounded to the nearest star, so 3.6 becomes 4 and 3.5 becomes 4. A
     * null rating lights no stars.
     */
    override fun setupReviewInfo(review: Review) {
        setupStarsCount(review.rating?.roundToInt() ?: 0)
        binding.etReview.setText(review.text)
        binding.etSecretReview.setText(review.secret)
    }

    /**
     * Star n is active when n <= count. For example, a count of 3 colours stars 1 to 3 as active
     * and stars 4 and 5 as inactive. A count of 0 or less leaves all stars inactive, and a count
     * above 5 makes all of them active.
     */
    override fun setupStarsCount(count: Int) {
        for (starNumber in 1..STARS_COUNT) {
            val starImage = binding.starsLayout.getChildAt(starNumber - 1) as ImageView
            val starImage1 = binding.starsLayout1.getChildAt(starNumber - 1) as ImageView
            starImage.setStartMargin(7)
            starImage1.setStartMargin(7)
            val color = if (starNumber <= count) {
                R.color.rating_star_color
            } else {
                R.color.rating_star_not_active_color
            }
            starImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
            starImage1.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
        }
    }

    override fun showNotRatingSetError() {
        // The positive button has an empty handler, so this dialog only tells the user that a
        // rating is required.
        ProfyDefaultDialog.Builder(this)
                .title(getString(R.string.title_msg_rating_not_set))
                .message(getString(R.string.msg_rating_not_set))
                .positiveButton(R.string.ok) {

                }
                .build()
                .show()
    }

    override fun openSecretReviewInfoDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottom_dialog_secret_review)
        bottomSheetDialog.show()
    }

    /**
     * Shows the thanks layout in place of both content layouts and then finishes the activity at
     * once.
     */
    override fun close() {
        binding.contentLayout.isVisible = false
        binding.contentLayout1.isVisible = false
        binding.layoutThanks.isVisible = true
        finish()
    }

    override fun onRateReviewClicked() {
        finish()
    }

    /**
     * The default back handling runs only after setupViewForSee has enabled it.
     */
    override fun onBackPressed() {
        if (isBackPressedEnabled) {
            super.onBackPressed()
        }
    }

    /**
     * Opens a full-screen rate-the-app dialog. Every way out of it ends in openOrderDetailsStack,
     * which finishes this activity: cancelling, the close button, and both store or page buttons.
     */
    override fun openOrderDetails(orderId: Int) {
        val context: Context = this
        val dialogRateBinding = DialogRateBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_rate, null)
        )
        val dialog = AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setView(dialogRateBinding.root)
                .setOnCancelListener { openOrderDetailsStack(orderId) }
                .show()
        // Dismissing with dismiss() does not fire the cancel listener, so the order details stack
        // has to be opened by hand here.
        dialogRateBinding.cancelDialog.setOnClickListener {
            dialog.dismiss()
            openOrderDetailsStack(orderId)
        }
        dialogRateBinding.rateOnGooglePlay.setOnClickListener {
            dialog.dismiss()
            openOrderDetailsStack(orderId)
            // The market: scheme needs an app that can handle it. Without one,
            // ActivityNotFoundException is thrown and the web store page opens instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        dialogRateBinding.rateOnFacebook.setOnClickListener {
            dialog.dismiss()
            openOrderDetailsStack(orderId)
            try {
                // The app scheme is tried first, and the web page is the fallback when no app can
                // handle that URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/100000000000001")))
            }
        }
    }

    /**
     * Builds a fresh back stack with the main screen below order details, so pressing back from
     * order details returns to the main screen and not to this review.
     */
    private fun openOrderDetailsStack(orderId: Int) {
        val context: Context = this
        val mainActivityIntent = MainActivity.createIntentInNewTask(this)
        val orderDetailsIntent = OrderDetailsActivity.createIntent(context, orderId, true)
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(mainActivityIntent)
                .addNextIntentWithParentStack(orderDetailsIntent)
                .startActivities()

        // Removes the review screen, so it does not stay behind under the new stack.
        finish()
    }

    /**
     * Shows exactly one of the two content layouts. layoutThanks is left as it is.
     */
    override fun setTipScreenVisibility(isTipsPage: Boolean) {
        if (isTipsPage) {
            binding.contentLayout.isVisible = false
            binding.contentLayout1.isVisible = true
        } else {
            binding.contentLayout.isVisible = true
            binding.contentLayout1.isVisible = false
        }
    }

    override fun setupTipOffersAdapter(adapter: TipOffersAdapter) {
        binding.rvTips.setAdapter(adapter)
    }

    override fun setContinueBtnVisibility(isVisible: Boolean) {
        binding.btnPayTip.isVisible = isVisible
    }

    /**
     * Builds two rows of STARS_COUNT stars, one with the small drawable and one with the big
     * drawable, at the same pixel size. A click in either row sends the presenter the 1-based star
     * number.
     */
    private fun setupStars() {
        for (starNumber in 1..STARS_COUNT) {
            val starImage = ImageView(this).apply {
                setImageResource(R.drawable.ic_new_review_star)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size),
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size)
                )
                setStartMargin(7)
            }

            starImage.setOnClickListener {
                presenter.onStarClick(starNumber)
            }

            binding.starsLayout.addView(starImage)
        }

        for (starNumber in 1..STARS_COUNT) {
            val starImage = ImageView(this).apply {
                setImageResource(R.drawable.ic_new_review_star_big)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size),
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size)
                )
                setStartMargin(7)
            }

            starImage.setOnClickListener {
                presenter.onStarClick(starNumber)
            }

            binding.starsLayout1.addView(starImage)
        }
    }

    private fun calculateButtonSpaceHeight() {
        // Sizes spaceButton so the content reaches the bottom of the container. Example: a
        // container height of 1000, a content bottom of 900 and a space of 50 give a new space of
        // 150. The next pass then computes 150 + 1000 - 1000 = 150 again, so the size settles. The
        // result is floored at 0 when the content overflows.
        binding.contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // Recalculate the space height from the container height and the new content bottom

                binding.spaceButton.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, max(binding.spaceButton.height + binding.container.height - bottom, 0))
            }
        }
    }

    override fun showGooglePlayRatingDialog() {
        showGooglePlayInAppRatingDialog()
    }

    /**
     * Shows the thanks layout but, unlike close, keeps the activity open.
     */
    override fun onTipClicked() {
        binding.layoutThanks.isVisible = true
        binding.contentLayout1.isVisible = false
        binding.contentLayout.isVisible = false
    }

    override fun onTipIgnore() {
        finish()
    }

    companion object {
        const val STARS_COUNT = 5

        /**
         * Values of the "intent_type" extra that providePresenter uses to choose the presenter.
         */
        private const val INTENT_CREATE = 0
        private const val INTENT_SEE = 1

        /**
         * numberOfStar defaults to 0 and is passed to CreateReviewPresenter as its initial star
         * value.
         */
        fun createIntentForCreate(context: Context, orderId: Int, isOpenCreateReviewFromNotification: Boolean = false, numberOfStar: Int = 0): Intent {
            return Intent(context, ReviewActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("number_of_star", numberOfStar)
                .putExtra("intent_type", INTENT_CREATE)
                .putExtra("is_open_create_review_from_notification", isOpenCreateReviewFromNotification)
        }

        /**
         * Only the order id and the type are set, because SeeReviewPresenter reads nothing else.
         */
        fun createIntentForSee(context: Context, orderId: Int): Intent {
            return Intent(context, ReviewActivity::class.java)
                    .putExtra("order_id", orderId)
                    .putExtra("intent_type", INTENT_SEE)
        }
    }
}
