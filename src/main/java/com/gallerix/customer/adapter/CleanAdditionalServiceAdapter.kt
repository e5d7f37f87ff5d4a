/*
 * Shows a fixed list of ServiceFullDto cards, with at most one marked as selected, and lets
 * quantities be stepped up or down in place. Card clicks go to the supplied listener. Setting
 * selectedCleanService redraws the old and new cards, and each bind compares its item with the
 * current selection.
 */
package com.gallerix.customer.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemAdditionalServiceScreenBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view_holder.CleanAdditionalServiceViewHolder

class CleanAdditionalServiceAdapter(
    private val service: List<ServiceFullDto>,
    private val listener: CleanAdditionalServiceViewHolder.onCardClickListener
) : BaseRecyclerViewAdapter<CleanAdditionalServiceViewHolder>() {

    var selectedCleanService: ServiceFullDto? = null
        set(value) {
            // Both indices are read before field changes, so the old one still points at the
            // previous selection; indexOf gives -1 for null, as on the first selection.
            val indexNewService = service.indexOf(value)
            val indexOldService = service.indexOf(selectedCleanService)

            field = value

            // The two redraws are posted to the current thread's Looper instead of running inside
            // the setter.
            Handler().post {
                notifyItemChanged(indexOldService)
                notifyItemChanged(indexNewService)
            }
        }

    fun addMinusServiceQuantity(isAdd: Boolean, position: Int) {
        if (isAdd){
            // The quantity is changed on the shared DTO itself, e.g. 2 becomes 3. The Unit payload
            // marks a partial change, which lets the default item animator reuse the same holder.
            service[position].quantity += 1
            notifyItemChanged(position, Unit)
        }else{
            service[position].quantity -= 1
            notifyItemChanged(position, Unit)
        }
    }



    override fun onBindViewHolder(holder: CleanAdditionalServiceViewHolder, position: Int) {
        val clean = service[position]
        holder.bind(service[position], clean == selectedCleanService)
    }

    override fun getItemCount(): Int = service.size

    override fun getItemViewType(position: Int): Int = CleanAdditionalServiceViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanAdditionalServiceViewHolder {
        val binding = ItemAdditionalServiceScreenBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CleanAdditionalServiceViewHolder(binding, listener)
    }
}
