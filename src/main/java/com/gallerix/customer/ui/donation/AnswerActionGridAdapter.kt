/*
 * Shows donation amounts as a grid of labels and highlights the selected one. It starts with four
 * default amounts, and init replaces all of them. A tap only passes the tapped amount to the
 * onClick callback; the highlight moves only when the caller then calls select. Each row reads
 * selectedAmount when it is bound, so every change must trigger a rebind.
 */
package com.gallerix.customer.ui.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.adapter.BaseRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemAnswerActionGridBinding
import com.gallerix.customer.view_holder.BaseViewHolder

class AnswerActionGridAdapter :
    BaseRecyclerViewAdapter<AnswerActionGridAdapter.VH>() {
    var selectedAmount: Float? = null
        /**
         * A non-null value refreshes only the old and new rows, which are found by value in the
         * list; null clears the highlight by refreshing every row.
         */
        private set(value) {
            value?.let {
                // This runs before field is overwritten, so it still finds the row of the previous
                // amount.
                val previouslyItemPosition = list.indexOf(field)
                val newSelectedItemPosition = list.indexOf(it)
                field = value
                notifyItemChanged(previouslyItemPosition)
                notifyItemChanged(newSelectedItemPosition)
            } ?: let {
                field = value
                notifyDataSetChanged()
            }
        }
    private val list: ArrayList<Float> = arrayListOf(10f,20f,30f,50f)

    private var onClick: (Float) -> Unit = {}

    fun onClick(onClick: (Float) -> Unit) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemAnswerActionGridBinding.inflate(layoutInflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size


    fun init(list: List<Float>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun select(amount: Float?) {
        selectedAmount = amount
    }

    inner class VH(private val view: ItemAnswerActionGridBinding) :
        BaseViewHolder(view.root) {

        fun bind(item: Float) {
            // A Float prints with its decimal, so 10f shows as "10.0 GEL".
            view.tvActionAnswerGrid.text = "$item GEL"
            view.tvActionAnswerGrid.isSelected = selectedAmount == item
            view.tvActionAnswerGrid.isActivated = selectedAmount == item

            view.tvActionAnswerGrid.setOnClickListener {
                onClick(item)
            }
        }
    }

}
