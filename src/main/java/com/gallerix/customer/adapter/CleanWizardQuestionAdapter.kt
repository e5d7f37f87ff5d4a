/*
 * Shows wizard service rows whose quantity and blocked state live in the shared ServiceFullDto
 * objects. The adapter changes those objects in place and then notifies the affected rows so they
 * rebind. Callers change quantities by position, reset everything with clear, and toggle blocking
 * by matching BlockingServices ids against service ids.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCleaningScreenBinding
import com.gallerix.customer.model.dto.basic.BlockingServices
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view_holder.CleanWizardQuestionViewHolder

import java.util.ArrayList

class CleanWizardQuestionAdapter(private val services : ArrayList<ServiceFullDto>, private val listener : CleanWizardQuestionViewHolder.onCardClickListener) : BaseRecyclerViewAdapter<CleanWizardQuestionViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return CleanWizardQuestionViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanWizardQuestionViewHolder {
        val binding = ItemCleaningScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleanWizardQuestionViewHolder(binding,listener)
    }

    override fun onBindViewHolder(holder: CleanWizardQuestionViewHolder, position: Int) {
        holder.bind(services[position],position == itemCount - 1)
    }

    override fun getItemCount(): Int {
        return services.size
    }

    /**
     * Moves the quantity by one quantityIncrementStep, so 2 with a step of 1 becomes 3 or 1. The
     * Unit payload marks the change as partial, which lets the default item animator reuse the
     * same holder.
     */
    fun addMinusServiceQuantity(isAdd: Boolean, position: Int) {
        if (isAdd) {
            services[position].quantity =
                services[position].quantity + services[position].quantityIncrementStep
            notifyItemChanged(position, Unit)
        } else {
            services[position].quantity =
                services[position].quantity - services[position].quantityIncrementStep
            notifyItemChanged(position, Unit)
        }
    }

    /**
     * Resets every row to quantity 0 and unblocked, notifying each index separately and without a
     * payload.
     */
    fun clear() {
        for(i in 0 until services.size) {
            services[i].quantity = 0
            services[i].blocked = false
            notifyItemChanged(i)
        }
    }

    /**
     * Matching indices are gathered first and then marked. indexOf finds the first equal service,
     * and a service matched by several blocking entries is notified once per match.
     */
    fun setBlockingServices(blockingServices: List<BlockingServices>) {
        val list = ArrayList<Int>()

        for (ser in services) {
            for (blockingServices in blockingServices) {
                if (blockingServices.id == ser.id) {
                    list.add(services.indexOf(ser))
                }
            }
        }

        for (i in list) {
            services[i].blocked = true
            notifyItemChanged(i, Unit)
        }
    }

    /**
     * Mirrors setBlockingServices but sets blocked back to false for the matched rows.
     */
    fun removeBlockingservices(blockingServices: List<BlockingServices>) {
        val list = ArrayList<Int>()

        for (ser in services) {
            for (blockingServices in blockingServices) {
                if (blockingServices.id == ser.id) {
                    list.add(services.indexOf(ser))
                }
            }
        }

        for (i in list) {
            services[i].blocked = false
            notifyItemChanged(i, Unit)
        }
    }
}
