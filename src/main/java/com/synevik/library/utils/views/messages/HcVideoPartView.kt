/*
 * Shows a video link inside a message part. On construction it asks the listener to resolve the
 * URL into a preview model, then fills the title and thumbnail from that model, or draws a
 * placeholder when the result counts as an error. The resolved model is kept in videoPreviewModel
 * so the click handler can pass it back to the listener. Text size and typeface from the
 * constructor are applied to the title, and long presses are forwarded as text long clicks.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcPartVideoBinding
import com.synevik.library.utils.extensions.color
import com.synevik.library.utils.extensions.createPlaceholderBitmap
import com.synevik.library.utils.extensions.dimenPx
import com.synevik.library.utils.extensions.fadeIn
import com.synevik.library.utils.extensions.loadImage
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcVideoPartView(
    context: Context,
    private val videoUrl: String,
    private val textSize: Float,
    private val typeface: Typeface?,
    private val listener: HcMessageView.Listener?
) : FrameLayout(context), ImageContainerHolder, ThemeController.Listener {

    /**
     * Stays null until the loadLink callback delivers a model, so a click before that passes null
     * to onVideoClicked.
     */
    var videoPreviewModel: VideoPreviewModel? = null
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child at
     * construction.
     */
    private val binding = LayoutHcPartVideoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupViews()
    }

    override fun onThemeChanged(themeController: ThemeController) {
    }

    private fun setupViews() {
        // With a null listener no preview is requested and the view keeps the layout's default
        // contents.
        listener?.loadLink(videoUrl) {
            videoPreviewModel = it
            // The error flag comes from comparing the title with the not-found string resource, so
            // a model whose title equals that text takes the placeholder path even if it has a
            // URL.
            showVideo(it.url, it.thumbnailUrl, it.videoTitle, it.videoTitle == context.getString(R.string.hc_error_not_found))
        }
        with(binding.title) {
            // Zero means no override; a non-zero size is applied in pixels, not sp.
            if (this@HcVideoPartView.textSize != 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HcVideoPartView.textSize)
            }
            this@HcVideoPartView.typeface?.let {
                setTypeface(it)
            }
        }
        setOnClickListener { listener?.onVideoClicked(videoPreviewModel) }
        setOnLongClickListener {
            listener?.onTextLongClick()
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }

    private fun showVideo(
        url: String?,
        imageUrl: String?,
        title: String?,
        error: Boolean
    ) {
        // Both conditions must hold; a null url takes the placeholder branch even when error is
        // false.
        if (!error && url != null) {
            with(binding.title) {
                text = title
                // Fading only when the title is not yet visible keeps the animation from
                // restarting on a repeated call.
                if (visibility != View.VISIBLE) {
                    fadeIn(200L)
                }
            }
            binding.hcImage.loadImage(imageUrl)
        } else {
            val bitmap = "404".createPlaceholderBitmap(
                HcColorDelegate.chatBackground,
                context.color(android.R.color.black),
                context.dimenPx(R.dimen.hc_max_preview_elements_wight),
                context.dimenPx(R.dimen.hc_video_preview_height)
            )

            binding.hcImage.setImageBitmap(bitmap)
        }
    }
}
