/*
 * Shows one service in the cleaning wizard with plus and minus buttons that drive its quantity
 * through onCardClickListener. bind first draws the blocked and capped states and then wires the
 * buttons. Neither button changes the quantity itself: each asks the listener to step it. They
 * also signal when the first unit is added or the last one is removed, along with any blocking
 * services tied to the service.
 */
package com.gallerix.customer.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleaningScreenBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.dto.basic.BlockingServices
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.utils.setImage

class CleanWizardQuestionViewHolder(
    private val binding: ItemCleaningScreenBinding,
    private val listener: onCardClickListener,
    var newService: ServiceServices.ServiceCategories? = null
) :
    BaseViewHolder(binding.root) {
    companion object {
        val LAYOUT = R.layout.item_cleaning_screen
    }

    private var isFirstTimeAddService =
        true

    fun bind(service: ServiceFullDto, isLast: Boolean) {
        // The add icon set here is replaced below by the cap check, so only the blocked state of
        // the minus icon lasts.
        if (service.blocked) {
            binding.ivAdd.setImageResource(R.drawable.ic_cleaning_service_quantity_add_disable)
            binding.ivMinus.setImageResource(R.drawable.ic_cleaning_service_quantity_minus_disable)
        } else {
            binding.ivAdd.setImageResource(R.drawable.ic_cleaning_service_quantity_add)
            binding.ivMinus.setImageResource(R.drawable.ic_cleaning_service_quantity_minus)
        }
        binding.ivCleaningServiceImage.setImage(service.imageUrl, R.drawable.ic_default_cleaning_image)
        binding.tvCleaningServiceName.text = service.name
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            if (isLast) {
                bottomMargin =
                    (binding.root.resources.getDimension(R.dimen.screen_size_wizard)).toInt()
            } else {
                bottomMargin = 0
            }
        }
        binding.tvQuantity.text = service.quantity.toString()
        binding.ivAdd.setImageResource(
            if ((service.quantity == service.maxQuantity && service.quantity != 0) || service.blocked) R.drawable.ic_cleaning_service_quantity_add_disable
            else R.drawable.ic_cleaning_service_quantity_add
        )
        binding.ivAdd.setOnClickListener {
            // Blocking services are reported on every add tap of an unblocked service, before the
            // cap check and whatever its result.
            service.blockingServices?.let { blockingService ->
                if (!service.blocked) listener.onBlockingServices(
                    blockingService
                )
            }
            // A maxQuantity of 0 means no cap here. Going from 0 to 1 first calls onCardAddClicked
            // and then the quantity step, so quantity 0 with a cap of 2 gives both calls.
            if ((service.quantity < service.maxQuantity || service.maxQuantity == 0) && !service.blocked) {
                if (service.quantity == 0) {
                    listener.onCardAddClicked(service, adapterPosition)
                }
                listener.onServiceQuantityMinusAdd(
                    true, adapterPosition
                )
            }
        }
        binding.ivMinus.setOnClickListener {
            if (service.quantity > 0) {
                // Removing the last unit reports the service and releases its blocking services
                // before the final decrement. At quantity 0 the tap does nothing.
                if (service.quantity == 1) {
                    listener.onCardMinusClicked(service)
                    service.blockingServices?.let { blockingService ->
                        listener.onRemoveBlockingServices(
                            blockingService
                        )
                    }
                }
                listener.onServiceQuantityMinusAdd(false, adapterPosition)
            }
        }
    }


    interface onCardClickListener {
        fun onCardClicked(isFront: Boolean, service: ServiceServices.ServiceCategories? = null)
        fun onServiceQuantityMinusAdd(isAdd: Boolean, position: Int)
        fun onCardMinusClicked(service: ServiceFullDto)
        fun onCardAddClicked(service: ServiceFullDto, pos: Int)
        fun onBlockingServices(blockingService: List<BlockingServices>)
        fun onRemoveBlockingServices(blockingServices: List<BlockingServices>)
    }


}
