package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemFavoriteTaskerBinding
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * The favorite taskers, one row each with the chat button and its unread count. A row swiped
 * sideways is reported for deletion; it stays away until the list is loaded again.
 */
class FavoriteTaskerAdapter(
    taskers: List<FavoriteTaskerDto>,
    private val onChatClick: (FavoriteTaskerDto) -> Unit,
    private val onSwipeToDelete: (FavoriteTaskerDto) -> Unit
) : BaseRecyclerViewAdapter<FavoriteTaskerAdapter.ViewHolder>() {

    private val items = taskers.toMutableList()

    /** Each load sets a new adapter on the list; its helper goes with it, so one swipes the list. */
    private var touchHelper: ItemTouchHelper? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemFavoriteTaskerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val tasker = items.removeAt(position)
                notifyItemRemoved(position)
                onSwipeToDelete(tasker)
            }
        }).also { touchHelper = it }.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        touchHelper?.attachToRecyclerView(null)
    }

    inner class ViewHolder(private val binding: ItemFavoriteTaskerBinding) : BaseViewHolder(binding.root) {
        fun bind(tasker: FavoriteTaskerDto) {
            binding.ivAvatar.setImage(tasker.avatar, R.drawable.ic_avatar_male)
            // First name and the initial of the last name, as the chat shows it.
            binding.tvProfyName.text = tasker.firstName + " " + tasker.lastName.take(1) + "."
            binding.tvUnreadMessagesCount.isVisible = tasker.unreadMessagesCount > 0
            binding.tvUnreadMessagesCount.text = tasker.unreadMessagesCount.toString()
            binding.btnChat.setOnClickListener { onChatClick(tasker) }
        }
    }
}
