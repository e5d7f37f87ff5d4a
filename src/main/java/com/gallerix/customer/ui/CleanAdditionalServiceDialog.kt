/*
 * Shows a dialog that lists additional cleaning services, driven by a
 * CleanAdditionalServicePresenter built from the fragment arguments. The presenter hands over its
 * adapter through setupAdapter. A tap on openPage asks the presenter to open task details, and it
 * answers by calling openTaskDetailsScreen, which closes the dialog and starts
 * CleanCreateOrderDetailsActivity. The dialog window is resized on each start.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.databinding.FragmentCleanAdditionalServiceDialogBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.presenter.CleanAdditionalServicePresenter
import com.gallerix.customer.utils.dialogFragmentAddServiceCategoryLayoutParams
import com.gallerix.customer.view.CleanAdditionalServiceView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanAdditionalServiceDialog : BaseDialogFragmentView<FragmentCleanAdditionalServiceDialogBinding>(),
        CleanAdditionalServiceView {

    @InjectPresenter
    override lateinit var presenter: CleanAdditionalServicePresenter
    /**
     * Every argument key must be present: requireArguments throws when there is no bundle, the !!
     * fails on a missing list, and a missing task or task_list fails its cast.
     */
    @ProvidePresenter
    fun providePresenter() = CleanAdditionalServicePresenter(
            requireArguments().getSerializable("task") as Task,
            requireArguments().getInt("order_id"),
            requireArguments().getInt("category_id"),
            requireArguments().getParcelableArrayList("additional_service")!!,
            requireArguments().getParcelableArrayList("selected_service")!!,
            requireArguments().getSerializable("task_list") as ArrayList<Task>,
            null
    )

    override fun viewBinding(inflater: LayoutInflater) = FragmentCleanAdditionalServiceDialogBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.openPage.setOnClickListener {
            presenter.openTaskDetails()
        }
        binding.tvCleanAdditionalTitle.setOnClickListener { }
    }

    override fun setupAdapter(adapter: CleanAdditionalServiceAdapter) {
        binding.rvCleanAdditionalServices.adapter = adapter
    }

    override fun openTaskDetailsScreen(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        selectedServices: ArrayList<ServiceServices.ServiceCategories>,
        tasks: ArrayList<Task>,
        additionalServices2: ArrayList<ServiceServices.ServiceCategories>
    ) {
        Log.d("Listi-Taskl->.>", tasks.toString())
        // The dialog is dismissed before the new screen starts, so it is not left showing over it;
        // dialog!! throws if no dialog was created.
        dialog!!.dismiss()
        // Only task, orderId, tasks and additionalServices2 come from the parameters; the category
        // id and title are fixed here.
        startActivity(Intent(CleanCreateOrderDetailsActivity.createIntent(
            requireContext(),
            364,
            "\u10d3\u10d0\u10da\u10d0\u10d2\u10d4\u10d1\u10d0",
            task,
            orderId,
            tasks,
            true,
            false,
            additionalServices2
        )))
    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        TODO("not implemented")
    }

    override fun alert(title: String, message: String) {

    }

    override fun setButtonVisibility(isFront: Boolean) {

    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog exists, so its window layout can be set here, and it is set again
        // on every start.
        dialog!!.dialogFragmentAddServiceCategoryLayoutParams(requireContext())
    }

}
