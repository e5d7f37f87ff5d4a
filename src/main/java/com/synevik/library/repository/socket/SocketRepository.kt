/*
 * Keeps one socket.io connection for chat events and passes each server event on to the registered
 * Listener objects. initialize and connectSocket open the connection, and each connect then makes
 * the message and chat subscriptions; configure makes the organization and customer subscriptions
 * through whatever socket already exists. Each subscription emits a subscribe request carrying the
 * event id, then attaches a SubscribeEmitterListener that parses the payload with Gson and runs a
 * callback. Callbacks set the dispatching flag while they walk listenersByClass, so addListener
 * and removeListener calls made from inside a listener are queued and applied afterward. Outgoing
 * typing and register events go out on the same socket.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.synevik.library.di.getDomainLevel
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.SocketTyping
import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.repository.models.socket.new_api.application.SApplicationSettings
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.remote.helpers.ReadMessagesHandler
import com.synevik.library.utils.logger.HcLogger
import io.socket.client.IO
import io.socket.client.Socket
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Also acts as the listener of its own ReadMessagesHandler: the handler is built with this
 * instance, and read updates come back through the onMessagesRead override near the end.
 */
class SocketRepository(
    internal val gson: Gson,
    internal val logger: HcLogger
) : ReadMessagesHandler.Listener {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface Listener {
        fun onOrganizationSettingsChanged(settings: SSettings) {}
        fun onOrganizationTeamOnlineChanged(settings: SSettings) {}
        fun onApplicationSettingsChanged(message: SApplicationSettings) {}
        fun onCustomerChanged(userChangedData: SUserChanged) {}
        /**
         * Receives the user object taken from a typing payload, and only when that object is
         * present.
         */
        fun onCustomerTyping(typingItem: NCustomer) {}
        fun onAgentChanged(userChangedData: SUserChanged) {}
        /**
         * Takes no argument, although the logout payload is still parsed as SUserChanged.
         */
        fun onCustomerLoggedOut() {}
        fun onUnreadChatsCountChanged(data: SUnreadChatsCount) {}
        fun onUnreadMessagesCountChanged(data: SUnreadMessagesCount) {}
        fun onMessageAdded(message: NMessage) {}
        fun onMessageChanged(changed: MessageSocketEdit) {}
        fun onMessagesDeleted(deleted: MessagesSocketDeleted) {}
        /**
         * messagesIds is untyped and is handed on exactly as onMessagesRead receives it.
         */
        fun onMessagesRead(chatId: Int, messagesIds: List<*>) {}
        fun onChatAdded(new: NChatData) {}
        fun onChatChanged(changed: SChatChanged) {}
        fun onChatDeleted(deleted: NChatData) {}
    }

    /**
     * Set by initialize once it has connected and cleared by disconnect. Together with
     * isConnected, it lets initialize skip building a new socket.
     */
    private var initialized = false

    /**
     * domain is part of every event id and of the server URL. It and applicationId keep their
     * defaults until configure gets a non-null domain.
     */
    private var domain: String? = null
    private var applicationId = -1

    /**
     * -1 means no user yet, and initialize refuses to connect while it holds unless forced. Event
     * ids built before setUserId carry -1 in place of the id.
     */
    private var userId = -1
    /**
     * Read only by emitOnline, inside the register payload.
     */
    private var secret: String? = null

    private var socket: Socket? = null
    /**
     * Counts every initialize call, skipped ones included, and disconnect resets it to 0.
     */
    private var initCount = 0

    /**
     * True only while a dispatch loop walks listenersByClass. addListener and removeListener check
     * it so the map is not changed while it is being iterated, which can throw
     * ConcurrentModificationException.
     */
    private var dispatching = false

    /**
     * Keyed by the listener's runtime class name, so it holds at most one listener per class:
     * adding a second instance of the same class replaces the first. Values are weak, so a
     * collected listener is skipped by get() at dispatch, but its entry stays until it is removed.
     */
    private val listenersByClass = mutableMapOf<String, WeakReference<Listener>>()

    private var readMessagesHandler: ReadMessagesHandler = ReadMessagesHandler(listener = this)

    /**
     * These queues hold weak references too, so a listener reachable only from here can be
     * collected before applyPendingListeners runs, and is then dropped.
     */
    private val pendingAdded = mutableListOf<WeakReference<Listener>>()
    private val pendingRemoved = mutableListOf<WeakReference<Listener>>()

    /**
     * Example: after disconnect, the next initialize raises initCount from 0 to 1 and this returns
     * true; any further initialize call, even a skipped one, makes it false.
     */
    fun isFirstInitialization() = initCount == 1

    /**
     * Subscribes to the customer's changed and logout events for the current domain and userId;
     * for example, domain "demo" and userId 42 give customer[demo][42].changed.
     */
    private fun subscribeForOrganizationCustomerEvents() {
        socket?.apply {
            val customerChangedEventId = "customer[$domain][$userId].changed"

            // Drops the handlers left by an earlier run on this socket, so a repeated subscription
            // does not dispatch each event twice.
            if (hasListeners(customerChangedEventId)) {
                listeners(customerChangedEventId).forEach {
                    off(customerChangedEventId, it)
                }
            }
            // Asks the server to start sending this event id; the payload is {"event_id": id}.
            emit(
                EVENT_SUBSCRIBE,
                customerChangedEventId.buildEventIdJson()
            )
            // Every callback follows the same order: set dispatching, notify each live listener,
            // clear the flag, then apply queued adds and removes.
            on(customerChangedEventId, SubscribeEmitterListener(this@SocketRepository, customerChangedEventId, null, SUserChanged::class.java) {
                val changed = it as SUserChanged
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onCustomerChanged(changed) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $customerChangedEventId")

            val logoutEventId = "customer[$domain][$userId].logout"

            if (hasListeners(logoutEventId)) {
                listeners(logoutEventId).forEach {
                    off(logoutEventId, it)
                }
            }
            emit(
                EVENT_SUBSCRIBE,
                logoutEventId.buildEventIdJson()
            )
            // The parsed payload is never read; listeners get only the bare logout call.
            on(logoutEventId, SubscribeEmitterListener(this@SocketRepository, logoutEventId, null, SUserChanged::class.java) {
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onCustomerLoggedOut() }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $logoutEventId")
        }
    }

    /**
     * Subscribes to organization-wide events. Chat-enabled and team-online changes are both parsed
     * as SSettings but go to different callbacks. Application settings use an id that also carries
     * applicationId, for example application[demo][android][7].changed.
     */
    private fun subscribeForOrganizationEvents() {
        socket?.apply {
            val chatEnabledChangedEventId = "organization[$domain].chat_enabled.changed"

            if (hasListeners(chatEnabledChangedEventId)) {
                listeners(chatEnabledChangedEventId).forEach {
                    off(chatEnabledChangedEventId, it)
                }
            }
            emit(
                EVENT_SUBSCRIBE,
                chatEnabledChangedEventId.buildEventIdJson()
            )
            on(chatEnabledChangedEventId, SubscribeEmitterListener(this@SocketRepository, chatEnabledChangedEventId, null, SSettings::class.java) {
                val settings = it as SSettings
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onOrganizationSettingsChanged(settings) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $chatEnabledChangedEventId")

            val teamOnlineEventId = "organization[$domain].team_online.changed"

            if (hasListeners(teamOnlineEventId)) {
                listeners(teamOnlineEventId).forEach {
                    off(teamOnlineEventId, it)
                }
            }
            emit(
                EVENT_SUBSCRIBE,
                teamOnlineEventId.buildEventIdJson()
            )
            on(teamOnlineEventId, SubscribeEmitterListener(this@SocketRepository, teamOnlineEventId, null, SSettings::class.java) {
                val settings = it as SSettings
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onOrganizationTeamOnlineChanged(settings) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $teamOnlineEventId")

            val applicationSettingsId = "application[$domain][android][$applicationId].changed"
            if (hasListeners(applicationSettingsId)) {
                listeners(applicationSettingsId).forEach {
                    off(applicationSettingsId, it)
                }
            }
            emit(
                EVENT_SUBSCRIBE,
                applicationSettingsId.buildEventIdJson()
            )
            on(applicationSettingsId, SubscribeEmitterListener(this@SocketRepository, applicationSettingsId, null, SApplicationSettings::class.java) {
                val settings = it as SApplicationSettings
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onApplicationSettingsChanged(settings) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $applicationSettingsId")
        }
    }

    /**
     * Subscribes to per-user message, chat, counter and broadcast events, plus the domain-wide
     * agent event. It runs on every connect and reconnect, which is why each id first sheds its
     * old handlers.
     */
    private fun subscribeOnMessageEvents() {
        socket?.apply {
            val unreadMessagesCountEventId = "chat[$domain][$userId].unreadMessagesCount"
            if (hasListeners(unreadMessagesCountEventId)) {
                listeners(unreadMessagesCountEventId).forEach {
                    off(unreadMessagesCountEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, unreadMessagesCountEventId.buildEventIdJson())
            on(
                unreadMessagesCountEventId,
                SubscribeEmitterListener(
                    this@SocketRepository,
                    unreadMessagesCountEventId,
                    null,
                    SUnreadMessagesCount::class.java
                ) {
                    val count = it as SUnreadMessagesCount
                    dispatching = true
                    listenersByClass.forEach {
                        it.value.get()?.onUnreadMessagesCountChanged(count)
                    }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $unreadMessagesCountEventId")

            // Nav counter payloads are parsed as SUnreadChatsCount and reported to listeners as
            // the unread chats count.
            val onNavCountersEventId = "navCounters[$domain][$userId].changed"
            if (hasListeners(onNavCountersEventId)) {
                listeners(onNavCountersEventId).forEach {
                    off(onNavCountersEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, onNavCountersEventId.buildEventIdJson())
            on(
                onNavCountersEventId,
                SubscribeEmitterListener(this@SocketRepository, onNavCountersEventId, null, SUnreadChatsCount::class.java) {
                    val count = it as SUnreadChatsCount
                    dispatching = true
                    listenersByClass.forEach {
                        it.value.get()?.onUnreadChatsCountChanged(count)
                    }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $onNavCountersEventId")

            val newOnMessageEventId = "message[$domain][$userId].added"
            if (hasListeners(newOnMessageEventId)) {
                listeners(newOnMessageEventId).forEach {
                    off(newOnMessageEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, newOnMessageEventId.buildEventIdJson())
            on(
                newOnMessageEventId,
                SubscribeEmitterListener(this@SocketRepository, newOnMessageEventId, null, NMessage::class.java) {
                    val message = it as NMessage
                    dispatching = true
                    listenersByClass.forEach { it.value.get()?.onMessageAdded(message) }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $newOnMessageEventId")

            val onMessageEventId = "message[$domain][$userId].changed"
            if (hasListeners(onMessageEventId)) {
                listeners(onMessageEventId).forEach {
                    off(onMessageEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, onMessageEventId.buildEventIdJson())
            on(
                onMessageEventId,
                SubscribeEmitterListener(this@SocketRepository, onMessageEventId, null, MessageSocketEdit::class.java) {
                    val message = it as MessageSocketEdit
                    // Read updates go to readMessagesHandler instead of onMessageChanged.
                    // Listeners hear of them through onMessagesRead, the override this repository
                    // supplies as that handler's listener.
                    if (message.isRead) {
                        readMessagesHandler.addReadMessage(message.chatId, message.messageId)
                    } else {
                        dispatching = true
                        listenersByClass.forEach { it.value.get()?.onMessageChanged(message) }
                        dispatching = false
                        applyPendingListeners()
                    }
                }
            )
            logger.log(TAG, "subscribed: $onMessageEventId")

            val onMessagesDeletedEventId = "message[$domain][$userId].deleted"
            if (hasListeners(onMessagesDeletedEventId)) {
                listeners(onMessagesDeletedEventId).forEach {
                    off(onMessagesDeletedEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, onMessagesDeletedEventId.buildEventIdJson())
            on(
                onMessagesDeletedEventId,
                SubscribeEmitterListener(this@SocketRepository, onMessagesDeletedEventId, null, MessagesSocketDeleted::class.java) {
                    val deleted = it as MessagesSocketDeleted
                    dispatching = true
                    listenersByClass.forEach { it.value.get()?.onMessagesDeleted(deleted) }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $onMessagesDeletedEventId")

            val onNewChatEventId = "chat[$domain][$userId].added"
            if (hasListeners(onNewChatEventId)) {
                listeners(onNewChatEventId).forEach {
                    off(onNewChatEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, onNewChatEventId.buildEventIdJson())
            on(onNewChatEventId, SubscribeEmitterListener(this@SocketRepository, onNewChatEventId, null, NChatData::class.java) {
                val chat = it as NChatData
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onChatAdded(chat) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $onNewChatEventId")

            val chatChangedEventId = "chat[$domain][$userId].changed"
            if (hasListeners(chatChangedEventId)) {
                listeners(chatChangedEventId).forEach {
                    off(chatChangedEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, chatChangedEventId.buildEventIdJson())
            on(chatChangedEventId, SubscribeEmitterListener(this@SocketRepository, chatChangedEventId, null, SChatChanged::class.java) {
                val changed = it as SChatChanged
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onChatChanged(changed) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $chatChangedEventId")

            val chatDeletedEventId = "chat[$domain][$userId].deleted"
            if (hasListeners(chatDeletedEventId)) {
                listeners(chatDeletedEventId).forEach {
                    off(chatDeletedEventId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, chatDeletedEventId.buildEventIdJson())
            on(chatDeletedEventId, SubscribeEmitterListener(this@SocketRepository, chatDeletedEventId, null, NChatData::class.java) {
                val chat = it as NChatData
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onChatDeleted(chat) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $chatDeletedEventId")

            // Broadcast ids feed the same callbacks as their per-user counterparts, so a listener
            // gets no sign of whether a message or chat came by broadcast.
            val broadcastOnMessageId = "broadcastMessage[$domain][$userId].added"
            if (hasListeners(broadcastOnMessageId)) {
                listeners(broadcastOnMessageId).forEach {
                    off(broadcastOnMessageId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, broadcastOnMessageId.buildEventIdJson())
            on(
                broadcastOnMessageId,
                SubscribeEmitterListener(this@SocketRepository, broadcastOnMessageId, null, NMessage::class.java) {
                    val message = it as NMessage
                    dispatching = true
                    listenersByClass.forEach { it.value.get()?.onMessageAdded(message) }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $broadcastOnMessageId")

            val broadcastChatChangedId = "broadcastChat[$domain][$userId].changed"
            if (hasListeners(broadcastChatChangedId)) {
                listeners(broadcastChatChangedId).forEach {
                    off(broadcastChatChangedId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, broadcastChatChangedId.buildEventIdJson())
            on(
                broadcastChatChangedId,
                SubscribeEmitterListener(
                    this@SocketRepository,
                    broadcastChatChangedId,
                    null,
                    SChatChanged::class.java
                ) {
                    val changed = it as SChatChanged
                    dispatching = true
                    listenersByClass.forEach { it.value.get()?.onChatChanged(changed) }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $broadcastChatChangedId")

            val broadcastChatAddedId = "broadcastChat[$domain][$userId].added"
            if (hasListeners(broadcastChatAddedId)) {
                listeners(broadcastChatAddedId).forEach {
                    off(broadcastChatAddedId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, broadcastChatAddedId.buildEventIdJson())
            on(
                broadcastChatAddedId,
                SubscribeEmitterListener(this@SocketRepository, broadcastChatAddedId, null, NChatData::class.java) {
                    val chat = it as NChatData
                    dispatching = true
                    listenersByClass.forEach {
                        it.value.get()?.onChatAdded(chat)
                    }
                    dispatching = false
                    applyPendingListeners()
                }
            )
            logger.log(TAG, "subscribed: $broadcastChatAddedId")

            val broadcastChatDeletedId = "broadcastChat[$domain][$userId].deleted"
            if (hasListeners(broadcastChatDeletedId)) {
                listeners(broadcastChatDeletedId).forEach {
                    off(broadcastChatDeletedId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, broadcastChatDeletedId.buildEventIdJson())
            on(
                broadcastChatDeletedId,
                // The payload is parsed but not dispatched to listeners
                SubscribeEmitterListener(this@SocketRepository, broadcastChatDeletedId, null, NChatData::class.java) {
                }
            )
            logger.log(TAG, "subscribed: $broadcastChatDeletedId")

            // This id has no userId, so agent changes for the whole domain reach every listener
            // through onAgentChanged.
            val agentChangedId = "agent[$domain].changed"
            if (hasListeners(agentChangedId)) {
                listeners(agentChangedId).forEach {
                    off(agentChangedId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, agentChangedId.buildEventIdJson())
            on(agentChangedId, SubscribeEmitterListener(this@SocketRepository, agentChangedId, null, SUserChanged::class.java) {
                val changed = it as SUserChanged
                dispatching = true
                listenersByClass.forEach { it.value.get()?.onAgentChanged(changed) }
                dispatching = false
                applyPendingListeners()
            })
            logger.log(TAG, "subscribed: $agentChangedId")
        }
    }

    /**
     * Only stores the id. Event ids that were already built keep the old value until the subscribe
     * methods run again, and initialize skips connecting while the id is -1.
     */
    fun setUserId(newId: Int) {
        userId = newId
    }

    /**
     * Subscribes to typing in one chat, for example typingInsight[demo][15] for chat 15. It goes
     * through the current socket only, and neither connect nor reconnect repeats it.
     */
    fun subscribeForTypingEvents(chatId: Int) {
        socket?.apply {
            val typingInsightId = "typingInsight[$domain][$chatId]"

            if (hasListeners(typingInsightId)) {
                listeners(typingInsightId).forEach {
                    off(typingInsightId, it)
                }
            }
            emit(EVENT_SUBSCRIBE, typingInsightId.buildEventIdJson())
            on(
                typingInsightId,
                SubscribeEmitterListener(this@SocketRepository, typingInsightId, "user", SocketTyping::class.java) {
                    val socketTyping = (it as SocketTyping).user
                    // A parsed payload whose user is null produces no callback.
                    socketTyping?.let {
                        dispatching = true
                        listenersByClass.forEach {
                            it.value.get()?.onCustomerTyping(socketTyping)
                        }
                        dispatching = false
                        applyPendingListeners()
                    }
                }
            )
            logger.log(TAG, "subscribed: $typingInsightId")
        }
    }

    /**
     * Removes only the local handlers; no unsubscribe request is emitted.
     */
    fun unsubscribeFromTypingEvents(chatId: Int) {
        socket?.apply {
            val typingInsightId = "typingInsight[$domain][$chatId]"
            removeSocketListeners(this, typingInsightId)
        }
    }

    /**
     * Logs the counters and socket state on each call. A null socket counts as not connected.
     */
    fun isConnected(): Boolean {
        logger.log(
            TAG,
            """
                init count: $initCount
                isInitialized: $initialized
                messagingSocket connected: ${socket?.connected()}
                
        """.trimIndent()
        )
        return socket?.connected() == true
    }

    /**
     * Keeps a socket that is already connected. Otherwise it strips every handler from the old
     * socket so its events no longer arrive here, then builds a new one whose URL takes domain for
     * the first placeholder and getDomainLevel() for the second.
     */
    private fun connectSocket() {
        if (socket?.connected() == true) {
            return
        }
        socket?.off()
        socket?.disconnect()
        val url = CHAT_URL_BASE.format(domain, getDomainLevel())

        IO.socket(url, createSocketOptions()).apply {

            // The first connect subscribes only the message events; organization and customer
            // subscriptions come from configure alone.
            on(Socket.EVENT_CONNECT) {
                logger.log(TAG, "messaging connected")
                subscribeOnMessageEvents()
            }

            // Re-registers the user through emitOnline, the only place the register event is sent,
            // then repeats the message subscriptions.
            on(EVENT_RECONNECT) {
                connect()
                emitOnline()
                subscribeOnMessageEvents()
                logger.log(TAG, "messaging reconnected")
            }

            on(Socket.EVENT_CONNECT_ERROR) {
                logger.log(TAG, "messaging connect error $it")
            }

            connect()
            socket = this
        }
    }

    /**
     * A null domain leaves all state untouched. The subscriptions run through socket?.apply, so
     * they reach only a socket that initialize has already created. userId should be set first
     * because it goes into the customer event ids.
     */
    fun configure(domain: String?, applicationId: Int) {
        if (domain == null) return

        this.domain = domain
        this.applicationId = applicationId

        subscribeForOrganizationEvents()
        subscribeForOrganizationCustomerEvents()
    }

    fun setSecret(secret: String?) {
        this.secret = secret
    }

    /**
     * Skip rule: (initialized && connected) || userId == -1, and force overrides it. Example:
     * initialized, disconnected, userId 42 is not skipped, so a new socket is built; userId -1 is
     * skipped unless forced. isConnected is evaluated only when initialized is true.
     */
    fun initialize(force: Boolean = false) {
        initCount++

        val skipInitializing = initialized && isConnected() || userId == -1
        if (skipInitializing && !force) {
            logger.log(TAG, "Initializing: skip init. Initializations count: $initCount")
            return
        }

        connectSocket()

        logger.log(
            TAG,
            """
            |Initializing: 
            |domain: $domain
            |userId: $userId
            |applicationId: $applicationId
            """.trimMargin()
        )

        // Called for its log output. The result is ignored, and initialized is set even if the
        // socket has not connected yet.
        isConnected()
        initialized = true
    }

    /**
     * During a dispatch the add is queued; otherwise it replaces any stored listener of the same
     * class.
     */
    fun addListener(listener: Listener) {
        if (dispatching) {
            pendingAdded.add(WeakReference(listener))
            return
        }
        listenersByClass[listener.javaClass.name] = WeakReference(listener)
    }

    /**
     * Removes by class name, so it drops whichever instance of that class is stored, not
     * necessarily this one.
     */
    fun removeListener(listener: Listener) {
        if (dispatching) {
            pendingRemoved.add(WeakReference(listener))
            return
        }
        listenersByClass.remove(listener.javaClass.name)
    }

    /**
     * Runs after dispatching is cleared, so the re-entered addListener and removeListener calls
     * write to the map directly. Adds are applied before removes, so a listener added and removed
     * during one dispatch ends up removed.
     */
    private fun applyPendingListeners() {
        pendingAdded.forEach { it.get()?.let(::addListener) }
        pendingAdded.clear()

        pendingRemoved.forEach { it.get()?.let(::removeListener) }
        pendingRemoved.clear()
    }

    /**
     * Register payload holds organization, id, secret and type "users", and is sent as the
     * register event.
     */
    private fun emitOnline() {
        val registerEvent = mapOf(
            DOMAIN to domain,
            ID to userId,
            SECRET to secret,
            TYPE to REGISTER_TYPE_USER
        )

        socket?.emit(EVENT_REGISTER, JSONObject(registerEvent))
        logger.log(TAG, "emitOnline")
    }

    /**
     * Wraps an event id as {"event_id": id} for subscribe requests.
     */
    private fun String.buildEventIdJson() = JSONObject(mapOf(EVENT_ID to this))

    /**
     * Resets the counters so the next initialize connects again. Registered Listener objects are
     * kept, and nothing happens to a socket when the field is already null.
     */
    fun disconnect() {
        socket?.disconnect()
        socket = null
        initCount = 0
        initialized = false
    }

    /**
     * Reconnects automatically, uses the server's own socket.io path, and allows only the
     * WebSocket transport, with no polling fallback.
     */
    private fun createSocketOptions() = IO.Options().apply {
        reconnection = true
        path = "/service-socket.io"
        transports = arrayOf("websocket")
    }

    /**
     * Sends two events in order: the typing details to the chat's typingInsight id, then a
     * domain-wide typingInsight change that carries only the chat id. The userId argument, not the
     * field set by setUserId, identifies the person typing.
     */
    fun sendTyping(
        chatId: Int,
        userName: String?,
        userId: Int,
        userAvatar: String?,
        messageText: String?
    ) {
        emitTypingInsight(chatId, userId, userName, userAvatar, messageText)
        emitTypingChanged(chatId)
    }

    /**
     * Ignores any event other than "removeChat". Otherwise it builds an NChatData holding only the
     * chat id and dispatches it through onChatDeleted, the same callback the socket deletion event
     * uses.
     */
    fun dispatchChatRemoved(event: String, chatId: Int) {
        if (event != "removeChat") return

        val chat = NChatData(chatId)
        dispatching = true
        listenersByClass.forEach { it.value.get()?.onChatDeleted(chat) }
        dispatching = false
        applyPendingListeners()
    }

    private fun emitTypingInsight(
        chatId: Int,
        userId: Int,
        userName: String?,
        userAvatar: String?,
        messageText: String?
    ) {
        val typingInsightEventId = "typingInsight[$domain][$chatId]"

        // Example payload for chat 15: {"event_id": "typingInsight[demo][15]", "event_data":
        // {"user": {"type": "customer", "id", "name", "avatar"}, "messageText"}}, sent as a
        // message event.
        val sendTypingEvent = mapOf(
            EVENT_ID to typingInsightEventId,
            EVENT_DATA to mapOf(
                BY_USER to mapOf(
                    USER_TYPE to TYPE_CUSTOMER,
                    USER_ID to userId,
                    USER_NAME to userName,
                    AVATAR to userAvatar
                ),
                MESSAGE_TEXT to messageText
            )
        )

        socket?.emit(
            EVENT_MESSAGE,
            JSONObject(sendTypingEvent)
        )
        // The log line includes the message text being typed.
        logger.log(TAG, "you are typing: $sendTypingEvent")
    }

    /**
     * Announces to the whole domain that typing in a chat changed: event_id
     * typingInsight[domain].changed with event_data {"chat": chatId}.
     */
    private fun emitTypingChanged(chatId: Int) {
        val sendTypingEvent = mapOf(
            EVENT_ID to "typingInsight[$domain].changed",
            EVENT_DATA to mapOf(
                CHAT to chatId
            )
        )

        socket?.emit(
            EVENT_MESSAGE,
            JSONObject(sendTypingEvent)
        )
    }

    /**
     * Removes each listener one by one, then off(eventId) clears whatever is left for that id.
     */
    private fun removeSocketListeners(socket: Socket, eventId: String) {
        if (socket.hasListeners(eventId)) {
            socket.listeners(eventId).forEach {
                socket.off(eventId, it)
            }
        }
        socket.off(eventId)
    }

    /**
     * Uses the same dispatch pattern as the socket callbacks and passes the ids on as received.
     */
    override fun onMessagesRead(chatId: Int, ids: List<*>) {
        dispatching = true
        listenersByClass.forEach {
            it.value.get()?.onMessagesRead(chatId, ids)
        }
        dispatching = false
        applyPendingListeners()
    }

    companion object {
        internal const val TAG = "HCSocketRepository"

        /**
         * Its two %s placeholders are filled in connectSocket, with domain first and
         * getDomainLevel() second.
         */
        private const val CHAT_URL_BASE = "https://%s.synevik.%s"

        private const val EVENT_SUBSCRIBE = "subscribe"
        private const val EVENT_REGISTER = "register"
        private const val EVENT_MESSAGE = "message"
        private const val EVENT_RECONNECT = "reconnect"

        /**
         * Top-level keys of every subscribe and outgoing message payload.
         */
        private const val EVENT_ID = "event_id"
        private const val EVENT_DATA = "event_data"

        private const val DOMAIN = "organization"
        private const val ID = "id"
        private const val SECRET = "secret"
        private const val TYPE = "type"
        private const val REGISTER_TYPE_USER = "users"

        /**
         * Keys of the nested typing payload. USER_TYPE and TYPE share "type", and USER_ID and ID
         * share "id", because they sit in different maps.
         */
        private const val BY_USER = "user"
        private const val USER_TYPE = "type"
        private const val TYPE_CUSTOMER = "customer"
        private const val USER_ID = "id"
        private const val USER_NAME = "name"
        private const val AVATAR = "avatar"
        private const val MESSAGE_TEXT = "messageText"
        private const val CHAT = "chat"
    }
}
