/*
 * Shows a dialog of optional extra services that the customer can add to the services already
 * chosen, then opens the task details screen with the combined list. onCreateView reads the chosen
 * and full service lists from the arguments. The shared afterRenovationAnswer value decides which
 * list goes to the adapter. The adapter reports card clicks back through the listener methods,
 * which collect picks in currentSelectedService. Those picks join selectedServices only when the
 * continue button is pressed.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.databinding.FragmentBottomSheetUpsalesBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.utils.afterRenovationAnswer
import com.gallerix.customer.utils.dialogFragmentAddServiceCategoryLayoutParams
import com.gallerix.customer.view_holder.CleanAdditionalServiceViewHolder

/**
 * Acts as its own card listener, so the adapter calls straight back into this dialog.
 */
class BottomSheetUpsales : DialogFragment(),
    CleanAdditionalServiceViewHolder.onCardClickListener {

    private var _binding: FragmentBottomSheetUpsalesBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private var additionalAdapter: CleanAdditionalServiceAdapter? = null
    /**
     * The list shown by the adapter: either the "upsales" argument or the companion services
     * matched to the chosen services.
     */
    private var upsale = arrayListOf<ServiceFullDto>()
    private var selectedServices = arrayListOf<ServiceFullDto>()
    private var services = arrayListOf<ServiceFullDto>()
    private var companionServices = arrayListOf<ServiceFullDto>()
    private var selectedCompanionServices = arrayListOf<ServiceFullDto>()
    /**
     * Picks made in this dialog that are not yet merged; add does no duplicate check, and remove
     * drops only the first equal entry.
     */
    private var currentSelectedService = arrayListOf<ServiceFullDto>()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetUpsalesBinding.inflate(inflater)

        // requireArguments throws if no bundle was set, and each key must hold an ArrayList of
        // ServiceFullDto.
        selectedServices = requireArguments().getSerializable("selected_services") as ArrayList<ServiceFullDto>
        services = requireArguments().getSerializable("services") as ArrayList<ServiceFullDto>


        // An empty answer gives the generic title and the passed upsales; otherwise the answer
        // becomes the title and the list is built from companion services.
        if(afterRenovationAnswer.isEmpty()) {
            binding.tvAdditionalTitle.text = requireActivity().getString(R.string.services_are_optional)
            upsale = requireArguments().getSerializable("upsales") as ArrayList<ServiceFullDto>
        } else {
            binding.tvAdditionalTitle.text = afterRenovationAnswer
            companionServices = services.filter { it.type == "COMPANION_SERVICE" } as ArrayList<ServiceFullDto>
            // Adds each companion whose companionId equals a chosen service's id; e.g. chosen ids
            // [5] and companions with companionId 5 and 7 show only the first.
            selectedServices.forEach { s ->
                companionServices.forEach { c ->
                    if (c.companionId == s.id)
                        selectedCompanionServices.add(c)
                }
            }
            // upsale now refers to the same list object as selectedCompanionServices.
            upsale = selectedCompanionServices
        }

        additionalAdapter = CleanAdditionalServiceAdapter(upsale,
            this)
        binding.rvCleanAdditionalServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCleanAdditionalServices.adapter = additionalAdapter

        // Appends picks in the order they were made, then launches the next screen with the merged
        // list.
        binding.btnCleanUpsaleContinue.setOnClickListener {
            currentSelectedService.forEach { service ->
                selectedServices.add(service)
            }

            // The category name comes from the first chosen service; for an empty list,
            // firstOrNull gives null and toString turns it into "null".
            startActivity(Intent(CleanTaskDetailsActivity.createIntentForCreate(requireContext(),
                null, null,
                selectedServices.firstOrNull()?.categoryName.toString(), selectedServices, services)))
            dismiss()
        }

        return binding.root
    }

    override fun onCardAddClicked(service: ServiceFullDto) {
        currentSelectedService.add(service)
    }

    override fun onCardMinusClicked(service: ServiceFullDto, pos: Int) {
        currentSelectedService.remove(service)
    }

    /**
     * Quantity changes go to the adapter by position and leave currentSelectedService unchanged.
     */
    override fun onServiceQuantityMinusAdd(isAdd: Boolean, position: Int) {
        additionalAdapter!!.addMinusServiceQuantity(isAdd, position)
    }

    override fun onCardDropClicked(service: ServiceFullDto) {
        currentSelectedService.remove(service)
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, when the dialog window exists; dialog!! throws if there is no dialog.
        dialogFragmentAddServiceCategoryLayoutParams(dialog!!, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

}
