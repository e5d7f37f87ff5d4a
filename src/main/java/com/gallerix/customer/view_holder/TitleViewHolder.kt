package com.gallerix.customer.view_holder

import com.gallerix.customer.databinding.ItemTaskTitlesBinding
import com.gallerix.customer.model.data.WizardQuestionAnswer

/**
 * One answer of the task's wizard, shown as a title line on the task screens.
 */
class TitleViewHolder(private val binding: ItemTaskTitlesBinding) : BaseViewHolder(binding.root) {

    fun bind(answer: WizardQuestionAnswer, isFirst: Boolean, isLast: Boolean) {
        binding.currentTaskItemTitle.text = answer.answer
    }
}
