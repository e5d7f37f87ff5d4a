/*
 * Lists the answer nodes of a renovation question and marks the one in selectedAnswer with a
 * stroked background and accent text color. Taps are passed to the listener, and the adapter does
 * not change the selection itself. The caller sets selectedAnswer, and its setter rebinds the old
 * and new rows.
 */
package com.gallerix.customer.adapter.renovations

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.adapter.BaseRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemRenovationsAnswerRegularBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.BaseViewHolder

class RenovationsAnswerAdapter(private val answers: List<TreeNode>,
                               private val listener: OnAnswerSelectedListener): BaseRecyclerViewAdapter<RenovationsAnswerAdapter.VH>(){

    var selectedAnswer: TreeNode? = null
        set(value) {
            // Both indexes are looked up before the field changes, because after the assignment
            // the getter would return the new value and the old row would not be redrawn.
            val oldPos = answers.indexOf(selectedAnswer)
            val newPos = answers.indexOf(value)
            field = value
            notifyItemChanged(oldPos)
            notifyItemChanged(newPos)
        }

    interface OnAnswerSelectedListener {
        fun onAnswerSelected(item: TreeNode)
    }

    inner class VH(val binding: ItemRenovationsAnswerRegularBinding): BaseViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val answer = answers[position]
        holder.binding.categoryText.text = answer.answer
        val categoryTV = holder.binding.categoryText
        if(answer == selectedAnswer){
            holder.binding.constraintRoot.setBackgroundResource(R.drawable.button_stroke_round)
            categoryTV.setTextColor(Color.parseColor("#66c3ad"))
        }
        else {
            // The background and text color are reset here because a holder may be reused from a
            // selected row.
            holder.binding.constraintRoot.background = null
            categoryTV.setTextColor(Color.parseColor("#000000"))
        }
        holder.itemView.setOnClickListener {
            listener.onAnswerSelected(answer)
        }
    }

    // The last item of an odd-sized list gets its own view type
    override fun getItemViewType(position: Int): Int {
        // With 5 answers, position 4 gets type 2; with 4 answers, every position gets 1.
        // onCreateViewHolder inflates the same layout for both types.
        return if(position == itemCount-1 && itemCount%2!=0) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemRenovationsAnswerRegularBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return answers.size
    }

}
