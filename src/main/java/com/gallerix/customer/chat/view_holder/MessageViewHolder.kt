/*
 * Renders chat message rows into either the self layout or the opponent layout, depending on which
 * binding a subclass passed in. Each method checks which lateinit binding is initialized and
 * applies the same steps to that one. bind first applies the subclass's margins, then sets the
 * content, the time and an optional date header. setupContent sends text to the text view, and
 * sends images either to a Glide load or to a bare spinner.
 */
package com.gallerix.customer.chat.view_holder

import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.chat.MessageType
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.databinding.ItemOpponentMessageBinding
import com.gallerix.customer.databinding.ItemSelfMessageBinding
import com.gallerix.customer.intrface.OnImageClickListener
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.utils.gone
import com.gallerix.customer.utils.inTimeFormat
import com.gallerix.customer.utils.visible
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view_holder.BaseViewHolder
import java.util.Date

abstract class MessageViewHolder : BaseViewHolder {

    /**
     * Exactly one is set, by the matching secondary constructor; every isInitialized check below
     * uses selfBinding to tell the two layouts apart.
     */
    private lateinit var opponentBinding: ItemOpponentMessageBinding
    private lateinit var selfBinding: ItemSelfMessageBinding

    private val onImageClickListener: OnImageClickListener

    abstract fun changeMessageMargins(positionInGroup: Int)
    abstract fun getMessageBackground(positionInGroup: Int): Int

    constructor(
        binding: ItemSelfMessageBinding,
        listener: OnImageClickListener
    ) : this(binding.root, listener) {
        selfBinding = binding
    }

    constructor(
        binding: ItemOpponentMessageBinding,
        listener: OnImageClickListener
    ) : this(binding.root, listener) {
        opponentBinding = binding
    }

    /**
     * Both binding constructors delegate here first, so the listener is assigned before the
     * binding field.
     */
    constructor(itemView: View, onImageClickListener: OnImageClickListener) : super(itemView) {
        this.onImageClickListener = onImageClickListener
    }

    /**
     * A null message skips content setup, leaving the views from a previous bind, and the time
     * shows Date(0), the epoch.
     */
    open fun bind(message: MessageRealm?, dateMessage: String, positionInGroup: Int) {
        if (::selfBinding.isInitialized) {
            with(selfBinding) {
                changeMessageMargins(positionInGroup)
                message?.apply { setupContent(this) }
                tvMsgTime.text = Date(message?.createdAt ?: 0L).inTimeFormat(context)
                tvDate.text = dateMessage
                tvDate.visibleIf(dateMessage.isNotEmpty())
            }
        } else {
            with(opponentBinding) {
                changeMessageMargins(positionInGroup)
                message?.apply { setupContent(this) }
                tvMsgTime.text = Date(message?.createdAt ?: 0L).inTimeFormat(context)
                tvDate.text = dateMessage
                tvDate.visibleIf(dateMessage.isNotEmpty())
            }
        }
    }

    /**
     * Only TEXT and IMAGE touch the views; any other type leaves the row as the reused holder last
     * showed it.
     */
    open fun setupContent(message: MessageRealm) {
        with(itemView) {
            when (message.type) {
                MessageType.TEXT -> setupText(message.content)
                MessageType.IMAGE -> {
                    // Image content that does not start with "http" is never loaded; the row shows
                    // only a spinner.
                    if (message.content.startsWith("http")) setupImage(message.content) else {
                        setupProgressDrawable()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the image and shows the text, so a holder reused from an image row never shows both.
     */
    private fun setupText(text: String) {
        if (::selfBinding.isInitialized) {
            with(selfBinding) {
                ivImage.gone()
                tvMessage.visible()
                tvMessage.text = text
            }
        } else {
            with(opponentBinding) {
                ivImage.gone()
                tvMessage.visible()
                tvMessage.text = text
            }
        }
    }

    /**
     * One started spinner is both the placeholder and the error drawable, so a failed load keeps
     * spinning.
     */
    private fun setupImage(url: String) {
        val progressDrawable = CircularProgressDrawable(context).apply {
            centerRadius = PROGRESS_DRAWABLE_RADIUS
            start()
        }
        if (::selfBinding.isInitialized) {
            with(selfBinding) {
                ivImage.visible()
                tvMessage.gone()
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().placeholder(progressDrawable).error(progressDrawable))
                    .into(ivImage)
                // Reassigned on each image bind, so a reused row reports its current URL.
                ivImage.setOnClickListener {
                    onImageClickListener.onImageClick(url)
                }
            }
        } else {
            with(opponentBinding) {
                ivImage.visible()
                tvMessage.gone()
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().placeholder(progressDrawable).error(progressDrawable))
                    .into(ivImage)
                ivImage.setOnClickListener {
                    onImageClickListener.onImageClick(url)
                }
            }
        }
    }

    /**
     * Clearing Glide stops a pending load for an earlier URL from replacing the spinner, and the
     * empty click listener drops that URL's handler.
     */
    private fun setupProgressDrawable() {
        val progressDrawable = CircularProgressDrawable(context).apply {
            centerRadius = PROGRESS_DRAWABLE_RADIUS
            start()
        }
        if (::selfBinding.isInitialized) {
            with(selfBinding) {
                ivImage.visible()
                tvMessage.gone()
                Glide.with(context).clear(ivImage)
                ivImage.setImageDrawable(progressDrawable)
                ivImage.setOnClickListener { }
            }
        } else {
            with(opponentBinding) {
                ivImage.visible()
                tvMessage.gone()
                Glide.with(context).clear(ivImage)
                ivImage.setImageDrawable(progressDrawable)
                ivImage.setOnClickListener { }
            }
        }
    }

    companion object {
        /**
         * Computed once from 30 dp in pixels and shared by every spinner.
         */
        private val PROGRESS_DRAWABLE_RADIUS = dpToPx(30).toFloat()
    }
}
