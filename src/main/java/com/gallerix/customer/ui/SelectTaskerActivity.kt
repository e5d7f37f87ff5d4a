/*
 * Shows the taskers offered for one order and passes every user action to SelectTaskerPresenter,
 * which drives the screen back through the SelectTaskerView methods implemented here. The order id
 * comes in as the "order_id" extra and is handed over when Moxy calls providePresenter. setupView
 * then wires the buttons, pull-to-refresh, the favorites tabs and the sort popup. The presenter
 * supplies the adapters, toggles the progress, error and empty views, and asks for date pickers,
 * detail, total, chat or support screens. Each navigation method copies "category_id" and
 * "category_name" from the launching intent onto the next intent.
 */
package com.gallerix.customer.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.design.HCTheme
import com.gallerix.customer.R
import com.gallerix.customer.adapter.SelectTaskerAdapter
import com.gallerix.customer.adapter.SelectTaskerDatesAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivitySelectTaskerBinding
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.TaskersSortType
import com.gallerix.customer.presenter.SelectTaskerPresenter
import com.gallerix.customer.utils.color
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.SelectTaskerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SelectTaskerActivity : BaseActivityView<ActivitySelectTaskerBinding>(), SelectTaskerView {

    @InjectPresenter
    override lateinit var presenter: SelectTaskerPresenter

    // The sort popup reports only the customer's own picks, so the first one counts too.
    private var allowSort: Boolean = true

    @ProvidePresenter
    fun providePresenter(): SelectTaskerPresenter {
        // A missing extra yields -1, and the presenter is still built with that value.
        val orderId = intent.getIntExtra("order_id", -1)
        return SelectTaskerPresenter(orderId)
    }

    override fun viewBinding(inflater: LayoutInflater): ActivitySelectTaskerBinding {
        return ActivitySelectTaskerBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_selection_tasker)
        this.transparentStatusAndNavigation()
        this.setTitleColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        showBackButton(true)
        binding.btnContinue.setOnClickListener { presenter.onContinueClicked() }
        binding.ivNext.setOnClickListener { presenter.onContinueClicked() }
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0). A downward
        // drag on a collapsed bar then scrolls the list instead of reloading.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.swipeToRefreshLayout.isEnabled = offset == 0
        })
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onSwipeToRefresh() }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
        setupSortSpinner()
        setupFavoriteFilter()
        binding.btnSupport.setOnClickListener { presenter.onSupportClicked() }
    }

    override fun openSupportChat(profile: ProfileRealm?, additionalData: Map<String, String>) {
        // The support chat gets a dark theme tinted with the lime color resource.
        val theme = HCTheme.Builder(androidColorId = R.color.lime, dark = true).build()
        val options = HCOptions.Builder().setTheme(theme).build()
        // Every field has a fallback but the user id, so a null profile still builds a user
        // without one.
        val user =
            HCUser.Builder().withName(profile?.fullName() ?: "User")
                .withEmail(profile?.email ?: "N/A")
                .withPhone(profile?.phone ?: "N/A")
                .withUserId(profile?.id?.toString())
                .withCompany("Customer")
                .withCustomData(additionalData)
                .build()
        // The user is updated before the chat screen opens, so the chat starts with this profile
        // and additionalData attached.
        SyneVik.updateUser(user)
        SyneVik.showChatScreen(options,
            object : Callback<Any?> {
                override fun onSuccess(result: Any?) {}

                // Success is ignored; a failure only shows its message as a long toast.
                override fun onError(message: String) {
                    Toast.makeText(this@SelectTaskerActivity, message, Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun setupFavoriteFilter() {
        // Selecting and reselecting a tab do the same thing. Position 0 shows regular taskers and
        // 1 shows favorites. A null tab or any other position falls back to regular. Tapping the
        // current tab again reapplies its filter.
        binding.filterFavoritesTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> presenter.filterRegularTaskers()
                    1 -> presenter.filterFavoriteTaskers()
                    else -> presenter.filterRegularTaskers()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> presenter.filterRegularTaskers()
                    1 -> presenter.filterFavoriteTaskers()
                    else -> presenter.filterRegularTaskers()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.onNewIntent()
    }

    override fun hideProgress() {
        // Stops the pull-to-refresh spinner as well as hiding the base progress and the
        // full-screen progress overlay.
        binding.swipeToRefreshLayout.isRefreshing = false
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible

    }

    override fun setupAdapter(adapter: SelectTaskerAdapter) {
        binding.rvTaskers.layoutManager = LinearLayoutManager(this)
        binding.rvTaskers.adapter = adapter
        // With no items, exactly one empty view shows. favoriteOnly true shows the favorites view.
        // false or null shows the general one, because null != true is true and null == true is
        // false.
        if (adapter.itemCount == 0) {
            binding.emptyView.isVisible = presenter.favoriteOnly != true
            binding.EmptyFavoritesView.isVisible = presenter.favoriteOnly == true
        } else {
            binding.emptyView.isGone = true
            binding.EmptyFavoritesView.isGone = true
        }
    }

    /**
     * Left empty: this screen does not show the selected date.
     */
    override fun setupSelectedDate(date: Date?) {}

    override fun onTaskerInfoClick(position: Int, tasker: TaskerFull) {
        // Each tasker field is set into the HTML message after its bold label, and the value is
        // colored with the secondary gray.
        ProfyDefaultDialog.Builder(this)
            .title(R.string.additional_info)
            .htmlMessage(
                """
                    <b>${getString(R.string.first_name)}:</b>  <font color='${this.color(R.color.dark_gray_text_secondary)}'>${tasker.firstName}</font> <br/>
                    <b>${getString(R.string.last_name)}:</b>  <font color='${this.color(R.color.dark_gray_text_secondary)}'>${tasker.fullLastName}</font> <br/>
                    <b>${getString(R.string.id)}:</b> <font color='${this.color(R.color.dark_gray_text_secondary)}'>${tasker.personalNumber}</font> <br/>
                    <b>${getString(R.string.hint_address)}:</b>  <font color='${this.color(R.color.dark_gray_text_secondary)}'>${tasker.address}</font>
                """.trimIndent())
            .positiveButton(R.string.ok) { }
            .build()
            .show()
    }

    override fun setupDatesAdapter(adapter: SelectTaskerDatesAdapter) {
        binding.rvDate.adapter = adapter
    }

    override fun openDatePicker(calendar: Calendar, maxDays: Int) {
        val datePicker = DatePickerDialog(
            this,
            R.style.DatePicker,
            { _, y, m, d -> presenter.onDateSelect(y, m, d) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The picker allows today through maxDays days ahead. For example, maxDays 14 sets maxDate
        // 14 × 86,400,000 ms past the current time.
        datePicker.datePicker.minDate = System.currentTimeMillis()
        datePicker.datePicker.maxDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(maxDays.toLong())
        datePicker.show()
    }

    override fun openTaskerDetailsScreen(
        orderId: Int,
        taskerId: Int,
        date: Date?,
        price: Float,
        chatId: String?
    ) {
        // A null favoriteOnly is passed as false.
        TaskerDetailsActivity.createIntent(
            this,
            orderId,
            taskerId,
            date,
            price,
            chatId,
            presenter.favoriteOnly ?: false
        ).also {
            // An absent "category_id" becomes -1 and an absent "category_name" is copied as null.
            val categoryId = intent.getIntExtra("category_id", -1)
            it.putExtra("category_id", categoryId)
        }.also {
            val categoryName = intent.getStringExtra("category_name")
            it.putExtra("category_name", categoryName)
        }.also { startActivity(it) }
    }

    override fun openSelectTaskerDetailsScreen(
        orderId: Int,
        taskerId: Int,
        date: Date?,
        price: Float,
        chatId: String?
    ) {
        SelectTaskerDetailsActivity.createIntent(this, orderId, taskerId, date, price, chatId)
            .also {
                val categoryId = intent.getIntExtra("category_id", -1)
                it.putExtra("category_id", categoryId)
            }
            .also {
                // Pass the category name if it's available
                val categoryName = intent.getStringExtra("category_name")
                it.putExtra("category_name", categoryName)
            }
            .also { startActivity(it) }
    }


    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?) {
        OrderTotalCleanActivity.createIntent(this, orderId, taskerId, date).also {
            val categoryId = intent.getIntExtra("category_id", -1)
            it.putExtra("category_id", categoryId)
        }.also {
            val categoryName = intent.getStringExtra("category_name")
            it.putExtra("category_name", categoryName)
        }.also { startActivity(it)
        }
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinue.isVisible = isVisible
        binding.ivNext.isVisible = isVisible
        // The lime tint is applied to the arrow background on every call, whether the button is
        // being shown or hidden.
        DrawableCompat.setTint(binding.ivNext.background, ContextCompat.getColor(this, R.color.lime))
    }

    private fun setupSortSpinner() {
        val popupMenu = PopupMenu(this, binding.spinnerSort, Gravity.END)
        for (type in TaskersSortType.values()) {
            // Each sort type's ordinal is both its menu item id and its sort order. So the menu
            // follows the enum's declaration order, and onContextItemSelected maps an id back by
            // ordinal.
            popupMenu.menu.add(0, type.ordinal, type.ordinal, getString(type.titleResId))
        }
        // Popup clicks go through onContextItemSelected, so popup picks and any context menu item
        // share one handler.
        popupMenu.setOnMenuItemClickListener(::onContextItemSelected)
        binding.spinnerSort.setOnClickListener { popupMenu.show() }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // An id that matches no sort type gives null and is ignored, but the super result is still
        // returned.
        val selectedSort = TaskersSortType.values().find { item.itemId == it.ordinal }
        if (selectedSort != null) {
            // When allowSort is false, the pick only turns it back on, so the presenter is told
            // from the next pick onward.
            if (allowSort) {
                presenter.onSortTypeSelected(selectedSort)
            } else {
                allowSort = true
            }
        }
        return super.onContextItemSelected(item)
    }

    override fun showEmptyView() {
        binding.emptyView.isVisible = true
        binding.rvTaskers.isVisible = false
        // The request button's listener is attached here and in hideEmptyView, so it works
        // whichever is called first.
        binding.btnSendTaskerRequestToProfy.setOnClickListener { presenter.onSendFindTaskerRequest() }

    }

    override fun hideEmptyView() {
        binding.emptyView.isVisible = false
        binding.rvTaskers.isVisible = true
        binding.btnSendTaskerRequestToProfy.setOnClickListener { presenter.onSendFindTaskerRequest() }

    }

    override fun showRequestSentDialog() {
        ProfyDefaultDialog.Builder(this)
            .title(R.string.tasker_find_request_sent_successfully)
            .isCancellable(false)
            .positiveButton(R.string.label_i_understand) {
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK leaves MainActivity as the only activity in a fresh
                // task. finish() also ends this screen.
                mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainActivityIntent)
                finish()
            }
            .build()
            .show()
    }

    override fun showEmptyFavoriteTaskersMessage(show: Boolean) {
        binding.EmptyFavoritesView.isVisible = show
    }

    override fun openChat(tasker: TaskerFull) {
        // A null chatId becomes an empty string. The title joins firstName and lastName, not the
        // fullLastName used in the info dialog.
        startActivity(
            ChatActivity.createIntent(
                this,
                tasker.chatId ?: "",
                "${tasker.firstName} ${tasker.lastName}",
                tasker.avatar?.url
            )
        )


    }

    companion object {

        /**
         * As a SimpleDateFormat pattern in an English locale, this gives, for example, "5 Mar,
         * Tue".
         */
        const val DATE_FORMAT = "d MMM, EEE"

        /**
         * Builds the intent that open starts, less its new-task flag. The "order_id" key must
         * match the one read in providePresenter.
         */
        fun createIntent(context: Context, orderId: Int) =
            Intent(context, SelectTaskerActivity::class.java)
                .putExtra("order_id", orderId)


        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
         */
        fun open(context: Context, orderId: Int) {
            // The orders tab's reorder starts it from the application context.
            context.startActivity(createIntent(context, orderId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

}
