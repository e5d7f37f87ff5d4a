/*
 * Stand-in for the app's backend REST API (the real server can't be had here): a small HTTP
 * server on 127.0.0.1 that keeps its state in memory (Backend) and answers the paths that the
 * app's Retrofit services name. Tests and the start command run it in-process and point the app
 * at it with the system property `api.url`, and at its chat socket server (`chatUrl`) with `chat.url`.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A refusal that the server sends as an HTTP error with the app's error body; code names the case for the app. */
class Fail(val status: Int, override val message: String, val code: String? = null) : RuntimeException(message)

/** A reply sent as these bytes rather than as JSON (images, pages, plain texts). */
class Raw(val bytes: ByteArray, val type: String)

class Call(val exchange: HttpExchange, val params: Map<String, String>, val raw: ByteArray) {
    val query: Map<String, String> by lazy {
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
    /** Every value of a repeated query parameter (?status=A&status=B). */
    fun queryAll(name: String): List<String> = (exchange.requestURI.rawQuery ?: "").split('&')
        .map { it.split('=', limit = 2) }.filter { it.size == 2 && URLDecoder.decode(it[0], "UTF-8") == name }
        .map { URLDecoder.decode(it[1], "UTF-8") }
    val json: JsonElement? by lazy {
        val text = String(raw, Charsets.UTF_8)
        if (text.isBlank() || exchange.requestHeaders.getFirst("Content-Type")?.startsWith("multipart") == true) null
        else JsonParser.parseString(text)
    }
    val token: String? get() = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("JWT ")
    fun param(name: String) = params.getValue(name)
    fun intParam(name: String) = param(name).toInt()
    fun <T> body(type: Class<T>): T = StubServer.gson.fromJson(json, type)
}

class StubServer(val backend: Backend = Backend()) {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}/api/"

    private val chat = ChatSocketServer(backend)

    val chatUrl: String get() = chat.url

    init {
        backend.baseUrl = url
        Api(backend).register(this)
        http.executor = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        http.createContext("/api/") { serve(it) }
    }

    fun start(): StubServer = apply { http.start(); chat.start() }

    fun stop() {
        http.stop(0)
        chat.stop()
    }

    /** Registers a handler for "GET orders/{id}"; its result is sent as JSON (Unit: empty 200). */
    fun route(spec: String, handler: (Call) -> Any?) {
        val (method, path) = spec.split(' ', limit = 2)
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex(path.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
        routes += Route(method, regex, names, handler)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
        val raw = exchange.requestBody.readBytes()
        var type = "application/json; charset=utf-8"
        val (status, bytes) = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.regex.matches(path) }
                ?: throw Fail(404, "No route ${exchange.requestMethod} $path")
            val values = route.regex.matchEntire(path)!!.groupValues.drop(1)
            val result = synchronized(backend) { route.handler(Call(exchange, route.names.zip(values).toMap(), raw)) }
            200 to when (result) {
                is Raw -> result.bytes.also { type = result.type }
                Unit, null -> "{}".toByteArray()
                else -> gson.toJson(result).toByteArray()
            }
        } catch (f: Fail) {
            f.status to gson.toJson(backend.errorBody(f)).toByteArray()
        } catch (e: Exception) {
            // a bug here must still answer, as a server error, or the app would wait for its timeout
            e.printStackTrace()
            500 to gson.toJson(backend.errorBody(Fail(500, e.toString()))).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        // the app's client keeps an HTTP cache; every answer here is live state
        exchange.responseHeaders.add("Cache-Control", "no-store")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
