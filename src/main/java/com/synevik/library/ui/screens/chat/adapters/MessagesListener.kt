/*
 * Declares what message views need from their host: user lookups, the chat's lock state, and
 * handlers for taps on links, emails, phones, authors, images, files, videos and articles, plus
 * cancelling, loading more and fetching extra data.
 */
package com.synevik.library.ui.screens.chat.adapters

import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.uri.SUri

interface MessagesListener {
    fun isChatLocked(): Boolean
    fun getUser(id: Int?): HcUserModel
    fun playVideo(
            url: String,
            thumbnailUrl: String,
            title: String,
            videoHosting: String,
            linkToPlay: String,
            broadcastType: MessageModel.Broadcast.Type,
            broadcastId: Int?
    )
    /**
     * Link, email and phone taps, like video playback, carry the broadcast type together with a
     * nullable broadcast id.
     */
    fun onLinkClicked(url: String, broadcastType: MessageModel.Broadcast.Type, broadcastId: Int?)
    fun openImagePreview(authorName: String?, image: String?, uri: SUri?, message: MessageModel)
    fun downloadFile(url: String, uri: SUri, fileName: String)
    fun getCurrentUser(): HcUserModel
    /**
     * Link previews and requested articles are delivered through callbacks whose value may be
     * null.
     */
    fun loadLinkPreview(url: String, callback: (file: HCLinkPreview?) -> Unit)
    fun openArticle(article: MessageModel.Article)
    fun onEmailClicked(emailAddress: String, broadcastType: MessageModel.Broadcast.Type, broadcastId: Int?)
    fun onPhoneClicked(phoneNumber: String, broadcastType: MessageModel.Broadcast.Type, broadcastId: Int?)
    fun cancelMessage(message: MessageModel, canceledByUser: Boolean)
    fun onLoadMore()
    fun onAuthorClicked(authorName: String, model: MessageModel)
    fun requestArticle(messageId: Int, articleId: Int, callback: (article: HCFAQArticle?) -> Unit)
}
