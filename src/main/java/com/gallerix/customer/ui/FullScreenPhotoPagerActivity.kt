/*
 * Shows a swipeable full-screen gallery. createIntent packs a list of image URLs into the
 * launching Intent. setupView reads that list back and hands it with the fragment manager to
 * FullScreenPhotosPagerAdapter on the ViewPager. A custom back button finishes the activity, and
 * the toolbar has no title and no built-in back arrow.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.gallerix.customer.adapter.FullScreenPhotosPagerAdapter
import com.gallerix.customer.databinding.ActivityFullScreenPhotoPagerBinding
import com.gallerix.customer.presenter.FullScreenPhotoPagerPresenter
import com.gallerix.customer.view.FullScreenPhotoPagerView

import moxy.presenter.InjectPresenter

class FullScreenPhotoPagerActivity :
    BaseActivityView<ActivityFullScreenPhotoPagerBinding>(),
    FullScreenPhotoPagerView {

    companion object {
        private const val KEY_URLS = "urls"

        /**
         * urls must be an ArrayList because putStringArrayListExtra only accepts that type.
         */
        fun createIntent(context: Context, urls: ArrayList<String>): Intent =
            Intent(context, FullScreenPhotoPagerActivity::class.java).putStringArrayListExtra(
                KEY_URLS,
                urls
            )
    }

    @InjectPresenter
    override lateinit var presenter: FullScreenPhotoPagerPresenter

    override fun viewBinding(i: LayoutInflater): ActivityFullScreenPhotoPagerBinding = ActivityFullScreenPhotoPagerBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { finish() }

        // If the extra is missing, let is skipped and the adapter is set to null, so the pager
        // shows no pages.
        binding.viewPager.adapter =
            intent.getStringArrayListExtra(KEY_URLS)?.let { urls ->
                FullScreenPhotosPagerAdapter(
                    supportFragmentManager,
                    urls
                )
            }
        setupToolbar()
    }

    /**
     * The toolbar's own back arrow is hidden, and back navigation goes through btnBack instead.
     */
    private fun setupToolbar() {
        showBackButton(false)
        setTitle("")
    }
}
