/*
 * Backs a chat list screen: it loads chats page by page from the repository, holds them in a
 * ChatsUpdatesDelegate, and feeds SocketRepository.Listener callbacks into that delegate. The
 * delegate reports back through getChatsUpdatesHelperListener, which publishes each change as a
 * coded pair on chatUpdates or a whole list on chatListLiveData. Loading progress goes to
 * initialLoadingState for page 0 and to nextPageLoadingState for later pages. Agent online flags
 * live in onlineUsers, and changes to them are signalled in batches through OnlineHandler.
 */
package com.synevik.library.ui.screens.chats_list

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.Repository
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.utils.live_data.LiveEvent
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.launch

/**
 * Registers itself with repository.y() in init and unregisters in onCleared, so callbacks reach it
 * only between those two points.
 */
internal class HCChatsListViewModel(context: Context,
                                    repository: Repository,
                                    private val chatInfoMapper: NChatDataToChatInfoMapper,
                                    private val messageToChatInfoMapper: NMessageToChatInfoMapper,
                                    private val logger: HcLogger) : BaseViewModel(context, repository), SocketRepository.Listener {

    val currentUser: HcUserModel

    val repositoryChats: LiveData<*>
        get() = repository.j()

    private val updatesDelegate: ChatsUpdatesDelegate

    /**
     * Lets only one loadChats fetch run at a time; it is set before the coroutine starts and
     * cleared in its finally block.
     */
    private var loading = false

    val repositoryToken: String
        get() = repository.z()

    /**
     * One query object is shared by refreshChats and loadPage, and only its page is ever changed.
     */
    private val query = ChatsQuery()

    val initialLoadingState = LiveEvent<LoadingState<*>>()
    val nextPageLoadingState = LiveEvent<LoadingState<*>>()

    val onlineChangedEvent = LiveEvent<Boolean>()

    // Pair of update type (0 = added, 1 = changed, 2 = removed) and the affected chat
    private val chatUpdates = MutableLiveData<Pair<Int, ChatInfo>>()
    val chatUpdatesLiveData get() = chatUpdates
    val chatListLiveData = MutableLiveData<List<ChatInfo>?>()

    var unreadChatsCount = 0
        private set

    /**
     * Keyed by the id from SUserChanged.a(); an id that is absent counts as offline in
     * isUserOnline.
     */
    private val onlineUsers = mutableMapOf<Int, Boolean>()

    private val onlineHandler = OnlineHandler(runnable = Runnable {
        onlineChangedEvent.postValue(true)
    })

    private fun getChatsUpdatesHelperListener(): ChatsUpdatesDelegate.Listener {
        return object : ChatsUpdatesDelegate.Listener {
            override fun onChatChanged(chat: ChatInfo) {
                chatUpdates.postValue(1 to chat)
            }

            override fun onChatAdded(chat: ChatInfo) {
                chatUpdates.postValue(0 to chat)
                repository.b(true)
            }

            override fun onChatRemoved(chat: ChatInfo) {
                chatUpdates.postValue(2 to chat)
            }

            override fun onChatsCountChanged(lastChatCreationTime: Long,
                                             customerChatsCreationTime: List<Long>) {
                val sorted = repository
                        .a(lastChatCreationTime, customerChatsCreationTime)

                // This uses setValue rather than postValue, so the callback has to arrive on the
                // main thread.
                chatListLiveData.value = sorted
            }
        }
    }

    init {
        updatesDelegate = ChatsUpdatesDelegate(getChatsUpdatesHelperListener(), logger)
        currentUser = repository.s()
        repository.y().addListener(this)
        // Seeds the online map before any onAgentChanged event arrives; for duplicate keys, the
        // last entry wins.
        onlineUsers.putAll(repository.d().map { it.g() to it.l() })
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call, repository.y() would keep a reference to the cleared view model and
        // keep calling it.
        repository.y().removeListener(this)
    }

    fun refreshIfIdle() {
        // A refresh runs only when y() reports both not connected and not first initialization;
        // otherwise nothing happens.
        if (!repository.y().isConnected() && !repository.y().isFirstInitialization()) {
            refreshChats()
        }
    }

    fun refreshChats() {
        // When A() is null, no fetch runs: the initial state is reported as Loaded with an empty
        // list, and the list is filled from repository.a(0, emptyList()).
        if (repository.A() == null) {
            initialLoadingState.postValue(LoadingState.Loaded(emptyList<Any>()))
            chatListLiveData.value = repository.a(0, emptyList<Long>())
            return
        }
        // Page 0 makes loadChats clear the delegate and recount unread chats.
        query.page = 0
        loadChats(query)
    }

    fun loadPage(page: Int) {
        // The page is written before the loading check, so a call made during a load changes
        // query.page but fetches nothing.
        query.page = page
        loadChats(query)
    }

    override fun onGotNewChat(new: NChatData) {
        launch {
            val chatInfo = chatInfoMapper.a(new)

            updatesDelegate.updateChat(chatInfo)
        }
    }

    override fun onChatDeleted(deleted: NChatData) {
        launch {
            val chatInfo = chatInfoMapper.a(deleted)

            updatesDelegate.removeChat(chatInfo)
        }
    }

    override fun onChatChanged(changed: SChatChanged) {
        launch {
            val chatInfo = SChatChangedToChatInfoMapper().a(changed)

            updatesDelegate.updateChat(chatInfo)
        }
    }

    override fun onNewMessage(message: NMessage) {
        launch {
            val chatInfo = messageToChatInfoMapper.a(message)

            updatesDelegate.updateChat(chatInfo)
        }
    }

    /**
     * Unlike the other chat callbacks, this runs on the calling thread. It builds a partial
     * ChatInfo in which c() gets true and a(Boolean) gets false when data.b() is 0, and the
     * reverse otherwise.
     */
    override fun onUnreadMessagesCountChanged(data: SUnreadMessagesCount) {
        val chatInfo = ChatInfo()

        chatInfo.a(data.a())
        chatInfo.c(data.b() == 0)
        chatInfo.a(data.b() != 0)
        chatInfo.b(data.b())

        updatesDelegate.updateChat(chatInfo)
    }

    override fun onUnreadChatsCountChanged(data: SUnreadChatsCount) {
        unreadChatsCount = data.a()
    }

    override fun onAgentChanged(userChangedData: SUserChanged) {
        val isOnline = userChangedData.b()

        // A null online flag is stored as false. With stored true and incoming false, the map
        // changes and a batched notification is queued.
        if (onlineUsers[userChangedData.a()] != isOnline) {
            onlineUsers[userChangedData.a()] = isOnline ?: false

            onlineHandler.throttledPost()
        }
    }

    private fun loadChats(query: ChatsQuery) {
        if (loading) {
            return
        }

        loading = true

    // This is taken before launch, so the whole call reports to a single LiveEvent. For example,
    // page 2 goes to nextPageLoadingState.
    val isInitial = query.page == 0

        launch {
            postLoadingState(isInitial, LoadingState.Loading("chats".toString()))

            try {
                val chatList = repository
                        .a(query.page, query.pageSize, query.assignee, query.query)

                if (query.page == 0) {
                    updatesDelegate.clearChats()

                    // Counts the loaded chats whose l() is positive. Later pages leave this value
                    // unchanged.
                    unreadChatsCount = chatList
                            .filter { it.l() > 0 }
                            .size
                }

                updatesDelegate.setChats(chatList)

                postLoadingState(isInitial, LoadingState.Loaded(chatList, "chats".toString()))
            } catch (e: Exception) {
                e.printStackTrace()

                postLoadingState(isInitial, LoadingState.Error("chats".toString(),
                        e.localizedMessage))
            } finally {
                loading = false
            }
        }
    }

    private fun postLoadingState(isInitial: Boolean, state: LoadingState<*>) {
        if (isInitial) {
            initialLoadingState.value = state
        } else {
            nextPageLoadingState.value = state
        }
    }

    fun isUserOnline(id: Int): Boolean {
        // Elvis binds tighter than &&, so the result is true only for a stored true when J() is
        // also true.
        return onlineUsers[id] ?: false && repository.J()
    }

    /**
     * The defaults give 20 chats per page and assignee -1. The same values are passed to
     * repository.a on each load.
     */
    class ChatsQuery( val pageSize: Int = 20,
        var page: Int = 0,
        val assignee: Int = -1,
        val query: String? = null,
        private val orderBy: String = "unread",
        private val unread: Boolean = false)

    // Batches online-status notifications: the runnable is posted once 5 changes
    // have accumulated, or 5 seconds after the first one at the latest
    class OnlineHandler(looper: Looper = Looper.getMainLooper(),
                        private val runnable: Runnable) : Handler(looper) {

        private var firstCallTime = 0L
        private var callCount = 0

        /**
         * Trace: the first call at t sets firstCallTime and schedules the runnable for t+5000. A
         * call at t+2000 replaces it with a 3000 ms delay, so it still runs at t+5000. The fifth
         * call posts at once and resets both counters.
         */
        fun throttledPost() {
            removeCallbacks(runnable)
            callCount++

            val difference = if (firstCallTime != 0L) {
                System.currentTimeMillis() - firstCallTime
            } else {
                firstCallTime = System.currentTimeMillis()
                0L
            }

            // After a delayed run, firstCallTime is not reset, so the first call more than 5000 ms
            // later posts immediately and resets both counters.
            if (callCount >= 5 || difference > 5000) {
                post(runnable)
                firstCallTime = 0L
                callCount = 0
            } else {
                postDelayed(runnable, 5000 - difference)
            }
        }

        companion object

    }

    companion object
}
