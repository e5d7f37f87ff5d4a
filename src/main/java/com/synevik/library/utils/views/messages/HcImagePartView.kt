/*
 * Shows an image part loaded either from a local uri or from a web address, with an overlay
 * progress bar and a cancel button. The uri takes priority: it is loaded, and a lazily created
 * loading delegate is subscribed to it. That delegate then drives the overlay and asks the inner
 * listener to remove this part when the transfer ends. Otherwise a link is pulled out of the url
 * text and loaded, or the image is cleared. Taps report the image to the optional text listener
 * and long presses are forwarded as text long clicks. Attaching and detaching resubscribe or
 * unsubscribe the delegate only if it exists.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.util.CoilUtils
import com.synevik.library.databinding.LayoutHcMsgImageBinding
import com.synevik.library.utils.extensions.hide
import com.synevik.library.utils.extensions.loadFromUri
import com.synevik.library.utils.extensions.loadFromUrl
import com.synevik.library.utils.extensions.show
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri

internal class HcImagePartView(
    context: Context,
    private val imageUrl: String?,
    private val imageUri: SUri?,
    private val textListener: HcMessageView.Listener?,
    private val innerListener: HcMessageView.InnerListener
) : FrameLayout(context), ImageContainerHolder, ThemeController.Listener, ProgressListener {

    private val binding = LayoutHcMsgImageBinding.inflate(
        /* inflater = */LayoutInflater.from(context),
        /* parent = */this,
        /* attachToParent = */true
    )

    private val loadingDelegate = lazy { Loading() }

    init {
        initViews()
    }

    override fun applyTheme(controller: ThemeController) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.resubscribe()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.unsubscribe()
        }
    }

    /**
     * The container, the bar and the cancel button are always shown or hidden together.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.run {
                hcProgressBarContainer.show()
                hcProgressBar.show()
                hcActionCancel.show()
            }
        } else {
            binding.run {
                hcProgressBarContainer.hide()
                hcProgressBar.hide()
                hcActionCancel.hide()
            }
        }
    }

    private fun initViews() {
        val trueUrl = imageUrl?.let { url ->
            try {
                Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
                    .find(url)?.groups?.get(1)?.value ?: url
            } catch (e: Exception) {
                url
            }
        }

        when {
            imageUri != null -> {
                binding.hcImage.loadFromUri(imageUri)
                loadingDelegate.value.subscribe(imageUri)
            }
            trueUrl != null -> binding.hcImage.loadFromUrl(trueUrl)
            else -> binding.hcImage.run {
                setImageBitmap(null)
                CoilUtils.dispose(this)
            }
        }

        binding.hcActionCancel.setOnClickListener { view -> onCancelClick(this, view) }
        // The click passes the extracted url, not the raw constructor value.
        setOnClickListener { view -> onImageClick(this, trueUrl, view) }
        setOnLongClickListener { view -> onImageLongClick(this, view) }
    }

    inner class Loading : LoadingDelegate() {

        override fun setLoading(loading: Boolean) {
            this@HcImagePartView.setLoading(loading = loading)
        }

        /**
         * The progress is multiplied by 100 before it reaches the bar, so 0.25 is shown as 25.
         */
        override fun onProgressChanged(progress: Float) {
            with(this@HcImagePartView.binding) {
                hcProgressBar.setProgress(progress = progress.times(100))
            }
        }

        override fun onDownloadFinished(
            fileName: String?,
            canceled: Boolean
        ) {
            super.onDownloadFinished(fileName, canceled)
            with(this@HcImagePartView.innerListener) {
                onPartRemoved(partView = this@HcImagePartView, canceled = canceled)
            }
        }
    }

    private companion object {

        private fun onImageLongClick(owner: HcImagePartView, view: View): Boolean {
            owner.textListener?.onTextLongClick()
            return true
        }

        private fun onCancelClick(owner: HcImagePartView, view: View) {
            owner.loadingDelegate.value.cancelUpload()
        }

        private fun onImageClick(owner: HcImagePartView, imageUrl: String?, v: View?) {
            val listener = owner.textListener ?: return
            listener.onImageClicked(
                url = imageUrl,
                imageUri = owner.imageUri
            )
        }
    }
}
