/*
 * Binds a content message bubble. After the base bind it themes an HcMessageView, gives it this
 * message's parts and a new listener, then colors the bubble. Each view callback is forwarded to
 * the shared MessagesListener, most of them with the message's broadcast type and id. The
 * itemView's long-click listener copies the message text, while a short tap on the card reaches
 * the empty onMessageUpdated.
 */
package com.synevik.library.ui.screens.chat.adapters.holders

import android.graphics.Color
import android.view.View
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.adapters.MessagesListener
import com.synevik.library.ui.screens.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.extensions.copyToClipboard
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.messages.HcMessageView

@Suppress("LeakingThis")
internal class ContentHolder(
    view: View,
    themeController: ThemeController,
    isAuthor: Boolean,
    listener: MessagesListener
) : BaseHolder(view, themeController, isAuthor, listener), ImageContainerHolder {

    private val messageView: HcMessageView = view.findViewById(R.id.hc_text_group_chat_message)

    /**
     * Built on each bind so the callbacks capture the message being shown, not one from an earlier
     * bind of this recycled holder.
     */
    private fun createMessageListener(message: MessageModel) =
        object : HcMessageView.Listener {
            override fun onImageClicked(imageUrl: String?, localUri: SUri?) {
                getListener().openImagePreview(getAuthor()?.name, imageUrl, localUri, message)
            }

            override fun onVideoClicked(videoModel: VideoPreviewModel?) {
                // A null preview model is ignored and nothing is played.
                videoModel ?: return
                getListener().playVideo(
                    videoModel.url,
                    videoModel.thumbnailUrl,
                    videoModel.videoTitle,
                    videoModel.videoHosting,
                    videoModel.linkToPlay,
                    message.broadcast?.type,
                    message.broadcast?.id
                )
            }

            override fun onFileClicked(file: MessageModel.File) {
                getListener().downloadFile(file.url, file.uri, file.name)
            }

            override fun onEmailClicked(email: String) {
                getListener().onEmailClicked(email, message.broadcast?.type, message.broadcast?.id)
            }

            override fun onPhoneClicked(phone: String) {
                getListener().onPhoneClicked(phone, message.broadcast?.type, message.broadcast?.id)
            }

            override fun loadArticle(articleId: Int, callback: (Any?) -> Unit) {
                // Uses the message stored by the base bind rather than the captured one, and sends
                // -1 as the message id if none is stored.
                getListener().requestArticle(getMessage()?.id ?: -1, articleId, callback)
            }

            override fun onArticleClicked(article: MessageModel.Article) {
                getListener().openArticle(article)
            }

            override fun loadLink(url: String, callback: (Any?) -> Unit) {
                getListener().loadLinkPreview(url, callback)
            }

            override fun onLinkClicked(link: String) {
                getListener().onLinkClicked(link, message.broadcast?.type, message.broadcast?.id)
            }

            override fun onTextLongClick() {
                this@ContentHolder.onMessageClick()
            }

            override fun onCanceled(canceledByUser: Boolean) {
                // If no message has been bound, the cancel is dropped.
                getListener().cancelMessage(getMessage() ?: return, canceledByUser)
            }
        }

    /**
     * Always returns true, consuming the long click even when the text is null and nothing is
     * copied.
     */
    private fun copyMessageText(message: MessageModel, holder: ContentHolder) =
        with(holder) {
            message.text?.let { text ->
                itemView.context.copyToClipboard(text)
            }
            true
        }

    override fun bind(
        message: MessageModel,
        isNewDay: Boolean,
        position: HCPosition
    ) {
        super.bind(message, isNewDay, position)

        applyTheme(getThemeController())

        messageView.textListener = createMessageListener(message)

        messageView.typeface = getTypeface()
        // Falls back to 0 when setWidth was never called or was given null.
        messageView.maxWidth = getWidth() ?: 0
        messageView.maxWidthPercent = 0.7f
        // Parts are set before applyColors because getBubbleColor asks the view whether the
        // content is only emoji.
        messageView.setParts(message.parts)
        applyColors(message)

        itemView.setOnLongClickListener { copyMessageText(message, this) }
    }

    override fun applyTheme(themeController: ThemeController) {
        // The author flag is pushed to the view before it is asked to re-theme.
        messageView.author = isAuthor()
        messageView.onThemeChanged(themeController)
    }

    override fun onMessageUpdated(message: MessageModel?) {
        //do nothing
    }

    override fun getBubbleColor(message: MessageModel): Int {
        // Emoji-only messages get a transparent bubble; all others use the base incoming or
        // outgoing color.
        return if (messageView.isOnlyEmoji()) Color.TRANSPARENT else super.getBubbleColor(message)
    }
}
