package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.adapter.AddNewTaskAdapter
import com.gallerix.customer.databinding.ActivityAddNewTaskBinding
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.enums.CardType
import com.gallerix.customer.presenter.AddNewTaskPresenter
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.AddNewTaskView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Opened by the order info page with the tasks a tasker added ("tasks", an ArrayList of TaskDto);
 * the customer accepts or dismisses them together.
 */
class AddNewTaskActivity : BaseActivityView<ActivityAddNewTaskBinding>(), AddNewTaskView {

    @InjectPresenter
    override lateinit var presenter: AddNewTaskPresenter

    /**
     * Without the extra the screen offers no tasks.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @ProvidePresenter
    fun providePresenter() =
        AddNewTaskPresenter(intent.getSerializableExtra("tasks") as? ArrayList<TaskDto> ?: arrayListOf())

    override fun viewBinding(i: LayoutInflater) = ActivityAddNewTaskBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.task_added_by_tasker_title)
        binding.labelServices.setText(R.string.title_tasks)
        binding.btnAccept.setDelayedOnClickListener { presenter.onAcceptClick() }
        binding.btnDismiss.setDelayedOnClickListener { presenter.onDismissClick() }
    }

    override fun setupTasksAdapter(adapter: AddNewTaskAdapter, totalPrice: Float) {
        binding.rvNewTasks.adapter = adapter
        binding.tvAddNewTaskText.text = getString(R.string.profy_wants_to_add_new_task_message, formatPrice(totalPrice))
    }

    /**
     * The card is shown the way the order info page shows it; applePay 1 means Google Pay.
     */
    override fun setupPaymentInfo(order: OrderFull) {
        val isGooglePay = order.applePay == 1
        binding.ivCard.setImageResource(
            when {
                isGooglePay -> R.drawable.google_pay_mark_800
                order.card?.type == CardType.MASTERCARD -> R.drawable.ic_mastercard_logo
                else -> R.drawable.ic_visa_logo
            }
        )
        binding.tvCardNumber.text = if (isGooglePay) "Google Pay" else "**** ${order.card?.number?.takeLast(4) ?: ""}"
    }

    override fun close() {
        finish()
    }
}
