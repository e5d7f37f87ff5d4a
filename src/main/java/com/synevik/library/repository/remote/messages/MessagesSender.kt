/*
 * Queues outgoing chat messages (text cut into chunks, files and bot replies) in a sender cache
 * and sends them one at a time through the message and bot APIs. Weakly held listeners hear about
 * each queued, sent or failed message. File messages wait in pendingMessages until a WorkManager
 * upload reports the uploaded file, and only then join the cache. sendNextMessage either launches
 * sendData on the main dispatcher or puts the message back and polls for a connection. After every
 * attempt, whether it succeeds or fails, sendData retries the cached message for currentMessageId,
 * so the queue keeps draining one message at a time.
 */
package com.synevik.library.repository.remote.messages

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.messages.NChatBotParameters
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.MessageSenderApi
import com.synevik.library.repository.remote.messages.model.ChatOutModel
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.repository.remote.messages.model.MessageUpdateModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.hasInternetConnection
import com.synevik.library.utils.extensions.isChatMissingError
import com.synevik.library.utils.extensions.isUnrecoverable
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.upload_download.UploadWorker
import com.synevik.library.utils.uri.SUri
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own LifecycleOwner so WorkManager LiveData can be observed without a UI. Files
 * larger than fileMaxSize are rejected before upload, and sender becomes the role of every built
 * message.
 */
