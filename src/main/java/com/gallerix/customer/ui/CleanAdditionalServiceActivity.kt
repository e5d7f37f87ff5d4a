/*
 * Shows the list of cleaning add-on services and leaves navigation decisions to
 * CleanAdditionalServicePresenter. createIntent packs the task, ids and service lists under
 * private keys. providePresenter reads them back under the same keys when Moxy builds the
 * presenter, so the two methods must stay in step. The presenter then drives the screen through
 * setupAdapter and openCreateOrderDetailsScreen, and the open-page button asks it to open task
 * details. openTaskDetailsScreen and setButtonVisibility do nothing here.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.databinding.ActivityCleanAdditionalServiceBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.presenter.CleanAdditionalServicePresenter
import com.gallerix.customer.view.CleanAdditionalServiceView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanAdditionalServiceActivity : BaseActivityView<ActivityCleanAdditionalServiceBinding>(),
    CleanAdditionalServiceView {

    /**
     * Filled by Moxy with the instance returned from providePresenter, not created directly.
     */
    @InjectPresenter
    override lateinit var presenter: CleanAdditionalServicePresenter


    companion object {

        /**
         * Extra keys shared by createIntent and providePresenter; renaming one side breaks the
         * lookup.
         */
        private const val TASK = "task"
        private const val ORDER_ID = "order_id"
        private const val CATEGORY_ID = "category_id"
        private const val ADDITIONAL_SERVICE = "additional_Service"
        private const val SELECTED_SERVICE = "selected_service"
        private const val TASK_LIST = "task_list"
        private const val ADDITIONAL_SERVICE_2 = "additional_service_2"

        /**
         * orderId and categoryId are nullable Ints, so putExtra stores them as boxed Serializable
         * values, which is why providePresenter reads them with getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            task: Task,
            orderId: Int?,
            categoryId: Int?,
            additionalService: ArrayList<ServiceServices.ServiceCategories>,
            selectedServices: ArrayList<ServiceServices.ServiceCategories>,
            tasks: ArrayList<Task>,
            additionalservices2: ArrayList<ServiceServices.ServiceCategories>
        ):Intent {
            return Intent(context, CleanAdditionalServiceActivity::class.java)
                .putExtra(TASK, task)
                .putExtra(ORDER_ID, orderId)
                .putExtra(CATEGORY_ID, categoryId)
                .putParcelableArrayListExtra(ADDITIONAL_SERVICE, additionalService)
                .putParcelableArrayListExtra(SELECTED_SERVICE, selectedServices)
                .putExtra(TASK_LIST, tasks)
                .putExtra(ADDITIONAL_SERVICE_2, additionalservices2)


        }
    }


    @ProvidePresenter
    fun providePresenter(): CleanAdditionalServicePresenter {
        // The task must be in the intent; a missing extra makes the cast fail.
        val task = intent.getSerializableExtra(TASK) as Task
        val orderId = intent.getSerializableExtra(ORDER_ID) as Int?
        val categoryId = intent.getSerializableExtra(CATEGORY_ID) as Int?
        val additionalService = intent.getParcelableArrayListExtra<ServiceServices.ServiceCategories>(ADDITIONAL_SERVICE)!!
        // The !! requires both parcelable lists to have been put, while additionalService2 may
        // stay null.
        val selectedService = intent.getParcelableArrayListExtra<ServiceServices.ServiceCategories>(SELECTED_SERVICE)!!
        val taskList = intent.getSerializableExtra(TASK_LIST) as ArrayList<Task>
        val additionalService2 = intent.getParcelableArrayListExtra<ServiceServices.ServiceCategories>(ADDITIONAL_SERVICE_2)

        return CleanAdditionalServicePresenter(task, orderId, categoryId, additionalService, selectedService, taskList, additionalService2)
    }

    override fun viewBinding(inflater: LayoutInflater) = ActivityCleanAdditionalServiceBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        showBackButton(true)
        // The button only notifies the presenter, which decides which screen to open.
        binding.openPage.setOnClickListener { presenter.openTaskDetails() }

        binding.rvCleanAdditionalServices.layoutManager = LinearLayoutManager(this)
        // Tapping the title behaves like the back button.
        binding.tvCleanAdditionalTitle.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * The adapter is built by the presenter; setupView must already have set the layout manager.
     */
    override fun setupAdapter(adapter: CleanAdditionalServiceAdapter) {
        binding.rvCleanAdditionalServices.adapter = adapter
    }

    /**
     * Left empty, so a presenter call to this has no visible effect.
     */
    override fun openTaskDetailsScreen(
        task: Task, orderId: Int?, categoryId: Int?,
        selectedServices: ArrayList<ServiceServices.ServiceCategories>, tasks: ArrayList<Task>,
        additionalservices: ArrayList<ServiceServices.ServiceCategories>
    ) {

    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean, additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        // tasks!! requires a non-null list; an empty one shows a toast and keeps the user here,
        // otherwise the create-order screen opens with fixed arguments, including 364 and the
        // flags true and false.
        if(tasks!!.isEmpty()) {
            Toast.makeText(this, "აირჩიეთ სერვისი", Toast.LENGTH_LONG).show()
        } else {
            startActivity(
                Intent(
                    CleanCreateOrderDetailsActivity.createIntent(
                        this, 364,
                        "დალაგება", newTask, orderId, tasks, true, false, additionalServices
                    )
                )
            )
        }

    }

    /**
     * Empty, so visibility requests from the presenter are ignored.
     */
    override fun setButtonVisibility(isFront: Boolean) {

    }

}
