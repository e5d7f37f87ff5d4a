/*
 * Shows one task's service details and quantity and lets the user change the quantity. The
 * presenter is built from the Task passed in the "task" extra, and the buttons forward to it. The
 * presenter then calls setupTaskInfo to fill the screen, closeWithResult to return the edited
 * task, or close to cancel. A caller started for a result gets RESULT_OK with the task and its new
 * quantity, or RESULT_CANCELED with no data.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.databinding.ActivityServiceQuantityBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.presenter.ServiceQuantityPresenter
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.ServiceQuantityView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ServiceQuantityActivity : BaseActivityView<ActivityServiceQuantityBinding>(),
    ServiceQuantityView {

    companion object {
        fun createIntent(context: Context, task: Task) =
            Intent(context, ServiceQuantityActivity::class.java)
                .putExtra("task", task)
    }

    @InjectPresenter
    override lateinit var presenter: ServiceQuantityPresenter

    @ProvidePresenter
    fun providePresenter(): ServiceQuantityPresenter =
        ServiceQuantityPresenter(intent.getSerializableExtra("task") as Task)

    override fun viewBinding(i: LayoutInflater): ActivityServiceQuantityBinding =
        ActivityServiceQuantityBinding
            .inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)

        binding.layoutCancel.setOnClickListener { presenter.close() }
        binding.ivAdd.setOnClickListener { presenter.onQuantityAdd() }
        binding.ivMinus.setOnClickListener { presenter.onQuantityMinus() }
        binding.btnSave.setOnClickListener { presenter.onSaveButtonClicked() }
    }

    override fun setupTaskInfo(task: Task) {
        // The task must carry a service here, or the non-null assertion throws. A missing
        // description, by contrast, only shows "-".
        binding.ivServiceIcon.setImage(task.service!!.imageUrl)

        binding.tvServiceName.text = task.name
        binding.tvServiceDescription.text = task.service?.description ?: "-"

        binding.tvMaidServiceQuantity.text = task.quantity.toString()
    }

    /**
     * The whole task and its quantity are both returned, so a caller can read either the "task"
     * extra or the "task_quantity_new" extra.
     */
    override fun closeWithResult(task: Task) {
        val data = Intent()
        data.putExtra("task", task)
        data.putExtra("task_quantity_new", task.quantity)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
