/*
 * Lists a tasker's reviews under a summary header that shows the average rating as text and as
 * stars, plus one progress bar for each star count from 1 to 5. The presenter is built from the
 * "tasker_id" extra and supplies the list adapter and the rating statistics. Pull-to-refresh and
 * the retry button both call presenter.onRefresh. hideProgress clears both the centered spinner
 * and the pull indicator.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.gallerix.customer.R
import com.gallerix.customer.adapter.TaskerReviewsAdapter
import com.gallerix.customer.databinding.ActivityTaskerReviewsBinding
import com.gallerix.customer.model.data.ReviewStatistics
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.presenter.TaskerReviewsPresenter
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.view.TaskerReviewsView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TaskerReviewsActivity : BaseActivityView<ActivityTaskerReviewsBinding>(), TaskerReviewsView {

    companion object {

        /**
         * The tasker id is stored under "tasker_id", the key providePresenter reads; if it is
         * missing, the presenter gets -1.
         */
        fun createInstance(context: Context, taskerId: Int) =
                Intent(context, TaskerReviewsActivity::class.java).putExtra("tasker_id", taskerId)
    }

    @InjectPresenter
    override lateinit var presenter: TaskerReviewsPresenter

    @ProvidePresenter
    fun providePresenter() = TaskerReviewsPresenter(intent.getIntExtra("tasker_id", -1))

    override fun viewBinding(i: LayoutInflater) = ActivityTaskerReviewsBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_reviews)
        showBackButton(true)

        binding.rvReviews.layoutManager = LinearLayoutManager(this)

        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        // Refresh is enabled only when the app bar's vertical offset is exactly 0, so a pull
        // cannot start refreshing while the header is partly scrolled away.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> binding.swipeToRefreshLayout.isEnabled = verticalOffset == 0 })

        // Retry from the error view starts the same reload as a pull.
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
    }

    /**
     * The base behaviour runs first, then the pull animation and the centered spinner are both
     * turned off.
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

    override fun setupTaskerInfo(tasker: TaskerFull, stats: ReviewStatistics) {
        with(binding) {
            // Each label is the star count, a space and the localized star word.
            tvProgressFive.text = "5 ${getString(R.string.label_star)}"
            tvProgressFour.text = "4 ${getString(R.string.label_star)}"
            tvProgressThree.text = "3 ${getString(R.string.label_star)}"
            tvProgressTwo.text = "2 ${getString(R.string.label_star)}"
            tvProgressOne.text = "1 ${getString(R.string.label_star)}"

            tvRating.text = displayRating(tasker.rating)
            // A null rating shows as zero stars.
            ratingBar.rating = tasker.rating ?: 0f

            // Each bar takes the value stats.getPortionPercent returns for its star count.
            progressOne.progress = stats.getPortionPercent(1)
            progressTwo.progress = stats.getPortionPercent(2)
            progressThree.progress = stats.getPortionPercent(3)
            progressFour.progress = stats.getPortionPercent(4)
            progressFive.progress = stats.getPortionPercent(5)
        }
    }

    /**
     * The presenter creates the adapter and owns its data; the activity only attaches it.
     */
    override fun setupReviewsAdapter(adapter: TaskerReviewsAdapter) {
        binding.rvReviews.adapter = adapter
    }
}
