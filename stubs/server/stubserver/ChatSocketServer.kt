/*
 * Stand-in for the backend's chat socket server (the real one can't be had here): a Socket.IO
 * server (protocol v2, Engine.IO v3, as the app's socket.io-client 1.x speaks) on 127.0.0.1 over
 * Backend's chats. It answers the events ChatManager emits and delivers each new message of a
 * chat, the customer's own and the other side's (Backend.operatorSendMessage), to the customer's
 * connections. The app reads its address from the system property `chat.url`.
 */
package stubserver

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.net.InetSocketAddress
import java.net.ServerSocket

class ChatSocketServer(private val backend: Backend) {

    // netty-socketio does not tell the port it bound, so a free one is chosen first
    private val port = ServerSocket().use { it.bind(InetSocketAddress("127.0.0.1", 0)); it.localPort }
    private val server = SocketIOServer(Configuration().apply { hostname = "127.0.0.1"; port = this@ChatSocketServer.port })

    val url: String get() = "http://127.0.0.1:$port/"

    init {
        backend.messageListener = ::deliver
        server.addConnectListener(::authorize)
        on("chat:enter") { client, room, _ ->
            backend.chat(account(client), room)
            client.sendEvent("chat:enter:ok", mapOf("room" to room))
        }
        on("chat:read") { client, room, _ ->
            try {
                backend.readChat(account(client), room)
                client.sendEvent("chat:read:ok", mapOf("room" to room))
            } catch (f: Fail) {
                client.sendEvent("chat:read:error", mapOf("room" to room, "error" to f.message))
                throw f
            }
        }
        on("chat:leave") { client, room, _ -> client.sendEvent("chat:leave:ok", mapOf("room" to room)) }
        on("msg:send") { client, room, data ->
            val guid = data["guid"]?.toString().orEmpty()
            try {
                backend.sendMessage(account(client), room, guid, data["type"]?.toString() ?: "TEXT", data["content"]?.toString().orEmpty())
                client.sendEvent("msg:send:ok", mapOf("guid" to guid, "room" to room))
            } catch (f: Fail) {
                // the message stays unsent in the app, which sends it again after its next auth:ok
                client.sendEvent("msg:send:error", mapOf("guid" to guid, "room" to room, "error" to f.message))
                throw f
            }
        }
    }

    fun start(): ChatSocketServer = apply { server.start() }

    fun stop() = server.stop()

    /** The query token of the connection must be a signed-in account's, as for the REST API. */
    private fun authorize(client: SocketIOClient) {
        val account = try {
            synchronized(backend) { backend.user(client.handshakeData.getSingleUrlParam("token"), inactiveOk = true) }
        } catch (f: Fail) {
            client.disconnect()
            return
        }
        client.set(ACCOUNT, account.id)
        client.sendEvent("auth:ok", mapOf("id" to account.id))
    }

    private fun account(client: SocketIOClient): Backend.Account =
        client.get<Int>(ACCOUNT)?.let(backend.accounts::get) ?: throw Fail(401, "Sign in again")

    /**
     * An event whose data names a room; the handler runs under Backend's lock. A closed order
     * chat answers chat:closed, so the app stops that chat.
     */
    private fun on(event: String, handler: (SocketIOClient, String, Map<*, *>) -> Unit) {
        server.addEventListener(event, Map::class.java) { client, data, _ ->
            val room = data["room"]?.toString().orEmpty()
            try {
                synchronized(backend) { handler(client, room, data) }
            } catch (f: Fail) {
                if (f.code == "CHAT_NOT_AVAILABLE") client.sendEvent("chat:closed", mapOf("room" to room))
            }
        }
    }

    private fun deliver(message: Backend.Message) {
        val owner = backend.chats[message.chatId]?.ownerId ?: return
        val payload = mapOf("message" to backend.messageDto(message))
        server.allClients.filter { it.get<Int>(ACCOUNT) == owner }.forEach { it.sendEvent("msg:get", payload) }
    }

    private companion object {
        const val ACCOUNT = "account"
    }
}
