/*
 * Lists the wizard's recorded question-and-answer pairs in a fixed order. Each row is bound with
 * its index and flags marking the first and last entries, and it reports edit taps to the shared
 * listener.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemWizardQuestionAnswerBinding
import com.gallerix.customer.intrface.OnEditWizardAnswerClickListener
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.view_holder.WizardQuestionAnswerViewHolder

class WizardQuestionsAnswersAdapter(
    private val answers: List<WizardQuestionAnswer>,
    private val listener: OnEditWizardAnswerClickListener
) : BaseRecyclerViewAdapter<WizardQuestionAnswerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WizardQuestionAnswerViewHolder {
        val binding = ItemWizardQuestionAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return WizardQuestionAnswerViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onBindViewHolder(holder: WizardQuestionAnswerViewHolder, position: Int) {
        // With a single answer, position 0 is both first and last, so both flags are true. For
        // three answers, positions 0, 1 and 2 get isFirst true only at 0 and isLast true only at
        // 2.
        holder.bind(
            answers[position],
            isFirst = position == 0,
            isLast = position == answers.lastIndex,
            index = position
        )
    }
}
