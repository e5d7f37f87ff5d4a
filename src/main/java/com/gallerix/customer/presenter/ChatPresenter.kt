/*
 * Runs one chat screen. On creation it gives the adapter a Realm query of this chat's messages,
 * loads a page of messages from the REST chat service into Realm, and joins the chat room through
 * chatManager. lastMessagesId carries the id of the last message in the latest page into the next
 * page request, and the adapter is told that id. The server timestamp is fetched again on every
 * resume. Chat-not-available HTTP errors and socket chat-closed events both lead to
 * processChatNotAvailable.
 */
package com.gallerix.customer.presenter

import android.os.Handler
import android.os.Looper
import com.gallerix.customer.chat.ChatManager
import com.gallerix.customer.chat.ChatsAdapter
import com.gallerix.customer.chat.dateMessage
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.chat.repos.getMessagesByChatId
import com.gallerix.customer.chat.repos.getSupportChat
import com.gallerix.customer.chat.repos.saveMessages
import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.intrface.ChatSizeChangedListener
import com.gallerix.customer.intrface.OnImageClickListener
import com.gallerix.customer.model.dto.ServerTimestampResponse
import com.gallerix.customer.network.error_handling.HttpError
import com.gallerix.customer.realm_repos.findOrderById
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.view.ChatView
import com.gallerix.tasker.chat.model.db.SupportChatRealm
import com.gallerix.tasker.interfaces.PaginationListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import moxy.InjectViewState

