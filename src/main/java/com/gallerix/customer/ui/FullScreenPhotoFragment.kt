/*
 * Shows one photo full screen. createInstance stores the image URL in the fragment arguments, and
 * setupView reads it back and has Glide load it into photoView. While the image loads, a spinning
 * white progress drawable is shown, and R.drawable.ic_placeholder replaces it if loading fails.
 * Moxy fills the presenter property through the matching PresentersBinder.
 */
package com.gallerix.customer.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentFullScreenPhotoBinding
import com.gallerix.customer.presenter.FullScreenPhotoPresenter
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.view.FullScreenPhotoView

import moxy.presenter.InjectPresenter

class FullScreenPhotoFragment :
    BaseFragmentView<FragmentFullScreenPhotoBinding>(), FullScreenPhotoView {

    companion object {
        private const val KEY_URL = "url"

        /**
         * The URL goes into the arguments Bundle rather than a constructor parameter, so Android
         * can restore it when it recreates the fragment.
         */
        fun createInstance(url: String): FullScreenPhotoFragment {
            val fragment = FullScreenPhotoFragment()
            val args = Bundle()
            args.putString(KEY_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    override lateinit var presenter: FullScreenPhotoPresenter

    /**
     * The drawable is created lazily on first use in setupView, because requireContext throws
     * until the fragment is attached. start() begins the spin animation right away, so the
     * placeholder already moves when Glide shows it.
     */
    private val circularProgressDrawable: CircularProgressDrawable by lazy {
        CircularProgressDrawable(requireContext()).apply {
            centerRadius = 30.dpToPx()
            setColorSchemeColors(Color.WHITE)
            start()
        }
    }

    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFullScreenPhotoBinding =
        FragmentFullScreenPhotoBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        // If the arguments or the key are missing, this falls back to an empty string, so url is
        // never null.
        val url = arguments?.getString(KEY_URL, "") ?: ""
        Glide.with(requireContext())
            .load(url)
            .apply(
                RequestOptions.placeholderOf(circularProgressDrawable)
                    .error(R.drawable.ic_placeholder)
            )
            .into(binding.photoView)
    }

    override fun alert(title: String, message: String) {
    }
}
