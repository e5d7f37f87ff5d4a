/*
 * Shows one answered wizard question as a row in a vertical timeline. Its edit button reports the
 * answer and its list position to the listener.
 */
package com.gallerix.customer.view_holder

import android.view.View

import com.gallerix.customer.databinding.ItemWizardQuestionAnswerBinding
import com.gallerix.customer.intrface.OnEditWizardAnswerClickListener
import com.gallerix.customer.model.data.WizardQuestionAnswer

class WizardQuestionAnswerViewHolder(private val binding: ItemWizardQuestionAnswerBinding,
                                     private val listener: OnEditWizardAnswerClickListener
) : BaseViewHolder(binding.root) {

    fun bind(answer: WizardQuestionAnswer, isFirst: Boolean, isLast: Boolean, index:Int) {
        binding.tvQuestion.text = answer.question
        binding.tvAnswer.text = answer.answer

        binding.btnEditAnswer.setOnClickListener {
            listener.onEditWizardAnswerClicked(answer, index)
        }

        // The first row hides its top connector line and the last row its bottom one, so a
        // single-item list shows neither.
        setupLineVisibilities(!isFirst, !isLast)
    }

    private fun setupLineVisibilities(isVisibleTopLine: Boolean, isVisibleBottomLine: Boolean) {
        binding.topLine.visibility = if (isVisibleTopLine) View.VISIBLE else View.GONE
        binding.bottomLine.visibility = if (isVisibleBottomLine) View.VISIBLE else View.GONE
    }
}
