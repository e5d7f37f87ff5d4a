/*
 * Shows one answer from a TreeNode as a checkable row. A tap stores the node's answer as its
 * selectedAnswer and then passes the node to the nested OnActionAnswerClickListener. isSelected
 * sets the checkbox and the background colour.
 */
package com.gallerix.customer.view_holder

import android.graphics.Color
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectAnswerBinding
import com.gallerix.customer.model.dto.order.TreeNode

class SelectActionAnswerViewHolder(private val binding:ItemSelectAnswerBinding,private val listener: OnActionAnswerClickListener): BaseViewHolder(binding.root) {

    fun bindDate(date: TreeNode, isActive: Boolean = true, isSelected: Boolean = false) {

            binding.actionAnswer.text = date.answer
        binding.root.setOnClickListener {
            // selectedAnswer is written before the listener runs, so the listener receives the
            // node with the chosen answer already set.
            date.selectedAnswer = date.answer!!
            listener.onActionAnswerClicked(date)

        }
        // Both branches set the checkbox and the background, so a recycled row does not keep an
        // earlier item's selection.
        if (isSelected){
            binding.root.setBackgroundColor(Color.parseColor("#F5F6FA"));
            binding.cbCardSelect.isChecked=true
        }else{
            binding.cbCardSelect.isChecked=false
            itemView.setBackgroundColor(Color.WHITE);
        }

    }



    interface OnActionAnswerClickListener {
        fun onActionAnswerClicked(serviceTree: TreeNode)
    }


    companion object {
        val LAYOUT = R.layout.item_select_answer
    }

}
