/*
 * Lists item titles in one of two modes chosen by isTaskScreen. On the task screen it shows wizard
 * answers with view type 0, and answers must be non-null. Otherwise it shows the tasks of
 * orderService, which must be non-null: an order with exactly one task uses a single-task layout,
 * and any other count uses the multi-task layout. getItemViewType, onCreateViewHolder and
 * onBindViewHolder each repeat the same mode and task-count test, so the cast in the bind step
 * matches the holder that was created.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCleanCurrentTaskBinding
import com.gallerix.customer.databinding.ItemOrderServicesNewBinding
import com.gallerix.customer.databinding.ItemTaskTitlesBinding
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.TitleOrdersSingleViewHolder
import com.gallerix.customer.view_holder.TitleOrdersViewHolder
import com.gallerix.customer.view_holder.TitleViewHolder

class TitleAdapter(
    private val answers: List<WizardQuestionAnswer>? = null,
    private val orderService: OrderRealm? = null,
    private val isTaskScreen: Boolean = true,
    private val isSubscription: Boolean = false
    ): BaseRecyclerViewAdapter<BaseViewHolder>() {

    /**
     * Every position gets the same type, because the type depends only on the mode and the task
     * count.
     */
    override fun getItemViewType(position: Int): Int {
        if (isTaskScreen)
            return 0
        // For example, an order with 1 task gets the single-task type, and one with 3 tasks gets
        // the multi-task layout type.
        if (orderService?.tasks != null && orderService?.tasks?.size == 1) {
            return TitleOrdersSingleViewHolder.VIEW_TYPE_ID
        }
        return TitleOrdersViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val binding = ItemTaskTitlesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleViewHolder(binding)
        }else if (viewType==TitleOrdersSingleViewHolder.VIEW_TYPE_ID){
            val binding = ItemCleanCurrentTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleOrdersSingleViewHolder(binding)
        } else {
            val binding = ItemOrderServicesNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleOrdersViewHolder(binding)
        }
    }

    /**
     * The !! makes a missing answers list (task mode) or a missing orderService (order mode) throw
     * here on the first layout pass.
     */
    override fun getItemCount(): Int {
        return if (isTaskScreen) {
            answers!!.size
        } else {
            orderService!!.tasks.size
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The flags mark the first and last rows: with 3 answers, position 0 gets (true, false)
        // and position 2 gets (false, true); a single answer gets both true.
        if (isTaskScreen) {
            (holder as TitleViewHolder).bind(answers!![position], position == 0, position == answers.lastIndex)
        } else {
            // This is the same test as in getItemViewType, so the cast below succeeds only because
            // both tests agree.
            if (orderService?.tasks != null && orderService?.tasks?.size == 1) {
               (holder as TitleOrdersSingleViewHolder).bind(orderService.tasks[position]!!,isSubscription)
            }else{
                (holder as TitleOrdersViewHolder).bind(orderService!!.tasks[position]!!, orderService.tasks[position]!!.quantity)
            }
        }
    }

}
