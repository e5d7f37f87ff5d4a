/*
 * Runs the first review step for one order: it shows the tasker and a row of tappable stars.
 * setupView builds the stars. The presenter then reports the tasker through setupTaskerInfo and
 * the rating through setupStarsCount, and calls openCreateReviewScreen when a star is tapped.
 * setupStarsCount relies on setupStars having already added the star views to starsLayout1, in
 * order.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityMainReviewBinding
import com.gallerix.customer.model.data.Tasker
import com.gallerix.customer.presenter.MainReviewPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.setStartMargin
import com.gallerix.customer.view.MainReviewView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The first step of a review: the tasker and a row of stars. A tapped star opens the review
 * screen with that rating.
 */
class MainReviewActivity : BaseActivityView<ActivityMainReviewBinding>(), MainReviewView {

    @InjectPresenter
    override lateinit var presenter: MainReviewPresenter

    /**
     * A missing "order_id" reaches the presenter as -1.
     */
    @ProvidePresenter
    fun providePresenter() = MainReviewPresenter(intent.getIntExtra("order_id", -1))

    override fun viewBinding(i: LayoutInflater) = ActivityMainReviewBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.label_feedback)
        showBackButton(true)
        setupStars()
    }

    private fun setupStars() {
        // The count comes from ReviewActivity.STARS_COUNT, so this row follows the review screen's
        // scale.
        for (starNumber in 1..ReviewActivity.STARS_COUNT) {
            val starImage = ImageView(this).apply {
                setImageResource(R.drawable.ic_new_review_star_big)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size),
                    resources.getDimensionPixelSize(R.dimen.feedback_star_size)
                )
                setStartMargin(7)
            }
            // Each star reports its own 1-based position.
            starImage.setOnClickListener { presenter.onStarClick(starNumber) }
            binding.starsLayout1.addView(starImage)
        }
    }

    override fun setupStarsCount(count: Int) {
        for (starNumber in 1..ReviewActivity.STARS_COUNT) {
            // The child index is starNumber - 1 because stars are 1-based. This assumes
            // starsLayout1 holds only the stars from setupStars, in the order they were added.
            val starImage = binding.starsLayout1.getChildAt(starNumber - 1) as ImageView
            // With count 3, stars 1 to 3 get the active color and the rest get the inactive one. A
            // count of 0 or less greys every star, and a count above STARS_COUNT lights all of
            // them.
            val color = if (starNumber <= count) R.color.rating_star_color else R.color.rating_star_not_active_color
            starImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
        }
    }

    /**
     * This screen is done once the stars are picked, so back from the review skips it.
     */
    override fun openCreateReviewScreen(orderId: Int, numberOfStar: Int) {
        startActivity(ReviewActivity.createIntentForCreate(this, orderId, numberOfStar = numberOfStar))
        finish()
    }

    override fun setupTaskerInfo(tasker: Tasker?) {
        // A null tasker leaves the name and avatar views as the layout set them.
        if (tasker == null) return

        binding.tvTaskerName1.text = displayFullName(tasker.firstName, tasker.lastName)
        // The gender-based placeholder shows while the avatar loads and also stays if the load
        // fails.
        Glide.with(this)
            .load(tasker.avatar?.url)
            .apply(
                RequestOptions()
                    .placeholder(getAvatarPlaceholder(tasker.gender))
                    .error(getAvatarPlaceholder(tasker.gender))
            ).into(binding.ivTaskerAvatar1)
    }

    /**
     * createIntet stores the order id under "order_id", the key that providePresenter reads.
     */
    companion object {
        /**
         * The name is kept as its callers spell it.
         */
        fun createIntet(context: Context, orderId: Int): Intent =
            Intent(context, MainReviewActivity::class.java).putExtra("order_id", orderId)
    }
}
