/*
 * Binds a list of achievements that the adapter only reads into rows of one image each.
 * onCreateViewHolder inflates the item layout, onBindViewHolder hands the achievement at the
 * position to the holder, and the list size sets the row count.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemAchievementBinding
import com.gallerix.customer.model.data.Achievement
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * A tasker's achievements as a row of icons; the title is the icon's description.
 */
class AchievementAdapter(private val achievements: List<Achievement>) :
    BaseRecyclerViewAdapter<AchievementAdapter.AchievementViewHolder>() {

    class AchievementViewHolder(private val binding: ItemAchievementBinding) : BaseViewHolder(binding.root) {
        fun bind(achievement: Achievement) {
            binding.ivBgIcon.setImage(achievement.iconUrl)
            // The description comes from the same achievement as the image, so a screen reader
            // announces the right title for each icon after a row is recycled.
            binding.ivBgIcon.contentDescription = achievement.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder =
        AchievementViewHolder(ItemAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bind(achievements[position])
    }

    override fun getItemCount(): Int = achievements.size
}
