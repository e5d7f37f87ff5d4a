/*
 * Shows one tasker's profile for an order and sends the user on to chat, reviews, another tasker
 * or the next order step. The companion factories write the intent extras. providePresenter reads
 * them once to build the TaskerDetailsPresenter. The chat id and the category extras are read
 * again straight from the intent later on. The presenter drives the screen through the
 * TaskerDetailsView overrides, handing over ready adapters, data and visibility flags. setupView
 * only wires clicks and refreshes back to presenter methods, so every decision about what to show
 * starts in the presenter.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.adapter.AchievementAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.FullscreenAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.adapter.TaskerReviewsAdapter
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.databinding.ActivityTaskerDetailsBinding
import com.gallerix.customer.intrface.OnLoadMoreListener
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.basic.ReviewStatsDto
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.presenter.TaskerDetailsPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.inOnlyYearFormat
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.TaskerDetailsView

import java.util.Date

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Binds presenter output to the inflated layout. It also receives load-more calls as an
 * OnLoadMoreListener.
 */
class TaskerDetailsActivity :
    BaseActivityView<ActivityTaskerDetailsBinding>(),
    TaskerDetailsView, OnLoadMoreListener
{

    companion object {


        /**
         * Builds the intent for the normal flow. Every key must match the ones read in
         * providePresenter and setupView. The date is stored as a Serializable. FROM_REORDER
         * always gets a non-null string here, so this path never reaches the presenter's
         * empty-text fallback. A null chatId leaves the chat button hidden.
         */
        fun createIntent(
            context: Context,
            orderId: Int,
            taskerId: Int,
            date: Date?,
            price: Float,
            chatId: String?,
            isFavoriteOnly: Boolean
        ): Intent {
            return Intent(context, TaskerDetailsActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("tasker_id", taskerId)
                .putExtra("order_date", date)
                .putExtra("price", price)
                .putExtra("chat_id", chatId)
                .putExtra("is_favorite_only", isFavoriteOnly)
                .putExtra(FROM_REORDER, "qwer")
        }

        /**
         * Unlike createIntent, is_favorite_only is never set here, so the presenter receives
         * false. A null isFrom leaves FROM_REORDER unset, and providePresenter then passes empty text.
         */
        fun createReorderIntent(context: Context, orderId: Int, taskerId: Int, date: Date?, price: Float, isFrom: String?, chatId: String?): Intent {
            return Intent(context, TaskerDetailsActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("tasker_id", taskerId)
                .putExtra("order_date", date)
                .putExtra("price", price)
                .putExtra("chat_id", chatId)
                .putExtra(FROM_REORDER, isFrom)
        }

        /**
         * Key shared by both factories and providePresenter, so writing and reading always use the
         * same name.
         */
        val FROM_REORDER = "from_reorder"
    }

    // The two labels and the link are always switched together, so they never go out of step. GONE
    // also frees their space in the layout.
    override fun setAnotherTaskerVisibility(isVisible: Boolean) {
            if (isVisible){
                binding.labelSelectAnotherTasker.visibility = View.VISIBLE
                binding.labelSelectAnotherCleaner.visibility = View.VISIBLE
                binding.tvSelectAnotherTasker.visibility = View.VISIBLE
            }else{
                binding.labelSelectAnotherCleaner.visibility = View.GONE
                binding.labelSelectAnotherTasker.visibility = View.GONE
                binding.tvSelectAnotherTasker.visibility = View.GONE
            }
        }

    // GONE rather than INVISIBLE, so a hidden subscription list takes no room.
    override fun setBundlesVisibility(isVisible: Boolean) {
        if (isVisible){
            binding.rvSubscritions.visibility = View.VISIBLE
        }else{
            binding.rvSubscritions.visibility = View.GONE
        }
    }

    // This screen is not finished here, so pressing back from the tasker list returns to it.
    override fun openSelectTaskerScreen(orderId: Int) {
        startActivity(SelectTaskerActivity.createIntent(this, orderId))
    }

    override fun setupSubsAdapter(adapter: CleanSubscriptionsAdapter) {
        binding.rvSubscritions.adapter = adapter
    }

    @InjectPresenter
    override lateinit var presenter: TaskerDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): TaskerDetailsPresenter? {
        // A missing FROM_REORDER string is passed as empty text. Missing ids fall back to
        // -1, and a missing price falls back to 0f.
        return (intent.getStringExtra(FROM_REORDER) ?: "").let {
            // The nullable cast means a missing order_date yields a null date rather than an
            // exception.
            TaskerDetailsPresenter(
                intent.getIntExtra("order_id", -1),
                intent.getIntExtra("tasker_id", -1),
                intent.getSerializableExtra("order_date") as Date?,
                intent.getFloatExtra("price", 0f),
                it,
                intent.getBooleanExtra("is_favorite_only", false)
            )
        }
    }


    override fun viewBinding(inflater: LayoutInflater): ActivityTaskerDetailsBinding {
        return ActivityTaskerDetailsBinding.inflate(inflater)
    }

    override fun setupSelectTaskerButton(isVisible: Boolean) {
        binding.btnSeeAvailability.isVisible = isVisible
    }

    // The click lambdas read presenter only when they fire, so the presenter just has to be bound
    // by then. The time grid shows four slots per row. Both the reviews block and its button open
    // the full review list, and the error view's retry does the same as pull-to-refresh.
    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_tasker_details)
        showBackButton(true)
        binding.layoutDatetimes.rvTimes.layoutManager = GridLayoutManager(this, 4)
        transparentStatusAndNavigation(this)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvSelectAnotherTasker.setOnClickListener { presenter.onAnotherTaskerSelectClick() }
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        binding.btnSeeAvailability.setDelayedOnClickListener({ presenter.onSelectClick() })
        binding.layoutReviews.setDelayedOnClickListener({ presenter.onSeeAllReviewsClick() })
        binding.btnSeeMoreReviews.setOnClickListener { presenter.onSeeAllReviewsClick() }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
        binding.rvSubscritions.layoutManager = LinearLayoutManager(/* context = */ this)
        binding.tvActionTitle.text = getString(R.string.title_tasker_details)

        // The button shows only when a chat id was passed. The click handler set in
        // setupTaskerInfo reads the same extra again.
        val chat = intent.getStringExtra("chat_id") != null
        binding.btnChat.isVisible = chat

    }

    // Besides the base behaviour, this stops the pull-to-refresh spinner, which would otherwise
    // keep spinning after loading ends. It also hides the full-screen progress view.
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

    override fun setupTaskerInfo(tasker: TaskerFull) {
        setupBadge(tasker.avatarBadge)
        setupMembedSince(tasker.registeredAt)
        setupBio(tasker.about)
        // A tasker without an avatar gets an empty url, so Glide falls back to the gender
        // placeholder.
        setupAvatar(tasker.avatar?.url ?: "", gender = tasker.gender)
        binding.tvName.text = displayFullName(tasker.firstName, tasker.lastName)
        val tasks = tasker.completedOrders
        // Counts below 50 are shown as a bucket. For example, 12 becomes "< 50", while 50 or 137
        // show the exact number.
        val tasksText = if (tasks < 50) "< 50" else tasks.toString()
        binding.tvTasks.text = tasksText
        binding.tvReview.text = tasker.reviewsCount.toString()
        binding.tvRating.text = displayRating(tasker.rating)
        binding.ratingBar.text = displayRating(tasker.rating)

        // The listener is replaced on every call, so it always uses the latest tasker name and
        // avatar. With no chat id in the intent, a click does nothing.
        binding.btnChat.setOnClickListener {
            val id = intent.getStringExtra("chat_id")
            if (id != null) {
                startActivity(
                    ChatActivity.createIntent(
                        this,
                        id,
                        tasker.firstName + " " + tasker.lastName,
                        tasker.avatar?.url,
                        true
                    )
                )
            }
        }
    }

    override fun setupPrice(price: Float) {
        // The fraction is cut off, not rounded: 49.9 shows as "49 ₾".
        binding.tvPrice.text = "${price.toInt()} ₾"
    }

    override fun setupTaskerReviewInfo(tasker: TaskerFull, stats: ReviewStatsDto?) {
        // With null stats, the bars and the count keep whatever they showed before. Each bar takes
        // the share that getPortionPercent reports for one star value, from 1 to 5.
        if (stats != null) {
            binding.progressOne.progress = stats.getPortionPercent(1)
            binding.progressTwo.progress = stats.getPortionPercent(2)
            binding.progressThree.progress = stats.getPortionPercent(3)
            binding.progressFour.progress = stats.getPortionPercent(4)
            binding.progressFive.progress = stats.getPortionPercent(5)

            binding.tvReviewsRating.text = "${stats.count} ${getString(R.string.label_reviews)}"
        }
    }

    override fun setupAchievementsAdapter(adapter: AchievementAdapter) {
        binding.rvBadges.adapter = adapter
    }

    override fun setupAchievementsVisibility(isVisible: Boolean) {

    }

    override fun setupDatesAdapter(adapter: EditDatesAdapter) {

    }

    override fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter) {
        binding.layoutDatetimes.rvDate.adapter = adapter
    }

    override fun setupTimesAdapter(adapter: EditTimesAdapter) {

    }

    override fun setupBottomTimesAdapterVisibility(isVisible: Boolean) {

    }

    override fun selectTime(position: Int) {
    }

    override fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter) {
        binding.layoutDatetimes.rvTimes.adapter = adapter
    }

    override fun setSelectedDate(date: Date) {

    }

    override fun setSelectedTime(time: TimeOfDay) {

    }

    private fun setupBadge(badge: String? = null) {

    }

    private fun setupMembedSince(date: Date?) {
        // A null registration date sets empty text, so no old value is left on screen.
        binding.tvMemberFrom.text = date?.let {
            getString(
                R.string.pattern_member_since,
                it.inOnlyYearFormat(this)
            )
        } ?: ""
    }

    private fun setupBio(bio: String) {
        binding.tvBio.text = bio
        // The bio block is hidden when the text is empty or only whitespace.
        binding.layoutBio.isVisible = bio.isBlank().not()
    }

    private fun setupAvatar(url: String, gender: String) {
        // The same gender placeholder shows while loading and when loading fails, for example for
        // the empty url passed when there is no avatar.
        Glide.with(this)
            .load(url)
            .apply(RequestOptions
                .placeholderOf(getAvatarPlaceholder(gender))
                .error(getAvatarPlaceholder(gender))
            )
            .into(binding.ivAvatar)
    }

    override fun showTimetableProgress() {
        binding.progressTimetable.isVisible = true
    }

    override fun hideTimetableProgress() {
        binding.progressTimetable.isVisible = false
    }

    override fun onLoadingRequested() {
    }

    override fun setupReviews(reviews: List<Review>) {
        // An empty list hides the whole reviews block.
        if (reviews.isEmpty()) {
            binding.layoutReviews.visibility = View.GONE
        } else {
            binding.layoutReviews.visibility = View.VISIBLE
            // Only the first REVIEWS_SHOWN reviews go into a new adapter. A shorter list is passed
            // as it is, and the full list is reachable through the reviews screen.
            val filtered = reviews.take(TaskerDetailsPresenter.REVIEWS_SHOWN)
            binding.rvReviews.adapter = TaskerReviewsAdapter(filtered, this)
        }
    }

    override fun openReviewsScreen(taskerId: Int) {
        startActivity(TaskerReviewsActivity.createInstance(this, taskerId))
    }

    override fun openSelectTaskerDetailsScreen(
        orderId: Int,
        taskerId: Int,
        orderDate: Date?,
        price: Float
    ) {
        // The next screen gets no chat id.
        val intent = SelectTaskerDetailsActivity.createIntent(
            this,
            orderId,
            taskerId,
            orderDate,
            price,chatId = null
        )
        // Category extras are copied from this screen's own intent. A missing id is forwarded as
        // -1 and a missing name as null.
        intent.putExtra("category_id", this.intent.getIntExtra("category_id", -1))
        intent.putExtra("category_name", this.intent.getStringExtra("category_name"))
        startActivity(intent)
    }

    override fun setPortfolioAdapter(adapter: PortfolioAdapter) {
        binding.profyPortfolioRv.adapter = adapter
    }

    override fun setPortfolioVisibility(isVisible: Boolean) {
        binding.portfolioContainer.isVisible = isVisible
    }

    override fun showFullScreenPortfolio(images: List<String>, position: Int) {
        // The viewer opens at the tapped image's position within the given list.
        FullscreenAdapter(this, images, position).show()
    }

    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?) {
        val intent = OrderTotalCleanActivity.createIntent(
            context = this,
            orderId = orderId,
            taskerId = taskerId,
            date = date
        )
        // Same category forwarding as the tasker-details route: -1 for a missing id and null for a
        // missing name.
        intent.putExtra("category_id", this.intent.getIntExtra("category_id", -1))
        intent.putExtra("category_name", this.intent.getStringExtra("category_name"))
        startActivity(intent)
    }
}
