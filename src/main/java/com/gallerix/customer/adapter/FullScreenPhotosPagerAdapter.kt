package com.gallerix.customer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.gallerix.customer.ui.FullScreenPhotoFragment

/**
 * One FullScreenPhotoFragment per url. The state adapter keeps only the pages near the current
 * one, so long galleries do not hold every photo.
 */
class FullScreenPhotosPagerAdapter(
    fragmentManager: FragmentManager,
    private val urls: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = FullScreenPhotoFragment.createInstance(urls[position])

    override fun getCount(): Int = urls.size
}