@InjectViewState
class ChatPresenter(private val orderId: Int?, private val chatId: String) : BasePresenter<ChatView>(),
        PaginationListener, ChatSizeChangedListener, OnImageClickListener {

    companion object {
        /**
         * Page size sent with every getChatMessages request.
         */
        const val COUNT_LOADING_MESSAGES = 50
    }

    /**
     * Paging cursor. It is empty before the first page; after that it holds the id of the last
     * message of the most recent page.
     */
    private var lastMessagesId = ""
    /**
     * Latest input text. onSendClick sends it trimmed.
     */
    private var message: String = ""
    /**
     * Local clock reading taken just before the timestamp request. It is used to find the midpoint
     * of the round trip.
     */
    private var localTimeStartLoadingTimestampMillis = 0L

    /**
     * Shared by every updateDateMsg call, so a new call can cancel the hide that is still pending.
     */
    private val hidingMessageDateHandler = Handler()
    /**
     * Live Realm results for this chat. The adapter reads them, and init uses their ids to clear
     * notifications.
     */
    private val messages = realm.getMessagesByChatId(chatId)
    /**
     * Falls back to -1 when no profile is stored.
     */
    private val selfUserId = realm.getProfile()?.id ?: -1

    private val adapter = ChatsAdapter(selfUserId, messages, this, this, this)

    init {
        viewState.enableBtnSend(false)
        viewState.setAdapter(adapter)
        // Initial load. A failure here goes to this class's handleError, which also shows the
        // error view.
        loadChatMessages().subscribeBy(
                onSuccess = ::onSuccessLoadMessages,
                onError = ::handleError
        ).addTo(subscription)

        configureSocket()

        // Clears notifications only for messages already stored in Realm when the presenter is
        // created.
        NotificationDisplayHelper.hideNewMessageNotifications(applicationContext(), messages.map { it.id })
        NotificationDisplayHelper.hideSupportAnswerNotifications(applicationContext(), messages.map { it.id })
    }

    override fun onChatSizeChanged(size: Int, isLastSelf: Boolean) {
        // The placeholder is shown only for an empty chat.
        viewState.changeVisibilityPlaceHolder(size == 0)
        viewState.scrollListToBottom(size, isLastSelf)

    }

    /**
     * Pagination load. An empty page leaves the cursor unchanged, and errors skip the error view
     * because super.handleError is called directly.
     */
    override fun shouldLoad() {
        loadChatMessages()
                .doOnSuccess(::processLoadedMessages)
                .subscribeBy(onError = { super.handleError(it) })
                .addTo(subscription)
    }

    override fun onImageClick(url: String) {
        viewState.showFullscreenImage(url)
    }

    override fun handleError(t: Throwable?) {
        super.handleError(t)
        viewState.showErrorLoadView()
    }

    override fun onHttpErrors(errors: Collection<HttpError>) {
        // Chat-not-available errors trigger processChatNotAvailable once per error and are
        // removed, so the base class handles only the other errors.
        val filteredErrors = errors.filter {
            if (it.isChatNotAvailable) {
                processChatNotAvailable()
                false
            } else true
        }
        super.onHttpErrors(filteredErrors)
    }

    override fun onDestroy() {
        // Leaves the room before the base class tears down.
        chatManager.exitRoom()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        loadServerTimestamp()
        // isOnline is true only between onResume and onPause.
        ChatManager.isOnline = true
    }

    override fun onPause() {
        super.onPause()
        ChatManager.isOnline = false
    }

    // Actions

    fun onBackPressed() {
        orderId?.toInt()?.let { viewState.openOrderDetailsScreen(it) }
    }

    fun onTryAgain() {
        viewState.showProgress()
        loadChatMessages().subscribeBy(
                onSuccess = ::onSuccessLoadMessages,
                onError = ::handleError
        ).addTo(subscription)
    }

    fun onPhotoClick() {
        viewState.showImagePicker()
    }

    fun onImagesSelected(images: ArrayList<String>) {
        // Stops at the first file over 20 MB and sends nothing. For example, with three images
        // where the second is 25 MB, the alert shows and no image is sent.
        if (images.isNotEmpty()) {
            images.forEach { image ->
                // 20 MB limit per image
                if (File(image).length() > 20971520L) {
                    viewState.showLargeImageAlert()
                    return
                }
            }
        }

        chatManager.sendImages(images, chatId, selfUserId)
    }

    fun onMessageChanged(message: String) {
        this.message = message
        viewState.enableBtnSend(message.isNotBlank())
    }

    fun onSendClick() {
        chatManager.sendMessage(chatId = chatId, content = message.trim(), selfUserId = selfUserId)
        viewState.setCurrentText("")
    }

    fun updateDateMsg(firstVisiblePosition: Int) {
        // Runs a fresh query on each call, so firstVisiblePosition must index into the current
        // results.
        val messageRealm = realm.getMessagesByChatId(chatId)[firstVisiblePosition]
        viewState.showDateMsg(dateMessage(applicationContext(), messageRealm?.createdAt, null))

        // Clearing the pending callbacks first means the date hides 1500 ms after the last call,
        // not after the first.
        hidingMessageDateHandler.removeCallbacksAndMessages(null)
        hidingMessageDateHandler.postDelayed({ viewState.hideDateMsg() }, 1500)
    }

    // Utils

    private fun configureSocket() {
        // If the socket is not connected, enterRoom waits for connect's callback; otherwise the
        // room is entered at once.
        if (!chatManager.isConnected) {
            chatManager.connect {
                chatManager.enterRoom(chatId) {}
            }
        } else {
            chatManager.enterRoom(chatId) {}
        }

        setupChatInfo()

        chatManager.onChatClosed { processChatNotAvailable() }
        chatManager.onBlockUser { preferences().loginStatus = "BLOCKED" }
    }

    private fun setupChatInfo() {
        // Order chats take the tasker from the stored order. With no order, or no tasker on it,
        // the info comes from the screen extras.
        orderId?.let {
            setTitle(it)
        } ?: viewState.setOpponentInfoFromExtras()
    }

    private fun setTitle(it: Int) {
        realm.findOrderById(it)?.tasker?.also(viewState::setTasker) ?: viewState.setOpponentInfoFromExtras()
    }

    /**
     * Sets the toolbar from the support chat's opponent once it loads. If no support chat is
     * stored, it uses the sender of the last message instead.
     */
    private fun setupSupportInfo() {
        loadSupportChat {
            val supportChat = realm.getSupportChat()
            setupSupportTitle(supportChat)
            if (supportChat == null) {
                messages.lastOrNull()?.let {
                    viewState.setupToolbar(it.user?.fullName() ?: "")
                }
            }
        }
        chatManager.onOkLeaveChat { loadSupportChat() }
    }

    private fun setupSupportTitle(supportChat: SupportChatRealm?) {
        viewState.setupToolbar(supportChat?.opponent?.fullName() ?: "")
    }

    private fun loadServerTimestamp() {
        localTimeStartLoadingTimestampMillis = System.currentTimeMillis()

        restApi().miscService.getServerTimestamp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = ::onSuccessLoadServerTimestamp,
                        onError = { super.handleError(it) }
                )
                .addTo(subscription)
    }

    private fun onSuccessLoadServerTimestamp(response: ServerTimestampResponse) {
        // Records the middle of the request as the moment the server time applies. For example, a
        // start of 1000 and an end of 1400 give 1200.
        preferences().lastTimestampSyncServerTimestampMillis = (System.currentTimeMillis() + localTimeStartLoadingTimestampMillis) / 2
        // The response is in seconds and is stored in milliseconds.
        preferences().serverTimestampMillis = response.timestamp * 1000
    }

    /**
     * Each subscription sends a new request on the io scheduler. It flattens the page's
     * collection, maps each DTO to a MessageRealm with status 1, and delivers the list on the main
     * thread.
     */
    private fun loadChatMessages() = restApi().chatService
            .getChatMessages(chatId, lastMessagesId, COUNT_LOADING_MESSAGES)
            .subscribeOn(Schedulers.io())
            .flatMap { Observable.fromIterable(it.collection) }
            .map {
                MessageRealm.fromDto(it).apply { status = 1 }
            }.toList()
            .observeOn(AndroidSchedulers.mainThread())

    private fun onSuccessLoadMessages(messages: List<MessageRealm>) {
        viewState.hideProgress()
        viewState.showContentView()
        // copyToRealmOrUpdate overwrites objects that share a primary key, so reloading after
        // onTryAgain does not duplicate messages.
        realm.executeTransaction { it.copyToRealmOrUpdate(messages) }
        notifyOldItemAdapter()
        updateLastMessage(messages)
    }

    private fun processLoadedMessages(messages: List<MessageRealm>) {
        if (messages.isNotEmpty()) {
            updateLastMessage(messages)
            realm.saveMessages(messages)
            notifyOldItemAdapter()
        }
    }

    private fun notifyOldItemAdapter() {
        adapter.notifyItemChanged(adapter.itemCount - 1)
    }

    private fun updateLastMessage(messages: List<MessageRealm>) {
        // An empty page resets the cursor to empty.
        lastMessagesId = messages.lastOrNull()?.id ?: ""
        adapter.setLastMessageId(lastMessagesId)
    }

    private fun processChatNotAvailable() {
        // Posted to the main looper so the view call runs on the main thread, whichever thread
        // reports the closure. The dialog appears only for order chats.
        Handler(Looper.getMainLooper()).post {
            orderId?.let {
                viewState.showOrderChatClosedDialog()
            }
        }
    }
}
