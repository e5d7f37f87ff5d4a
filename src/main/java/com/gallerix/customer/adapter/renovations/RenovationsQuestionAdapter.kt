/*
 * Shows the child answers of a single TreeNode as selectable category cards with optional icons.
 * next_answers is read with !! in the count, bind and selection paths, so the node passed in must
 * have a non-null list. Clicks go to the listener, and the caller marks the chosen card by setting
 * selectedAnswer, whose setter redraws the old and new positions.
 */
package com.gallerix.customer.adapter.renovations

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallerix.customer.adapter.BaseRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemRenovationSelectBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

class RenovationsQuestionAdapter(private val treeNode: TreeNode,
                                 private val listener: OnCategorySelectListener): BaseRecyclerViewAdapter<RenovationsQuestionAdapter.VH>() {

    fun findPosition(treeNode: TreeNode): Int {
       // Returns the index by equals, or -1 when the node is not among next_answers.
       return this.treeNode.next_answers?.indexOf(treeNode)!!

    }

    var selectedAnswer: TreeNode? = null
        set(value) {
            // The old position is computed from the current field before it is replaced, so the
            // deselected card is also rebound.
            val oldPos = treeNode.next_answers!!.indexOf(selectedAnswer)
            val newPos = treeNode.next_answers!!.indexOf(value)
            field = value
            notifyItemChanged(oldPos)
            notifyItemChanged(newPos)
        }

    interface OnCategorySelectListener {
        fun onCategoryClick(answers: TreeNode)
    }

    inner class VH(val binding: ItemRenovationSelectBinding): BaseViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val answers = treeNode.next_answers!!
        val categoryItem = answers[position]
        holder.binding.categoryText.text = categoryItem.answer
        if(categoryItem.image == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned with
            // cards that have icons.
            holder.binding.icon.visibility = View.INVISIBLE
        }
        else {
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.icon.setImage(categoryItem.image)
        }
        if(selectedAnswer == categoryItem) {
            holder.binding.renovationsSelectItemRoot.setCardBackgroundColor(Color.parseColor("#66c3ad"))
            holder.binding.categoryText.setTextColor(Color.WHITE)
            holder.binding.icon.setColorFilter(Color.WHITE)
        }
        else {
            holder.binding.renovationsSelectItemRoot.setCardBackgroundColor(Color.parseColor("#F8F9FA"))
            holder.binding.categoryText.setTextColor(Color.BLACK)
            // Clearing the filter removes the white tint that a recycled holder may still carry
            // from a selected card.
            holder.binding.icon.colorFilter = null
        }
        holder.itemView.setOnClickListener {
            listener.onCategoryClick(categoryItem)
        }
    }

    // The last item of an odd-sized list gets its own view type
    override fun getItemViewType(position: Int): Int {
        // With 3 categories, position 2 gets type 2 and positions 0 and 1 get type 1. Both types
        // use the same inflated layout.
        return if(position == itemCount-1 && itemCount%2!=0) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemRenovationSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return treeNode.next_answers!!.size
    }

}