class MessagesSender(
    private val context: Context,
    private val api: MessageSenderApi,
    private val botApi: BotApi,
    private val senderCache: MessageSenderCache = MessageSenderCacheImpl(),
    private val fileMaxSize: Int = 16194304,
    private val sender: String = SENDER
) : CoroutineScope, LifecycleOwner {

    companion object {
        private const val SENDER = "client"
        private const val TAG = "MessagesSender"
        private const val HC_TAG = "HCMessagesSender"

        /**
         * A 12,000-character text becomes three messages of 5000, 5000 and 2000 characters.
         */
        private const val CHUNK_LETTERS_COUNT = 5000
        /**
         * Each chunk's timestamp is shifted 10 ms from the previous one, so the third chunk gets
         * time + 20 and the order is kept.
         */
        private const val TEXT_TIME_ADDITION = 10L

        /**
         * Network polling starts at once and repeats every 200 ms; a recoverable send failure is
         * retried after 3000 ms.
         */
        private const val NETWORK_CHECK_START_DELAY = 0L
        private const val NETWORK_CHECK_REPEAT_DELAY = 200L
        private const val SEND_RETRY_DELAY = 3000L
    }

    /**
     * The single coroutine waiting for the network; while it is non-null, startWaitForNetwork
     * starts no second wait.
     */
    private var job: Job? = null

    /**
     * init moves this registry to STARTED and no other code changes it, so LiveData observers tied
     * to this owner stay active.
     */
    private val lifecycleRegistry: LifecycleRegistry =
        LifecycleRegistry(this)

    /**
     * Set by onMessageEvent; sendNextMessage and retryPendingMessage first take a cached message
     * for this chat id.
     */
    private var currentMessageId: Int? = null

    /**
     * Keyed by the listener's class name, so a second instance of the same class replaces the
     * first. Weak references let collected listeners be skipped.
     */
    private val listeners = ConcurrentHashMap<String, WeakReference<Listener>>()

    /**
     * Listeners of each file name's upload progress and cancellation.
     */
    private val uploadListeners = mutableMapOf<String, MutableList<WeakReference<FileDownloadProgressListener>>>()
    /**
     * Maps a listener's getId() to the file name it subscribed to, so unsubscribing can find the
     * right list.
     */
    private val uploadFileNamesById = SparseArray<String>()

    /**
     * File messages by cid, held here while their upload runs.
     */
    private val pendingMessages = mutableMapOf<String, MessageOutModel>()
    /**
     * Every cid waiting on a file name; several messages can share one upload.
     */
    private val cidsByFileName = mutableMapOf<String, MutableList<String>>()
    /**
     * WorkManager id of the running upload for each file name. An entry means an upload is in
     * flight.
     */
    private val uploadWorkIds = mutableMapOf<String, UUID>()
    /**
     * Keyed by file name, so only the last listener queued for a name during dispatch is kept.
     */
    private val pendingUploadListeners = mutableMapOf<String, WeakReference<FileDownloadProgressListener>>()
    private val pendingRemovals = mutableListOf<WeakReference<FileDownloadProgressListener>>()
    /**
     * The last uploaded file for each name and the uri it came from. Both must match before an
     * upload is reused.
     */
    private val uploadedFiles = mutableMapOf<String, MessageOutModel.File>()
    private val uploadedUris = mutableMapOf<String, SUri>()
    /**
     * Each value is either a Pair of text and subject or an SUri; sendPending tells them apart by
     * cast.
     */
    private val pendingTexts = mutableMapOf<String, Any>()

    /**
     * nextLocalId returns the current value and then increments it, so the first call returns 0.
     */
    private var localIdCounter: Int = 0

    // While upload listeners are being notified, (un)subscriptions are queued and applied afterwards
    private var isDispatchingUploads = false
    /**
     * When true, sendNextMessage holds messages back exactly as if there were no network.
     */
    private var isSendBlocked = false


    /**
     * The state moves through CREATED before STARTED, in that order.
     */
    init {
        @Suppress("LeakingThis")
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        @Suppress("LeakingThis")
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * If both text and uri are given, the uri is written second and replaces the text. If both are
     * null, nothing is stored.
     */
    fun putPendingText(uuid: String, text: String?, subject: String?, uri: SUri?) {
        text?.let { pendingTexts[uuid] = text to subject }
        uri?.let { pendingTexts[uuid] = uri }
    }

    /**
     * The stored entry decides the path: a text pair goes to sendText and a uri goes to sendFile.
     * The entry stays in pendingTexts after sending.
     */
    fun sendPending(
        chatId: Int?, uuid: UUID,
        departmentId: String? = null,
        isOrganizationOnline: Boolean = false,
        customerId: Int? = null,
        senderId: Int? = null
    ) {
        (pendingTexts[uuid.toString()] as? Pair<String?, String?>)?.let {
            sendText(
                chatId, it.first, it.second,
                departmentId, isOrganizationOnline,
                customerId = customerId,
                senderId = senderId
            )
        }
        (pendingTexts[uuid.toString()] as? SUri)?.let {
            sendFile(
                chatId,
                uri = it
            )
        }
    }

    fun sendText(
        chatId: Int?,
        text: String?,
        subject: String? = null,
        departmentId: String? = null,
        isOrganizationOnline: Boolean = false,
        isBroadcastChat: Boolean = false,
        customerId: Int? = null,
        senderId: Int? = null,
        isNote: Boolean = false
    ) {
        // Empty text is not rejected here: chunking it gives an empty list, so listeners get
        // onMessages with no messages and nothing is sent.
        if (text == null) return

        val messageText = text

        val messageTime = System.currentTimeMillis()

        // Long texts are split into several messages with slightly shifted timestamps
        val messages: List<MessageOutModel> = messageText.chunked(CHUNK_LETTERS_COUNT)
            .mapIndexed { index: Int, piece: String ->

                val timeOffset = index * TEXT_TIME_ADDITION

                val actualText: String? = piece
                val actualTime = messageTime + timeOffset

                return@mapIndexed buildMessage(
                    chatId = chatId,
                    senderId = senderId,
                    departmentId = departmentId,
                    isOrganizationOnline = isOrganizationOnline,
                    customerId = customerId,
                    text = actualText,
                    time = actualTime,
                    subject = subject,
                    uri = null,
                    isBroadcastChat = isBroadcastChat,
                    isNote = isNote
                )
            }

        SyneVikLogger.debug(TAG, "onMessageEvent")
        // Listeners see all chunks before any is sent; each chunk then enters the cache and
        // triggers a send attempt.
        listeners.values.forEach { it.get()?.onMessages(messages) }
        messages.forEach {
            saveAndSend(it)
        }
    }

    fun sendFile(
        chatId: Int?,
        uri: SUri?,
        senderId: Int? = null,
        isBroadcastChat: Boolean = false,
        customerId: Int? = null
    ) {
        if(uri == null) return
        // An oversized file builds no message. Listeners get onMessageError with the chat id, or
        // -1 when there is none.
        if (uri.size > fileMaxSize) return run {
            SyneVikLogger.debug(TAG, "onMessageEvent")
            listeners.values.forEach { it.get()?.onMessageError(chatId ?: -1, "error_file_size") }
        }
        val message = buildMessage(
            chatId = chatId,
            text = null,
            time = System.currentTimeMillis(),
            uri = uri,
            senderId = senderId,
            isBroadcastChat = isBroadcastChat,
            customerId = customerId
        )

        SyneVikLogger.debug(TAG, "onMessageEvent")
        listeners.values.forEach { it.get()?.onMessages(listOf(message)) }
        // The message waits here by cid until onGotUploadInfo attaches the uploaded file and
        // queues it.
        pendingMessages[message.cid] = message

        // Files with no name share a single key, so their uploads and waiting messages are grouped
        // together.
        val fileName = uri.fileName.orEmpty()

        cidsByFileName.getOrPut(fileName) { mutableListOf() }.add(message.cid)

        // A file already uploaded from this uri under this name is reused, and the message is
        // queued with no new upload.
        uploadedFiles[fileName]?.takeIf { uploadedUris[fileName] == uri }?.also {
            message.file = it
            return saveAndSend(message)
        }

        // Only one upload runs per file name. A later message with the same name just waits in
        // cidsByFileName and gets the same upload result.
        if (uploadWorkIds[fileName] == null) {
            val id = UploadWorker.startUpload(context, uri, message.cid, chatId)
            uploadWorkIds[fileName] = id
            // A file kept from another uri must not be attached if this upload fails or is cancelled.
            uploadedFiles.remove(fileName)
            uploadedUris[fileName] = uri
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(id).observe(this, this::onGotUploadInfo)
        }
    }

    /**
     * The shown text is textPlaceholder, else the variant's text, else value. The cid is the
     * variant's id, else its text, else value. For example, a variant with a null id and text
     * "Yes" gives cid "Yes".
     */
    fun sendBotAnswer(chatId: Int?, parameters: MessageModel.BotParameters? = null,
                      item: MessageModel.AnswerVariant? = null, value: String? = null,
                      textPlaceholder: String? = null, customerId: Int? = null)
    {
        val message = buildMessage(
            chatId = chatId,
            text = null,
            time = System.currentTimeMillis(),
            uri = null,
            botParameters = parameters,
            botAnswer = item,
            value = value,
            customerId = customerId
        )

        message.text = textPlaceholder ?: item?.text ?: value
        // This replaces the builder's cid; sendData copies it onto the bot reply so listeners can
        // match the reply to the shown message.
        message.cid = if (item != null) item.id ?: item.text else value.orEmpty()

        SyneVikLogger.debug(TAG, "onMessageEvent")
        listeners.values.forEach { it.get()?.onMessages(listOf(message)) }
        saveAndSend(message)
    }

    fun subscribeOnMessageEvents(listener: Listener) {
        SyneVikLogger.debug(TAG, "subscribeOnMessageEvents ${listener.javaClass.name}")
        listeners[listener.javaClass.name] = WeakReference(listener)
    }

    /**
     * Removal goes by class name, so any instance of a class unsubscribes whichever instance of it
     * is registered.
     */
    fun unsubscribeOnMessageEvents(listener: Listener) {
        SyneVikLogger.debug(TAG, "unsubscribeOnMessageEvents ${listener.javaClass.name}")
        listeners.remove(listener.javaClass.name)
    }

    /**
     * During dispatch the subscription is only queued; otherwise the id-to-name mapping is stored
     * and the listener joins that file's list.
     */
    fun subscribeOnUploadEvents(fileName: String, listener: FileDownloadProgressListener) {
        if (isDispatchingUploads) {
            pendingUploadListeners[fileName] = WeakReference(listener)
            return
        }

        uploadFileNamesById.put(listener.getId(), fileName)
        uploadListeners.getOrPut(fileName) { mutableListOf() }.add(WeakReference(listener))
    }

    /**
     * Removes the listener and any cleared references from its file's list, and drops the list
     * once it is empty. Calls made during dispatch are queued instead.
     */
    fun unsubscribeOnUploadEvents(listener: FileDownloadProgressListener) {
        if (isDispatchingUploads) {
            pendingRemovals.add(WeakReference(listener))
            return
        }

        val id = listener.getId()
        val key = uploadFileNamesById.get(id)
        uploadListeners[key]?.let {
            it.removeAll { ref -> ref.get() == null || ref.get() == listener }
            if (it.isEmpty()) {
                uploadListeners.remove(key)
            }
        }
        uploadFileNamesById.remove(id)
    }

    /**
     * True only while a work id is stored; the id is removed on successful send, on cancel and on
     * upload failure.
     */
    fun hasUploadInProgress(fileName: String?): Boolean {
        return uploadWorkIds[fileName] != null
    }

    /**
     * Cancels the work and tells listeners onCancel with canceled true. It then forgets the upload
     * and drops every message waiting on this file. The dispatch flag makes subscription changes
     * made inside callbacks wait until afterwards.
     */
    fun cancelUpload(fileName: String?) {
        uploadWorkIds[fileName]?.also {
            WorkManager.getInstance(context).cancelWorkById(it)
            isDispatchingUploads = true
            uploadListeners[fileName]?.forEach { ref -> ref.get()?.onCancel(fileName, true) }
            uploadWorkIds.remove(fileName)
            cidsByFileName.remove(fileName)?.forEach { cid -> pendingMessages.remove(cid) }
            isDispatchingUploads = false
            notifyPendingDownloads()
        } ?: run {
            SyneVikLogger.debug(HC_TAG, "Upload worker not found")
        }
    }


    /**
     * Runs after the dispatch flag is cleared, so the replayed calls apply at once. Queued
     * subscriptions are applied before queued removals, and collected listeners are skipped.
     */
    private fun notifyPendingDownloads() {
        pendingUploadListeners.forEach {
            it.value.get()?.also { listener ->
                subscribeOnUploadEvents(it.key, listener)
            }
        }
        pendingUploadListeners.clear()

        pendingRemovals.forEach {
            it.get()?.also { listener ->
                unsubscribeOnUploadEvents(listener)
            }
        }
        pendingRemovals.clear()
    }

    /**
     * The message goes into the cache first; sendNextMessage may then send a different one, since
     * messages for currentMessageId come first.
     */
    private fun saveAndSend(message: MessageOutModel) {
        senderCache.addMessage(message)
        sendNextMessage()
    }

    fun nextLocalId() = localIdCounter++

    @Suppress("unused")
    fun onMessageEvent(chatId: Int) {
        // Gives this chat priority, tries a send, then reports the chat's still-cached messages to
        // listeners.
        currentMessageId = chatId
        sendNextMessage()
        val messages = senderCache.getMessages(chatId)
        if (messages.isNotEmpty()) {
            SyneVikLogger.debug(TAG, "onMessageEvent")
            listeners.values.forEach { it.get()?.onMessages(messages) }
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Each access creates a new SupervisorJob, so every launch gets its own parent and one failing
     * coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    private fun isNetworkAvailable() = context.hasInternetConnection()

    /**
     * Takes the message for currentMessageId, else the next cached one, and returns if there is
     * none. When offline or blocked, the message goes back into the cache and the network wait
     * starts.
     */
    private fun sendNextMessage() {
        val message = senderCache.takeMessage(currentMessageId) ?: senderCache.takeNextMessage() ?: return
        if (isNetworkAvailable() && !isSendBlocked) launch(Dispatchers.Main) {
            sendData(message)
        } else {
            senderCache.addMessage(message)
            startWaitForNetwork()
        }
    }

    /**
     * Unlike sendNextMessage, this only takes a message for currentMessageId and does not fall
     * back to other chats.
     */
    private fun retryPendingMessage() {
        val message = senderCache.takeMessage(currentMessageId) ?: return
        saveAndSend(message)
    }

    /**
     * When the network returns, the pending message is retried and job is cleared, so a later
     * offline send can start a fresh wait.
     */
    private fun startWaitForNetwork() {
        if (job != null) return
        job = launch {
            startNetworkListener(
                start = NETWORK_CHECK_START_DELAY,
                period = NETWORK_CHECK_REPEAT_DELAY
            ) {
                retryPendingMessage()
                job?.cancel()
                job = null
            }
        }
    }

    /**
     * Branch order decides the endpoint: broadcast, then missing chat, then bot answer, then
     * update of an existing message, then plain send. For example, a message flagged both
     * isChatMissing and isBotAnswered goes to createChatAsync.
     */
    private suspend fun sendData(message: MessageOutModel) {
        try {
            val model = MessageSendModel(message)
            val dep = message.department
            val parentId = message.parentId

            when {
                message.isBroadcast -> {
                    val data = hashMapOf<String, Any>()
                    data["message"] = model
                    dep?.also { data["department"] = it }
                    // The broadcast reply body always has "message" and has "department" only when
                    // one is set.
                    val r = api.replyBroadcastChatAsync(message.chatId, data)
                    SyneVikLogger.debug(TAG, "onMessageEvent")
                    listeners.values.forEach { it.get()?.onChatUpdated(r.data) }
                }
                message.isChatMissing -> {
                    // Creates the chat with the first message, department and parentId; listeners
                    // get the returned chat data.
                    val data = ChatOutModel(model, dep, parentId)
                    val r = api.createChatAsync(data)
                    SyneVikLogger.debug(TAG, "onMessageEvent")
                    listeners.values.forEach { it.get()?.onChatUpdated(r.data) }
                }
                message.isBotAnswered -> {
                    val answer = message.answer ?: throw IllegalArgumentException("Bot answer is null")
                    val r = botApi.sendResponse(answer)
                    // A missing reply message is replaced by an empty NMessage. Either way it is
                    // filled locally with the original cid, text, chat id and role before
                    // listeners see it.
                    val botMessage = r.message ?: NMessage()
                    botMessage.cid = message.cid
                    botMessage.markdownText = model.markdownText
                    botMessage.isSending = false
                    botMessage.type = "optionSelectionReply"
                    botMessage.botParameters = NChatBotParameters(
                        reply = answer.variables?.reply?.value,
                        type = "dataCollectionReply"
                    )
                    botMessage.role = "customer"
                    botMessage.chatId = message.chatId
                    botMessage.createdAt = TimeData(0L)
                    SyneVikLogger.debug(TAG, "onMessageEvent")
                    listeners.values.forEach { it.get()?.onMessage(botMessage) }
                }
                message.hasMessageId() -> {
                    val messageId = message.messageId ?: -1
                    val data = MessageUpdateModel(message)
                    val r = api.updateMessageAsync(message.chatId, messageId, data)
                    SyneVikLogger.debug(TAG, "onMessageEvent")
                    listeners.values.forEach { it.get()?.onMessage(r.message) }
                }
                else -> {
                    val r = api.sendMessageAsync(message.chatId, model)
                    SyneVikLogger.debug(TAG, "onMessageEvent")
                    listeners.values.forEach { it.get()?.onMessage(r.message) }
                }
            }

            // Upload bookkeeping is cleared only after a successful send.
            removeUploadTempData(message)

        } catch (e: Exception) {
            SyneVikLogger.error(HC_TAG, e)
            // A missing-chat error on a non-broadcast message flags the message and returns it to
            // the cache with no error callback. The retry in finally then sends it again, and this
            // time it goes to createChatAsync.
            if (e.isChatMissingError() && !message.isBroadcast) {
                message.isChatMissing = true
                senderCache.addMessage(message)
            } else {
                // Recoverable errors send the message again after a pause; unrecoverable ones
                // drop it. Listeners get onMessageError in both cases.
                if (!e.isUnrecoverable() && !e.isChatMissingError()) {
                    launch {
                        delay(SEND_RETRY_DELAY)
                        saveAndSend(message)
                    }
                }
                SyneVikLogger.debug(TAG, "onMessageEvent")
                listeners.values.forEach { it.get()?.onMessageError(message.chatId, e.localizedMessage ?: "unknown error") }
            }
        } finally {
            // Runs after every attempt, success or failure, so the next cached message for the
            // current chat is sent.
            retryPendingMessage()
        }
    }

    /**
     * A file part is built only when there is a uri. A bot answer is built only with bot
     * parameters plus either a chosen variant or a value, and the variant decides which of the two
     * mutations is used.
     */
    private fun buildMessage(
        chatId: Int?,
        messageId: Int? = null,
        senderId: Int? = null,
        departmentId: String? = null,
        isOrganizationOnline: Boolean = false,
        customerId: Int? = null,
        text: String? = null,
        time: Long = System.currentTimeMillis(),
        subject: String? = null,
        uri: SUri? = null,
        isBroadcastChat: Boolean = false,
        isNote: Boolean = false,
        article: KbOutModel? = null,
        botParameters: MessageModel.BotParameters? = null,
        botAnswer: MessageModel.AnswerVariant? = null,
        value: String? = null
    ): MessageOutModel {
        val file = if (uri != null) {
            MessageOutModel.File.Builder()
                .withExtension(uri.extension)
                .withOriginalName(uri.fileName)
                .withSize(uri.size)
                .withUri(uri)
                .withResourceType(uri.mimeType)
                .build()
        } else {
            null
        }

        val answer = if (botParameters != null && (botAnswer != null || value != null)) {
            val query = when {
                botAnswer != null -> "\n      \n      mutation(\$reply: WorkflowOptionSelectionReply!) {\n        optionSelectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
                else -> "\n      \n      mutation(\$reply: WorkflowDataCollectionReply!) {\n        dataCollectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
            }

            MessageOutModel.BotAnswer.Builder()
                .withQuery(query)
                .withWorkflowId(botParameters.workflowId)
                .withValue(value)
                .withOption(botAnswer?.id)
                .withReplyId(botParameters.replyId)
                .build()
        } else {
            null
        }

        return MessageOutModel
            .Builder()
            .withMessageId(messageId)
            .withChatId(chatId)
            .withDepartment(departmentId?.toIntOrNull(), isChatAutoReplyEnabled = isOrganizationOnline)
            .withText(text)
            .withTimestamp(time)
            .withRole(sender)
            .withBroadcast(isBroadcastChat)
            .withFile(file)
            .withAnswer(answer)
            .withPrivate(isNote)
            .withParentId(customerId)
            .withArticle(article)
            .withSubject(subject)
            .apply {
                // An agent id is attached only when the role is "agent" and a sender id was given.
                if (sender == "agent" && senderId != null) {
                    withAgentId(senderId)
                }
            }.build()
    }

    /**
     * Uses the file's original name as the key, the same key sendFile used for the work id and cid
     * lists.
     */
    private fun removeUploadTempData(message: MessageOutModel) {
        val key = message.file?.originalName
        pendingMessages.remove(message.cid)
        uploadWorkIds.remove(key)
        cidsByFileName[key]?.apply {
            removeAll { it == message.cid }
            if (isEmpty()) cidsByFileName.remove(key)
        }
    }

    private fun onGotUploadInfo(info: WorkInfo) {
        val data = info.outputData
        val progressInfo = data.keyValueMap
        // Only the FAILED state takes the first branch. Running work has empty output data, so its
        // progress is read from info.progress instead.
        val isFinished = info.state == WorkInfo.State.FAILED
        when {
            isFinished -> {
                val fileName = data.getString("fileName")
                isDispatchingUploads = true
                // Failure is reported as onCancel with canceled true. The work id is dropped, but
                // the waiting messages stay in pendingMessages.
                uploadListeners[fileName]?.forEach { it.get()?.onCancel(fileName, true) }
                uploadWorkIds.remove(fileName)
                isDispatchingUploads = false
                notifyPendingDownloads()
            }
            progressInfo.isEmpty() -> {
                onUploadProgress(info.progress)
            }
            else -> {
                val fileName = data.getString("originalFilename")
                val file = MessageOutModel.File.Builder()
                    .withCdnName(data.getString("cdnName"))
                    .withExtension(data.getString("format"))
                    .withOriginalName(fileName)
                    .withSize(data.getLong("bytes", 0L))
                    .withResourceType(data.getString("mimeType"))
                    .build()
                // On success the file is stored for reuse, attached to every message waiting on
                // that name and queued for sending. The messages leave pendingMessages only after
                // they are sent.
                if (fileName != null && file != null) {
                    uploadedFiles[fileName] = file
                    cidsByFileName[fileName]?.map { pendingMessages[it] }?.mapNotNull {
                        it?.file = file
                        it
                    }?.forEach {
                        saveAndSend(it)
                    }
                }
            }
        }
    }

    /**
     * A missing progress value is reported as 0, wrapped in the same dispatch guard as
     * cancellation.
     */
    private fun onUploadProgress(progressInfo: Data) {
        val fileName = progressInfo.getString("fileName")
        val progress = progressInfo.getFloat("progress", 0F)
        isDispatchingUploads = true
        uploadListeners[fileName]?.forEach { it.get()?.onProgress(fileName, progress) }
        isDispatchingUploads = false
        notifyPendingDownloads()
    }

    // Waits for the start delay, then polls the connection every period until it is available
    private suspend fun startNetworkListener(start: Long = 0L, period: Long = 0L, onNetwork: () -> Unit) {
        coroutineScope {
            delay(start)
            // A period of zero or less calls onNetwork right after the start delay, with no
            // connection check.
            if (period <= 0L) {
                onNetwork()
                return@coroutineScope
            }
            while (true) {
                if (isNetworkAvailable()) {
                    SyneVikLogger.debug(HC_TAG, "has network")
                    onNetwork()
                    return@coroutineScope
                }
                delay(period)
            }
        }
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface Listener {

        fun onChatUpdated(chatData: NChatData) {}

        fun onMessages(
            data: List<MessageOutModel>
        ) {
        }

        fun onMessage(
            message: NMessage?
        ) {
        }

        fun onMessageError(chatId: Int, messageCode: String) {

        }
    }

    /**
     * getId() keys the id-to-file-name mapping, so subscribed listeners need distinct ids.
     */
    interface FileDownloadProgressListener {

        fun getId(): Int

        fun onProgress(fileName: String?, progress: Float)

        fun onCancel(fileName: String?, canceled: Boolean)

    }
}
