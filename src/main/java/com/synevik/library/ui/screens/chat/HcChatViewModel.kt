/*
 * Drives one chat screen: it opens a new or existing chat, loads message pages, and sends text,
 * files and bot answers through MessagesSender. It turns callbacks from the sender and the socket
 * repository into LiveData and LiveEvent updates that the UI observes. Incoming message and chat
 * handlers compare the event's chat id with chatId and drop events for other chats. Handlers and
 * UI calls share the same state (chatId, isNewChat, chatInfo, communicatedAgents), so openChat has
 * to run before sending or paging. disconnect has to run when the screen is released, because it
 * removes both listener registrations.
 */
package com.synevik.library.ui.screens.chat

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.gapps.library.api.VideoService
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.base.BaseViewModel
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.Repository
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagesDataBundle
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers.PreChatHelper
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.utils.extensions.isChatDeletedError
import com.synevik.library.utils.live_data.LiveEvent
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.uri.SUri

import java.util.UUID

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Acts as its own listener for three sources: MessagesSender (registered in init), the socket
 * repository (registered in subscribeForEvents) and MetricsDelegate (passed in when a broadcast
 * chat's first page loads).
 */
class HcChatViewModel(
    context: Context,
    repository: Repository,
    private val draftRepository: DraftMessagesRepositoryI,
    private val videoService: VideoService,
    private val messagesSender: MessagesSender,
    private val preChatHelper: PreChatHelper,
    private val messageMappers: MessageMappers,
    private val customerMapper: NCustomerToHcUserModelMapper,
    private val chatMapper: NChatDataToChatInfoMapper,
) : BaseViewModel(
    context, repository
),
    MessagesSender.Listener,
    SocketRepository.Listener, MetricsDelegate.Listener {

    /**
     * A value of -1 means no chat yet, and isCurrentChat only accepts positive ids. Every
     * assignment, including the repeated ones in onChatCreated, is forwarded to
     * messagesSender.onMessageEvent, so the sender sees each chat switch.
     */
    var chatId: Int = -1
        private set(value) {
            field = value
            messagesSender.onMessageEvent(value)
        }

    /**
     * Set only by setDepartment. sendMessage takes its own departmentId argument and does not read
     * this field.
     */
    var departmentId: String? = null
        private set
    /**
     * Set by activateChat and cleared in onChatCreated when the broadcast is replaced by a real
     * chat. It is passed to sending, read marking and page loading.
     */
    var isBroadcastChat: Boolean = false
        private set

    /**
     * Filled asynchronously by loadCurrentCustomer. sendTyping does nothing while it is null.
     */
    var currentUser: HcUserModel? = null
    var assignedAgent: HcUserModel? = null
    var chatInfo: ChatInfo? = null

    /**
     * Keeps WaitingFormRequestVisible and WaitingFormRequestGone from being posted more than once
     * per transition.
     */
    private var waitingFormVisible: Boolean = false
    val isHistoryEnabled: Boolean = repository.isHistoryEnabled()
    /**
     * One shared flag for both the department form request in openChat and the pre-chat form
     * request in needsPreChatForm. Whichever posts first blocks the other.
     */
    private var preChatFormShown: Boolean = false
    /**
     * Stays true until openChat receives a non-negative id or onChatCreated runs. Typing, drafts
     * and paging are skipped while it is true.
     */
    private var isNewChat: Boolean = true
    /**
     * UUID of the text held back by sendMessage while the form or user creation is pending.
     * createUserAndSendMessage later sends the message under this id.
     */
    private var tempMessageId: String? = null
    /**
     * Blocks overlapping page requests. It is reset in the finally block of makeMessagesRequest,
     * so a failed load does not leave paging stuck.
     */
    private var messageRequestInProgress: Boolean = false

    /**
     * Exists only for a broadcast chat after its first page has loaded. It is cleared through
     * onMetricsDetached.
     */
    private var metricsDelegate: MetricsDelegate? = null

    /**
     * Ids of agents who took part in the current chat. They come from fetched chat info, from
     * onChatCreated and from agent ids in onChatChanged.
     */
    private val communicatedAgents = mutableSetOf<Int>()


    val messageIdsLiveData = MutableLiveData<List<Int>?>()
    /**
     * Kept apart from viewStateLiveData, so a form request is not overwritten by the status
     * updates posted right after it.
     */
    val formRequestLiveData = MutableLiveData<ChatViewState>()
    val progressEvent = LiveEvent<Boolean>()

    val unreadCountLiveData = MutableLiveData<Int>()
    val userStateLiveData = MutableLiveData<UserStateData>()
    val draftLiveData = MutableLiveData<String?>()

    val viewStateLiveData = MutableLiveData<ChatViewState>()
    /**
     * First-page load states go to loadingStateEvent and later pages go to loadMoreStateEvent.
     * loadChatInfo also reads the last first-page value back to check for a rating request.
     */
    val loadingStateEvent = LiveEvent<LoadingState>()
    val loadMoreStateEvent = LiveEvent<LoadingState>()
    val agentsLiveData = MutableLiveData<List<HcUserModel>>()
    val messageEvents = LiveEvent<MessageViewState>()
    val hasCurrentUserLiveData = MutableLiveData<Boolean>()

    /**
     * Also works as a cache marker: loadChatInfo fetches only while this is null, and
     * shouldRequestRating reads it.
     */
    val chatInfoLiveData = MutableLiveData<ChatInfo?>()

    /**
     * Holds the characters received by onCodeTyped across calls, until they match or stop being a
     * prefix of the padded code.
     */
    private var inputBuffer = StringBuilder()

    private val mainHandler = Handler(
        Looper.getMainLooper()
    )
    /**
     * One runnable is reused for every unread-count update, so only the count set last reaches
     * postUnreadCount when it finally runs.
     */
    private val navCountersWait = NavCountersWait { navCount ->
        postUnreadCount(navCount)
    }

    /**
     * The sender subscription comes first, so sender events raised while the customer loads are
     * not missed.
     */
    init {
        messagesSender.subscribeOnMessageEvents(this)
        loadCurrentCustomer()
    }

    /**
     * Does nothing until the repository has a customer. createUserAndSendMessage calls it again
     * once a customer has been created.
     */
    private fun loadCurrentCustomer() {
        if (repository.hasCustomer()) {
            subscribeForEvents()
            launch {
                currentUser = repository.getCurrentUserModel()
                hasCurrentUserLiveData.value = currentUser != null
            }
        }
    }

    fun isTeamOnline(): Boolean {
        return repository.isTeamOnline()
    }

    /**
     * Skipped for a new chat because there is no chat id to send the typing event to. It also does
     * nothing when typing is hidden or the current user has not loaded yet.
     */
    fun sendTyping(messageText: String) {
        if (isNewChat) return

        if (!repository.isTypingHidden()) {
            currentUser?.let { user ->
                repository.getSocketRepository().sendTyping(
                    chatId,
                    user.getId(),
                    user.getName(),
                    user.getAvatar(),
                    messageText
                )
            }
        }
    }

    /**
     * After the answer is handed to the sender, the stored draft for this chat is deleted and the
     * bot answer prompt is hidden. The prompt is hidden through setValue, so this must be called
     * on the main thread.
     */
    fun sendBotAnswer(
        parameters: MessageModel.BotParameters,
        item: MessageModel.AnswerVariant? = null,
        textPlaceholder: String? = null,
        value: String? = null
    ) {
        messagesSender.sendBotAnswer(
            chatId,
            parameters,
            item,
            value,
            textPlaceholder
        )
        clearDraft()
        viewStateLiveData.value = ChatViewState.ChatBotAnswerRequestGone
    }

    /**
     * A true result means the message may go out now; an existing chat always passes. For a new
     * chat with the form enabled and not yet shown, it posts PreChatFormRequest and returns false.
     * With the form disabled and no user, it starts createUserAndSendMessage and returns false. In
     * every other case it returns true. The false branches have side effects, so sendMessage calls
     * this exactly once.
     */
    private fun needsPreChatForm(): Boolean {
        if (!isNewChat) {
            return true
        }

        return if (preChatHelper.isPreChatFormEnabled() && !preChatFormShown) {
            formRequestLiveData.postValue(ChatViewState.PreChatFormRequest)
            preChatFormShown = true
            false
        } else if (!preChatHelper.isPreChatFormEnabled() && repository.getCurrentUser() == null) {
            createUserAndSendMessage()
            false
        } else {
            true
        }
    }

    /**
     * Merges the given user into the stored one when both exist, and keeps the given user if the
     * merge returns null. After updateCustomer returns a non-null user, it reloads the customer,
     * connects the socket and sends the held message under tempMessageId, with chatId still -1 for
     * a new chat. tempMessageId is read only after updateCustomer returns, inside the coroutine.
     * Failures are only logged, and the UI gets no error state.
     */
    fun createUserAndSendMessage(user: HCUser? = null, text: String? = null) {
        val curUser = repository.getCurrentUser()
        var resultUser = user
        if (user != null && curUser != null) {
            val merged = curUser.merge(user)
            if (merged != null) {
                resultUser = merged
            }
        }

        launch {
            try {
                val userData = buildUserData(resultUser)

                val updatedUser: HCUser? = repository.updateCustomer(userData.getDevice(), false)

                if (updatedUser != null) {
                    loadCurrentCustomer()
                    repository.connectSocket()

                    messagesSender.sendUuidMessage(
                        chatId,
                        UUID.fromString(tempMessageId),
                        text,
                        repository.isTeamOnline()
                    )
                    showWaitingForm()
                }
            } catch (exc: Exception) {
                SyneVikLogger.logError("HCLog", "Can't update or create user: ${exc.message}")
                exc.printStackTrace()
            }
        }
    }

    /**
     * Deletes the stored draft asynchronously. draftLiveData is left as it is.
     */
    private fun clearDraft() {
        launch {
            repository.deleteDraft(chatId)
        }
    }

    /**
     * needsPreChatForm runs first because it can post a form request or start user creation. For a
     * new chat, an empty Loaded state is posted, so the list shows something before any messages
     * arrive. If the check fails, the text is stored under a fresh UUID and nothing is sent.
     * Otherwise the text and the file are each sent when non-null, so one call can send both.
     */
    fun sendMessage(text: String?, departmentId: String?, subject: String?, uri: SUri?) {
        val isTeamOnline = isTeamOnline()
        val isFormPassed = needsPreChatForm()

        if (isNewChat) {
            postLoadingState(true, LoadingState.Loaded(MessagesDataBundle()))
        }

        if (!isFormPassed) {
            val messageId = UUID.randomUUID().toString()
            tempMessageId = messageId
            messagesSender.putPendingText(messageId, text, subject, uri)
            return
        }
        if (isFormPassed && isNewChat) {
            showWaitingForm()
        }

        text?.let {
            messagesSender.sendTextMessage(chatId, it, subject, departmentId, isTeamOnline, isBroadcastChat)
            clearDraft()
        }

        uri?.let {
            messagesSender.sendUri(chatId, it, isBroadcastChat = isBroadcastChat)
        }
    }

    /**
     * Marks the chat read only when there is a valid chat and the app is in the foreground.
     * Failures are logged.
     */
    private fun setChatReadState() {
        if (chatId >= 0 && repository.getAppState().isInForeground()) launch {
            try {
                repository.markChatRead(chatId, isBroadcastChat)
            } catch (exc: Exception) {
                SyneVikLogger.logException("setChatReadState", exc)
            }
        }
    }

    /**
     * Reloads the first page only when the socket is down after having been initialized, a
     * customer exists and the chat is not new. loadMessagesPage itself ignores the call while a
     * request is running.
     */
    fun reloadMessagesIfOffline() {
        if (!repository.getSocketRepository().isConnected() &&
            !repository.getSocketRepository().isFirstInitialization() &&
            repository.hasCustomer()
            && !isNewChat
        ) {
            loadMessagesPage(0)
        }
    }

    /**
     * Failures are only logged, and no local state changes here.
     */
    fun endChat() {
        launch {
            try {
                repository.endChat(chatId)
            } catch (exc: Exception) {
                SyneVikLogger.logException("endChat", exc)
            }
        }
    }

    /**
     * RatingRequestGone is posted only after the repository call succeeds, so a failed rating
     * leaves the prompt visible.
     */
    fun rateChat(rate: Int) {
        launch {
            try {
                repository.rateChat(chatId, rate)
                viewStateLiveData.postValue(ChatViewState.RatingRequestGone)

            } catch (exc: Exception) {
                SyneVikLogger.logException("rateChat", exc)
            }
        }
    }

    /**
     * NonCancellable lets the save finish even if the view model scope is cancelled as the screen
     * closes.
     */
    fun saveDraftMessage(str: String) {
        if (isNewChat) return
        launch(NonCancellable) {
            repository.saveDraft(chatId, str)
        }
    }

    /**
     * A negative id starts a new chat and resets chatId to -1. For an existing chat, the first
     * setCurrentChat call still passes the previous chatId, and activateChat then sets the new
     * one. A new chat asks for the department form once when canStartNewChat allows it, and
     * otherwise posts NewChat.
     */
    fun openChat(id: Int, isBroadcastChat: Boolean) {
        isNewChat = id < 0

        if (isNewChat) {
            chatId = -1
        }

        // For a new chat this publishes online agents, because buildAgentList falls back to them
        // on an empty id set.
        publishAgents()

        preChatHelper.setup(
            hasDepartments = repository.hasDepartments(),
            currentUser = repository.getCurrentUser()
        )

        repository.setCurrentChat(chatId, isBroadcastChat)

        if (isNewChat) {
            if (canStartNewChat()) {
                if (!preChatFormShown) {
                    formRequestLiveData.postValue(ChatViewState.DepartmentsFormRequest)
                    preChatFormShown = true
                }
            } else {
                viewStateLiveData.postValue(ChatViewState.NewChat)
            }
        } else {
            postTeamStatus()
            activateChat(id, isBroadcastChat)
        }
    }

    /**
     * Assigning chatId notifies the sender before typing events are subscribed. NewBroadcastChat
     * is set synchronously. loadChatInfo then fetches nothing for a broadcast chat because of its
     * own guard.
     */
    private fun activateChat(id: Int, isBroadcastChat: Boolean) {
        repository.setCurrentChat(id, isBroadcastChat)
        chatId = id
        this.isBroadcastChat = isBroadcastChat

        repository.getSocketRepository().subscribeForTypingEvents(chatId)

        isBroadcastChat.let {
            if (it)
                viewStateLiveData.value =
                    ChatViewState.NewBroadcastChat
        }

        loadChatInfo(id)
    }

    /**
     * All four conditions must hold, including an existing user and departments being enabled in
     * the repository.
     */
    private fun canStartNewChat(): Boolean {
        return preChatHelper.shouldShowDepartmentsForm() &&
                isNewChat &&
                repository.getCurrentUser() != null &&
                repository.isDepartmentsEnabled()
    }

    private fun postTeamStatus() {
        if (isTeamOnline()) {
            viewStateLiveData.postValue(ChatViewState.TeamOnline)
        } else {
            viewStateLiveData.postValue(ChatViewState.TeamOffline)
        }
    }

    /**
     * Called after a department is chosen. It updates the helper, posts the team status and then
     * NewChat, in that order.
     */
    fun setDepartment(departmentId: String?) {
        this.departmentId = departmentId
        preChatHelper.setDepartment(departmentId)
        postTeamStatus()
        viewStateLiveData.postValue(ChatViewState.NewChat)
    }

    /**
     * Shown only when the waiting form is enabled and the team is online, and at most once until
     * hideWaitingForm runs.
     */
    private fun showWaitingForm() {
        if (!waitingFormVisible && isChatAvailable()) {
            viewStateLiveData.postValue(ChatViewState.WaitingFormRequestVisible)
            waitingFormVisible = true
        }

    }

    private fun hideWaitingForm() {
        if (waitingFormVisible) {
            viewStateLiveData.postValue(ChatViewState.WaitingFormRequestGone)
            waitingFormVisible = false
        }
    }

    /**
     * Used as the fallback agent list whenever no communicated agent ids are known.
     */
    private fun getOnlineAgents(): List<HcUserModel> {
        val curAgents = mutableListOf<HcUserModel>()

        for (agent in repository.getAgents()) {
            if (agent.isOnline() && !agent.isDeleted()) {
                curAgents.add(agent)
            }
        }

        return curAgents
    }

    /**
     * On failure the callback receives an empty Article instead of nothing.
     */
    fun loadArticle(id: Int, callback: (MessageModel.Article) -> Unit) {
        launch {
            try {
                val article = repository.getArticle(id)
                callback(article)
            } catch (exception: Exception) {
                callback(MessageModel.Article())
                SyneVikLogger.logException("loadArticle", exception)
            }
        }
    }

    /**
     * A null url yields an error preview at once, without calling the video service.
     */
    fun loadVideo(url: String?, callback: (VideoPreviewModel) -> Unit) {
        if (url == null) {
            val model = VideoPreviewModel.error()
            callback(model)
            return
        }

        videoService.loadVideoPreview(url, { model -> callback(model) })
    }


    /**
     * The callback runs only on a successful load. For page 0 it creates a MetricsDelegate from
     * the first message's broadcast (in broadcast chats only) and marks the chat read.
     */
    fun loadMessagesPage(page: Int) {
        if (isNewChat || messageRequestInProgress) {
            return
        }

        messageRequestInProgress = true
        // 20 messages per page
        makeMessagesRequest(chatId, 20, page) { _, messages ->
            if (page == 0) {
                if (isBroadcastChat) {
                    messages.firstOrNull()?.broadcast?.let { broadcast ->
                        metricsDelegate = MetricsDelegate(repository, broadcast, this)
                        metricsDelegate?.attach()
                    }
                }
                setChatReadState()
            }
        }
    }

    // Shows the progress once the typed characters match the padded application code
    fun onCodeTyped(value: String) {
        // Worked example with application id 42, padded to "9942": typing 9, 9, 4, 2 keeps the
        // buffer a prefix; the fourth key matches and shows progress. Typing a wrong key, such as
        // 8 first, clears the buffer, including that key. Whenever the buffer reaches the padded
        // length, it is cleared whether or not it matched.
        inputBuffer.append(value)
        val inputCode = inputBuffer.toString()
        val formattedChatId = padChatId(repository.getInitModel()?.getApplicationId())

        if (inputCode == formattedChatId) {
            showProgress()
        } else if (!formattedChatId.startsWith(inputCode)) {
            inputBuffer.clear()
        }

        if (inputCode.length == formattedChatId.length) {
            inputBuffer.clear()
        }
    }

    // Left-pads the number with '9' up to four characters
    private fun padChatId(id: Int?): String {
        if (id == null) {
            return "0000"
        }
        val str = id.toString()
        val strLen = str.length
        val requiredLength = 4
        if (strLen >= requiredLength) {
            return str
        }

        val padLen = requiredLength - strLen
        val sb = StringBuilder()
        for (i in 0 until padLen) {
            sb.append("9")
        }
        sb.append(str)
        return sb.toString()
    }

    fun showProgress() {
        progressEvent.value = true
    }

    fun hideProgress() {
        progressEvent.value = false
    }

    fun getRepositoryUser(): HCUser? {
        return repository.getCurrentUser()
    }

    /**
     * Posts the stored draft for an existing chat, which may be null. New chats have no draft.
     */
    fun loadDraftMessage() {
        if (isNewChat) return

        launch {
            draftLiveData.value = draftRepository.getDraft(chatId)
        }
    }

    fun isAttachmentsAllowed(): Boolean {
        return repository.isAttachmentsAllowed()
    }

    /**
     * The listener is always added, but the socket connects here only for an existing chat. During
     * init, isNewChat is still true, so construction does not connect. createUserAndSendMessage
     * connects it for new chats.
     */
    fun subscribeForEvents() {
        repository.getSocketRepository().addListener(this)

        if (!isNewChat) {
            repository.connectSocket()
        }
    }

    /**
     * Typing events are unsubscribed for the current chatId, which is -1 if no chat was ever
     * opened.
     */
    fun disconnect() {
        messagesSender.unsubscribeOnMessageEvents(this)
        val socketRepository = repository.getSocketRepository()
        socketRepository.removeListener(this)
        socketRepository.unsubscribeFromTypingEvents(chatId)
    }

    /**
     * A null count is published as 0.
     */
    fun postUnreadCount(count: Int?) {
        unreadCountLiveData.postValue(count ?: 0)
    }

    private fun isChatAvailable(): Boolean {
        return repository.isWaitingFormEnabled() &&
                repository.isTeamOnline()
    }

    private fun showBotAnswerRequest(
        botParams: MessageModel.BotParameters,
        botAgent: HcUserModel?
    ) {
        viewStateLiveData.value = ChatViewState.ChatBotAnswerRequestVisible(botParams, botAgent)
    }

    /**
     * Events for other chats are dropped. A request_rating message becomes a rating prompt (type 3
     * when the message carries no tech rating type) and is not added to the list. Any other
     * message updates the bot prompt (shown for bot messages, hidden otherwise), is posted to the
     * list, hides the waiting form if an agent sent it, and marks the chat read if it is unread.
     */
    private fun handleNewMessage(newMessage: NMessage) {
        launch {
            if (newMessage.getChatId() != chatId) {
                return@launch
            }
            val mapper = messageMappers.getMessageMapper()
            val messageModel = mapper.map(newMessage)

            if (newMessage.getType() == "request_rating") {
                showRatingRequest(messageModel.getTech()?.getRatingType() ?: 3)
                return@launch
            }

            showBotAnswerIfNeeded(messageModel)
            messageEvents.postValue(MessageViewState.NewMessages(listOf(messageModel)))

            if (newMessage.getAgent() != null) {
                hideWaitingForm()
            }
            if (newMessage.isUnread()) {
                setChatReadState()
            }
        }
    }

    override fun onMessageAdded(message: NMessage) {
        handleNewMessage(message)
    }

    /**
     * Errors for other chats are ignored. The code is passed to the UI unchanged.
     */
    override fun onErrorMessage(chatId: Int, messageCode: String) {
        if (chatId != this.chatId) {
            return
        }

        viewStateLiveData.postValue(ChatViewState.Error(messageCode))
    }

    /**
     * Posts local placeholders for outgoing messages that belong to the current chatId, and
     * ignores the call when none match.
     */
    override fun onTempMessageDataCreated(data: List<MessageOutModel>) {
        launch {
            val pendingMessages = data.filter { it.chatId == chatId }

            if (pendingMessages.isEmpty()) {
                return@launch
            }

            val mapper = messageMappers.getOutMessageMapper()

            val messageModels =
                pendingMessages.map { mapper.map(it) }

            messageEvents.postValue(
                MessageViewState.NewMessages(messageModels)
            )
        }
    }

    /**
     * A null message or one from another chat is ignored. Otherwise the mapped server copy is
     * posted as an update for the UI to apply.
     */
    override fun onMessagesSent(message: NMessage?) {
        launch {
            if (message == null) {
                return@launch
            }
            if (message.getChatId() != chatId) {
                return@launch
            }
            val mapper = messageMappers.getMessageMapper()
            val data = mapper.map(message)
            messageEvents.postValue(MessageViewState.UpdateMessage(data))
        }
    }

    /**
     * Posts the ids the other side has read, only for the current chat.
     */
    override fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {
        if (chatId != this.chatId) {
            return
        }

        this.messageIdsLiveData.postValue(messagesIds)
    }

    override fun onMessageChanged(changed: MessageSocketEdit) {
        launch {
            val mapper = messageMappers.getEditMessageMapper()

            if (changed.getChatId() != chatId) {
                return@launch
            }

            val messageModel =
                mapper.map(changed)
            messageEvents.postValue(MessageViewState.UpdateMessage(messageModel))
        }
    }

    /**
     * The posted model carries only the id and the deleted flag, which is what the UI needs to
     * find and remove the row.
     */
    override fun onMessagesDeleted(deleted: MessagesSocketDeleted) {
        if (deleted.getChatId() != chatId) {
            return
        }
        messageEvents.postValue(MessageViewState.DeleteMessage(MessageModel().apply {
            setId(deleted.getMessageId())
            setDeleted(true)
        }))
    }

    /**
     * Applied regardless of the current chat. Every change becomes an ONLINE or OFFLINE state
     * carrying the changed user.
     */
    override fun onAgentChanged(userChangedData: SUserChanged) {
        val userStateData = if (userChangedData.isOnline()) {
            UserStateData(UserState.ONLINE, userChangedData.getUser())
        } else {
            UserStateData(UserState.OFFLINE, userChangedData.getUser())
        }

        userStateLiveData.postValue(userStateData)
    }

    /**
     * Ignored until a positive chatId is set. A status change updates chatInfo in place and keeps
     * the archived flag when the event omits it. The agent list is republished on every change,
     * even when no agent id arrives.
     */
    override fun onChatChanged(changed: SChatChanged) {
        if (!isCurrentChat(changed.getChatId())) {
            return
        }

        if (changed.getStatus() != null) {
            chatInfo?.let {
                it.setStatus(changed.getStatus())
                it.setArchived(changed.getArchived() ?: it.isArchived())
            }
            chatInfoLiveData.postValue(chatInfo)
        }

        changed.getAgentId()?.let {
            communicatedAgents.add(it)
        }

        publishCommunicatedAgents(communicatedAgents)
    }

    /**
     * Skipped while a rating request is the latest view state, so the rating prompt is not
     * replaced by the team status.
     */
    override fun onOrganizationTeamOnlineChanged(settings: SSettings) {
        if (viewStateLiveData.value !is ChatViewState.RatingRequestVisible)
            postTeamStatus()
    }

    /**
     * Debounces unread counts. Counts 3 at 0 s and 5 at 1 s cancel the first post, so only 5 is
     * delivered, at 3 s.
     */
    override fun onUnreadChatsCountChanged(data: SUnreadChatsCount) {
        mainHandler.removeCallbacks(navCountersWait)
        navCountersWait.setCount(data.getCount())
        mainHandler.postDelayed(navCountersWait, 2000L)
    }

    /**
     * No chat id check is made, so the chat in the event becomes the current one. For a broadcast
     * chat, the old id is removed over the socket, metrics are detached and the broadcast flag is
     * cleared first, so setCurrentChat below registers a normal chat. Then chat info, the assigned
     * agent, the typing subscription and the agent list follow the new chat, and isNewChat becomes
     * false.
     */
    override fun onChatCreated(chatData: NChatData) {
        launch {
            if (isBroadcastChat) {
                val prevChatId = chatId
                chatId = chatData.getId()
                repository.sendSocketEvent("removeChat", prevChatId)
                metricsDelegate?.detach()
                isBroadcastChat = false
            }

            chatInfo = chatMapper.map(chatData)
            assignedAgent = chatInfo?.getAssignedAgent()
            chatId = chatData.getId()
            repository.setCurrentChat(chatData.getId(), isBroadcastChat)
            chatInfoLiveData.value = chatInfo
            isNewChat = false
            repository.getSocketRepository().subscribeForTypingEvents(chatId)
            viewStateLiveData.postValue(ChatViewState.ChatCreated(chatData.getId()))
            isCurrentChat(chatData.getLinkedChatId())
            replaceCommunicatedAgents(chatData.getAgentIds()?.toSet())
            publishCommunicatedAgents(chatData.getAgentIds()?.toSet())
        }
    }

    /**
     * Not filtered by chat. The typing customer is mapped and shown as SOMEONE_TYPING.
     */
    override fun onCustomerTyping(typingItem: NCustomer) {
        launch {
            val mapper = customerMapper

            userStateLiveData.postValue(
                UserStateData(
                    state = UserState.SOMEONE_TYPING,
                    user = mapper.map(typingItem)
                )
            )
        }
    }

    /**
     * Only deletion of the current chat reaches the UI.
     */
    override fun onChatDeleted(deleted: NChatData) {
        if (deleted.getId() != chatId) {
            return
        }
        viewStateLiveData.postValue(ChatViewState.ChatDeleted)
    }

    /**
     * False for every id while chatId is 0 or -1, so events cannot match a chat that has not been
     * created.
     */
    fun isCurrentChat(chatId: Int): Boolean {
        return this.chatId > 0 && chatId == this.chatId
    }

    fun isNewChat(): Boolean {
        return isNewChat
    }

    fun onIdle() {
    }

    /**
     * Uses setValue, so it must run on the main thread. loadChatInfo calls it from its launched
     * coroutine.
     */
    private fun postUserOnlineState(isOnline: Boolean) {
        userStateLiveData.value = if (isOnline) {
            UserStateData(UserState.ONLINE)
        } else {
            UserStateData(UserState.OFFLINE)
        }
    }

    override fun onMetricsDetached() {
        metricsDelegate = null
    }

    /**
     * Does nothing when no delegate exists, which covers non-broadcast chats and the time before
     * the first page loads.
     */
    fun trackBroadcast(broadcastType: MessageModel.Broadcast.Type?, broadcastId: Int?) {
        metricsDelegate?.let { delegate ->
            delegate.trackEvent(broadcastType, broadcastId)
        }
    }

    /**
     * A new chat ignores leftover communicated agents and shows online agents instead.
     */
    private fun publishAgents() {
        agentsLiveData.value = buildAgentList(if (isNewChat) emptySet() else communicatedAgents)
    }

    private fun publishCommunicatedAgents(ids: Set<Int>?) {
        val communicatedAgents = buildAgentList(ids)
        agentsLiveData.postValue(communicatedAgents)
    }

    /**
     * Ids with no known agent are skipped. Null or empty ids fall back to online agents. For
     * example, ids {4, 9} with only agent 4 known gives a list with just agent 4.
     */
    private fun buildAgentList(ids: Set<Int>?): List<HcUserModel> {
        if (!ids.isNullOrEmpty()) {
            val agents = mutableListOf<HcUserModel>()
            ids.forEach { id ->
                getAgentById(id)?.let { agents.add(it) }
            }
            return agents
        }
        return getOnlineAgents()
    }

    /**
     * Null clears the set without adding anything.
     */
    fun replaceCommunicatedAgents(ids: Set<Int>?) {
        communicatedAgents.clear()
        if (ids != null)
            communicatedAgents.addAll(ids)
    }

    /**
     * Returns false until chat info is loaded, which is why loadChatInfo checks again afterwards.
     * All four conditions must hold: rating enabled, the server flag, no rating yet and status 5.
     */
    private fun shouldRequestRating(shouldRecognizeRatings: Boolean): Boolean {
        val value = chatInfoLiveData.value
            ?: return false

        return repository.isRatingEnabled() && shouldRecognizeRatings && value.getRating() == null && value.getStatus() == 5
    }

    private fun showRatingRequest(ratingType: Int) {
        viewStateLiveData.postValue(ChatViewState.RatingRequestVisible(ratingType))
    }

    /**
     * Fetches only once, while chatInfoLiveData is still null, and never for new or broadcast
     * chats. Messages may have loaded before the chat info, when shouldRequestRating still
     * returned false. So after loading, the last first-page Loaded bundle is checked again for a
     * pending rating request.
     */
    private fun loadChatInfo(id: Int) {
        if (chatInfoLiveData.value == null && !isNewChat && !isBroadcastChat) {
            launch {
                try {
                    val chatInfo = repository.fetchChatInfo(id, isBroadcastChat)
                    this@HcChatViewModel.chatInfo = chatInfo

                    assignedAgent = this@HcChatViewModel.chatInfo?.getAssignedAgent()
                    replaceCommunicatedAgents(chatInfo.getAgentIds())
                    postUserOnlineState(this@HcChatViewModel.chatInfo?.isAgentOnline() == true)
                    chatInfoLiveData.value = this@HcChatViewModel.chatInfo
                    publishCommunicatedAgents(chatInfo.getAgentIds().toSet())

                    loadingStateEvent.value?.let {
                        if (it is LoadingState.Loaded)
                            (it.getData() as MessagesDataBundle?)?.let { data ->
                                if (shouldRequestRating(data.isRatingRequested())) {
                                    showRatingRequest(data.getRatingType())
                                }
                            }
                    }
                } catch (exc: Exception) {
                    // chat info stays unchanged on failure
                }
            }
        }
    }

    /**
     * A bot message shows the answer prompt together with its agent, if that agent is known. Any
     * other message, or none, hides the prompt.
     */
    private fun showBotAnswerIfNeeded(latestMessage: MessageModel?) {
        if (latestMessage != null && latestMessage.isBotMessage()) {
            showBotAnswerRequest(
                latestMessage.getBotParameters()!!,
                latestMessage.getAgentId()?.let { getAgentById(it) }
            )
        } else {
            viewStateLiveData.value = ChatViewState.ChatBotAnswerRequestGone
        }
    }

    private fun postLoadingState(
        isFirstPageLoading: Boolean,
        state: LoadingState
    ) {
        if (isFirstPageLoading) {
            loadingStateEvent.value = state
        } else {
            loadMoreStateEvent.value = state
        }
    }

    /**
     * Posts Loading, then loads the page. A rating request takes priority over the bot prompt,
     * which is only checked on the first page. The callback runs before Loaded is posted. A
     * chat-deleted error resets the chat and posts ChatDeleted instead of an Error state.
     */
    private fun makeMessagesRequest(
        chatId: Int,
        pageSize: Int,
        page: Int,
        messageId: Long? = null,
        callback: (Int, List<MessageModel>) -> Unit
    ) {
        val isFirstPageLoading = page == 0
        launch {
            postLoadingState(isFirstPageLoading, LoadingState.Loading("messages"))

            try {
                val bundle = repository.loadMessages(
                    chatId,
                    pageSize,
                    page,
                    messageId,
                    isBroadcastChat
                )

                val messages = bundle.getMessages()

                if (shouldRequestRating(bundle.isRatingRequested())) {
                    showRatingRequest(bundle.getRatingType())
                } else if (isFirstPageLoading) {
                    showBotAnswerIfNeeded(messages.firstOrNull())
                }

                callback(page, messages)

                postLoadingState(isFirstPageLoading, LoadingState.Loaded(bundle, "messages"))
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (!exception.isChatDeletedError()) {
                    postLoadingState(isFirstPageLoading, LoadingState.Error("messages", exception.localizedMessage))
                    SyneVikLogger.logError(
                        "makeMessagesRequest", "error loading: chat $chatId, error: ${exception.localizedMessage}"
                    )
                } else {
                    repository.resetChat()
                    viewStateLiveData.postValue(ChatViewState.ChatDeleted)
                }
            } finally {
                // Runs on success and on failure, so the next loadMessagesPage call is not
                // blocked.
                messageRequestInProgress = false
            }
        }
    }

    /**
     * Holds only the latest count set. run passes that value to the callback given at
     * construction.
     */
    class NavCountersWait(private val onMessageOrTimeOut: (Int) -> Unit) : Runnable {

        private var count = 0

        fun setCount(count: Int) {
            this.count = count
        }

        override fun run() {
            onMessageOrTimeOut.invoke(count)
        }

    }
}
