/*
 * Keeps one socket.io chat connection and mirrors chat traffic into Realm, so messages survive
 * while the app is offline. Outgoing text and image messages are first saved with status 0 and
 * then emitted; a "msg:send:ok" reply sets status to 1, and each "auth:ok" resends whatever is
 * still at status 0. Images are uploaded over REST first, and only the returned image id is
 * emitted. The companion's currentChatId, set by enterRoom and cleared by exitRoom, decides which
 * room gets read receipts, close callbacks and timestamp ordering.
 */
package com.gallerix.customer.chat

import android.content.Context
import com.google.gson.Gson
import com.gallerix.customer.App
import com.gallerix.customer.Preferences
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.chat.model.db.UserChatRealm
import com.gallerix.customer.chat.model.dto.MessageDto
import com.gallerix.customer.chat.repos.getMessageById
import com.gallerix.customer.chat.repos.getMessagesByStatus
import com.gallerix.customer.chat.repos.saveMessage
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import com.gallerix.customer.network.RestApi
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.utils.getImageToSend
import com.gallerix.customer.utils.timeZone
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import timber.log.Timber
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max

@Singleton
class ChatManager @Inject constructor() {
    init {
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var restApi: RestApi

    private var socket: Socket? = null

    private val subscription = CompositeDisposable()

    /**
     * Each callback starts as a no-op, and its setter replaces it, so only the most recent
     * listener is ever called.
     */
    private var onChatClosedCallback: () -> Unit = {}
    private var onOkLeaveChat: () -> Unit = {}
    private var onBlockUser: () -> Unit = {}

    fun onChatClosed(onChatClosedCallback: () -> Unit) {
        this.onChatClosedCallback = onChatClosedCallback
    }

    fun onOkLeaveChat(onOkLeaveChat: () -> Unit) {
        this.onOkLeaveChat = onOkLeaveChat
    }

    fun onBlockUser(onBlockUser: () -> Unit) {
        this.onBlockUser = onBlockUser
    }

    /**
     * Reports false when no socket exists, for example before connect or after disconnect.
     */
    val isConnected: Boolean
        get() = socket?.connected() ?: false

    fun connect() {
        connect {}
    }

    fun connect(onSuccessConnect : () -> Unit) {
        // A new socket is built on every call, with the token and the device language tag sent as
        // query parameters.
        val opts = IO.Options()
        opts.path = "/socket.io"
        opts.query =
            "token=" + preferences.token + "&language=" + Locale.getDefault().toLanguageTag()

        // the setting "chat.url" points the chat at another server (the stand-in in tests)
        socket = IO.socket(System.getProperty("chat.url", "https://api.chat-service.example/"), opts)
        // All handlers are registered before connect() at the end of this block, so no early event
        // is missed.
        socket?.run {
            on(Socket.EVENT_CONNECT) { Timber.tag(TAG).d("connection") }
            on(Socket.EVENT_CONNECT_ERROR) { args -> Timber.tag(TAG).d("EVENT_CONNECT_ERROR  " + args[0]) }
            on(Socket.EVENT_ERROR) { args -> Timber.tag(TAG).d("EVENT_ERROR  " + args[0]) }
            on(Socket.EVENT_CONNECT_TIMEOUT) { Timber.tag(TAG).d("EVENT_CONNECT_TIMEOUT") }
            on(Socket.EVENT_PING) { Timber.tag(TAG).d("EVENT_PING") }
            on(Socket.EVENT_PONG) { Timber.tag(TAG).d("EVENT_PONG") }
            on(Socket.EVENT_RECONNECT_FAILED) { Timber.tag(TAG).d("EVENT_RECONNECT_FAILED") }
            on(Socket.EVENT_CONNECTING) { Timber.tag(TAG).d("EVENT_CONNECTING") }
            // The caller's callback runs first, then everything still at status 0 is sent again.
            on("auth:ok") {
                Timber.tag(TAG).d("auth:ok")

                onSuccessConnect()
                sendUnsentMessages()
            }
            on("chat:leave:ok") { args ->
                Timber.tag(TAG).d("chat:leave:ok  " + (args[0] as JSONObject))
                onOkLeaveChat()
            }
            on("chat:read:ok") { args -> Timber.tag(TAG).d("msg:read:ok    " + args[0]) }
            on("chat:read:error") { args -> Timber.tag(TAG).d("msg:read:error    " + args[0]) }
            // The acknowledgement carries the guid that sendMessageToSocket put in, and that guid
            // marks the stored message as sent.
            on("msg:send:ok") { args -> onMessageSent(args[0] as JSONObject); Timber.tag(TAG).d("msg:send:ok   " + args[0]) }
            on("msg:send:error") { args -> Timber.tag(TAG).d("msg:send:error    " + args[0]) }
            on("msg:get") { args ->
                Timber.tag(TAG).d("msg:get  " + args[0])
                onMessageReceived(args[0] as JSONObject)
            }
            on("chat:closed") { args ->
                Timber.tag(TAG).d("chat:closed  " + args[0])
                // Close events for any other room are only logged.
                if ((args[0] as JSONObject).get("room") as String == currentChatId)
                    onChatClosedCallback()
            }
            on("profile:blocked") { args ->
                Timber.tag(TAG).d("profile:blocked   " + args[0])
                onBlockUser()
            }
            on("profile:unblocked") { args ->
                Timber.tag(TAG).d("profile:unblocked   " + args[0])
            }
            connect()
        }
    }

    fun disconnect(onSuccess: () -> Unit) {
        // Pending uploads are dropped first, so no upload finishes later and emits on a socket
        // that is gone.
        subscription.clear()
        // If the socket is connected, onSuccess waits for the disconnect event. The listener is
        // added before disconnect() so the event is not missed. If there is no socket or it is
        // offline, onSuccess runs at once.
        socket?.takeIf { it.connected() }?.on(Socket.EVENT_DISCONNECT) {
            Timber.tag(TAG).d(Socket.EVENT_DISCONNECT)
            onSuccess()
        } ?: onSuccess()
        socket?.disconnect()
        socket = null
    }

    fun enterRoom(chatId: String) {
        // currentChatId is set before entering, because incoming messages and timestamps use it
        // right away.
        currentChatId = chatId
        enterChat(chatId) {}
    }


    fun enterRoom(chatId: String, onSuccessEnterRoom: () -> Unit) {
        currentChatId = chatId
        enterChat(chatId, onSuccessEnterRoom)
    }

    fun exitRoom() {
        // The leave request is built from currentChatId, so it must be sent before the id is
        // cleared.
        leaveChat()
        currentChatId = ""
    }

    /**
     * A given guid is reused, which lets a resend keep the same id; a null or empty guid gets a
     * new UUID.
     */
    fun sendMessage(guid: String? = null, chatId: String, content: String, selfUserId: Int) {

        val message = createMessage(guid, chatId, selfUserId)
            .apply {
                type = MessageType.TEXT
                this.content = content.trim()
            }

        saveMessageToDb(message)
        sendMessageToSocket(message)
    }

    /**
     * The index is added as extra milliseconds, so images picked together in one second keep their
     * order.
     */
    fun sendImages(paths: List<String>, chatId: String, selfUserId: Int) {
        val messages = paths
            .mapIndexed { index, path ->
                createMessage(chatId = chatId, selfUserId = selfUserId, additionalMillis = index.toLong())
                    .apply {
                        type = MessageType.IMAGE
                        content = path
                    }
            }

        // Messages are saved in reverse order, but uploads run in the original order.
        messages
            .asReversed()
            .forEach {
                saveMessageToDb(it)
            }

        subscription.add(uploadImageInMessages(messages))
    }

    private fun createMessage(guid: String? = null, chatId: String, selfUserId: Int, additionalMillis: Long = 0): MessageRealm {
        return MessageRealm().apply {
            id = if(guid.isNullOrEmpty()) UUID.randomUUID().toString() else guid
            user = UserChatRealm().apply { id = selfUserId }
            this.chatId = chatId
            createdAt = getCurrentTimestampForMessage(additionalMillis)
            // Status 0 marks a message as not yet acknowledged; sendUnsentMessages picks these up.
            status = 0
        }
    }

    /**
     * The result is later than both the newest local message in the current chat and the estimated
     * server time. Example: newest local 5,500 gives 6,500; server estimate 4,800; the max is
     * 6,500, which truncates to 6,000, and with additionalMillis 2 the result is 6,002.
     */
    private fun getCurrentTimestampForMessage(additionalMillis: Long = 0): Long {
        val SECOND_MILLIS = 1000L
        // The query filters on currentChatId, not on the chatId passed to createMessage. An empty
        // chat gives 0 plus one second.
        val maxTimestampInLocal = Realm.getDefaultInstance()     // latest message time in the current chat
            .use {
                it.where(MessageRealm::class.java)
                    .equalTo(MessageRealm::chatId.name, currentChatId)
                    .max(MessageRealm::createdAt.name)?.toLong() ?: 0L
            }
            .run { this + SECOND_MILLIS}
        // Server time is estimated as the last synced server timestamp plus the local time that
        // has passed since that sync.
        val currentTimestampInServer = preferences.serverTimestampMillis + (System.currentTimeMillis() - preferences.lastTimestampSyncServerTimestampMillis)
        return ((max(maxTimestampInLocal, currentTimestampInServer) / SECOND_MILLIS ) * SECOND_MILLIS) + additionalMillis
    }



    private fun sendMessageToSocket(message: MessageRealm) {
        val msgObject = JSONObject()
        msgObject.put("guid", message.id)
        msgObject.put("type", message.type.networkValue)
        msgObject.put("timezone", Date(message.createdAt).timeZone())
        msgObject.put("room", message.chatId)
        // Text messages send their text; image messages send the id from the upload, not the local
        // path.
        msgObject.put("content", if (message.type == MessageType.TEXT) message.content else message.imageIdForSend)
        // With no socket nothing is emitted, and the message stays at status 0 until the next
        // resend.
        socket?.emit("msg:send", msgObject)
        Timber.tag(TAG).d("msgSend  " + msgObject)
    }

    private fun sendUnsentMessages() {
        // If no profile is stored, -1 is used as the sender id.
        val myId = Realm.getDefaultInstance().use { realm ->
            realm.getProfile()?.id ?: -1
        }
        Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.getMessagesByStatus(0))
        }
            .apply {
                filter { it.type == MessageType.TEXT }
                    .sortedBy { it.createdAt }
                    .forEach {
                        // sendMessage rebuilds the message under the same guid with a fresh
                        // createdAt, saves it again and emits it.
                        sendMessage(it.id, it.chatId, it.content, myId)
                    }

                // These images were already uploaded, so only the socket emit is repeated.
                filter { it.type == MessageType.IMAGE && it.imageIdForSend != null }
                    .sortedBy { it.createdAt }
                    .forEach { sendMessageToSocket(it) }

                // concatMap uploads images one at a time, oldest first; an image whose file gives
                // nothing to send is skipped.
                Observable
                    .fromIterable(
                        filter { it.type == MessageType.IMAGE && it.imageIdForSend == null }
                            .sortedBy { it.createdAt }
                            .asIterable()
                    )
                    .subscribeOn(Schedulers.io())
                    .concatMap { uploadImageInMessage(it)?.toObservable() ?: Observable.empty() }
                    .subscribeBy (
                        onNext = {},
                        onError = { it.printStackTrace() }
                    )
                    .also {
                        subscription.add(it)
                    }
            }
    }

    private fun onMessageSent(jsonObject: JSONObject) {
        markMessageAsSent(jsonObject.getString("guid"))
    }

    /**
     * A null id, or a guid with no stored message, changes nothing.
     */
    private fun markMessageAsSent(id: String?) {
        id?.also { msgId ->
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.getMessageById(msgId)?.apply {
                        status = 1
                    }
                }
            }
        }
    }

    private fun onMessageReceived(msg: JSONObject) {
        // The payload's "message" field is parsed as a MessageDto.
        val dto = Gson().fromJson(msg.get("message").toString(), MessageDto::class.java)
        // A message for the open room is marked read on the server at once.
        if(dto.chatId == currentChatId) {
            readChat(currentChatId)
        }
        Realm.getDefaultInstance().use { realm ->
            var messageDb: MessageRealm? = null
            dto?.id.let {
                val id = it
                if(id != null) {
                    messageDb = realm.getMessageById(id)
                }
            }
            MessageRealm.fromDto(dto).apply {
                // Received messages are stored as already acknowledged.
                status = 1
                // If the message already exists locally, its local createdAt is kept, so the order
                // worked out at send time does not change.
                if(messageDb != null) {
                    realm.executeTransaction {
                        createdAt = messageDb!!.createdAt
                    }
                }
                realm.saveMessage(this)
            }
        }
    }


    private fun readChat(chatId: String) {
        val obj = JSONObject()
        obj.put("room", chatId)
        socket?.emit("chat:read", obj)
        Timber.tag(TAG).d("readChat $obj")
    }



    private fun enterChat(chatId: String, onSuccessEnterRoom: () -> Unit) {
        JSONObject()
            .apply {
                put("room", chatId)
            }
            .also {
                socket?.emit("chat:enter", it)
                Timber.tag(TAG).d("enterChat $it")
            }

        // The one-shot listener is registered after the emit and removes itself after the first
        // "chat:enter:ok".
        socket?.once("chat:enter:ok") { args->
            Timber.d("chat:enter:ok  ${args[0] as JSONObject}")
            onSuccessEnterRoom()
        }
    }
    private fun leaveChat() {
        val obj = JSONObject()
        obj.put("room", currentChatId)
        socket?.emit("chat:leave", obj)
        Timber.tag(TAG).d("leaveChat $obj")
    }


    private fun saveMessageToDb(message: MessageRealm) {
        Realm.getDefaultInstance().use {
            it.saveMessage(message)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun uploadImageInMessages(messages: List<MessageRealm>) : Disposable {
        // uploadImageInMessage can return null, and that null is kept in the list passed to
        // Single.concat.
        return messages
            .map { uploadImageInMessage(it) }
            .run {
                // a missing upload surfaces as an error of the concatenated stream
                Single.concat(this as List<Single<UploadImageResponse>>)
                    .subscribeBy(
                        onNext = {},
                        onError = { it.printStackTrace() }
                    )
            }
    }

    private fun uploadImageInMessage(message: MessageRealm): Single<UploadImageResponse>? {
        // Returns null when getImageToSend gives nothing for the stored path.
        return getImageToSend(message.content)
            ?.let {
                restApi.miscService.uploadImage(it)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        // An unreachable host stays an error and ends the stream. Any other
                        // failure becomes an empty response that is ignored later, so the message
                        // stays at status 0 with no image id and is uploaded again after the next
                        // auth:ok.
                        if (it is UnknownHostException) {
                            throw it
                        }
                        UploadImageResponse(null)
                    }
                    .doOnSuccess {
                        onSuccessUploadImageInMessage(message.id, it)
                    }
            }
    }

    private fun onSuccessUploadImageInMessage(messageId: String, response: UploadImageResponse) {
        // An empty response leaves the message unsent.
        if(response.image == null) {
            return
        }
        Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(
                realm.getMessageById(messageId)!!
                    .apply {
                        realm.executeTransaction {
                            // content changes from the local path to the uploaded URL; a missing
                            // id or url is stored as -1 or an empty string.
                            imageIdForSend = response.image!!.id ?: -1
                            content =  response.image!!.url ?: ""
                        }
                    }
            )

        }
            .apply {
                sendMessageToSocket(this)
            }
    }

    companion object {
        var isOnline = false
        private val TAG = "ChatManager"
        /**
         * Shared by every caller of the singleton; an empty string means no room is open.
         */
        var currentChatId = ""
    }

}
