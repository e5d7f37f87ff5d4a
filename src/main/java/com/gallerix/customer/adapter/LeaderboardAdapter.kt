/*
 * Binds a list of leaderboard entries that the adapter only reads into rows. The entry at each
 * position goes to a nested holder that needs nothing from the adapter.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemLeaderboardItemBinding
import com.gallerix.customer.model.dto.leaderboard.LeaderboardEntryDto
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * The contest ranking, one row per place in the order the server ranked them.
 */
class LeaderboardAdapter(
    private val entries: List<LeaderboardEntryDto>
) : BaseRecyclerViewAdapter<LeaderboardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemLeaderboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(entries[position])
    }

    class ViewHolder(private val binding: ItemLeaderboardItemBinding) : BaseViewHolder(binding.root) {
        fun bind(entry: LeaderboardEntryDto) {
            // The numbers are turned into strings first, because setText given an Int reads it as
            // a string resource id.
            binding.tvRank.text = entry.rank.toString()
            binding.tvName.text = entry.name
            binding.tvOrders.text = entry.orders.toString()
        }
    }
}
