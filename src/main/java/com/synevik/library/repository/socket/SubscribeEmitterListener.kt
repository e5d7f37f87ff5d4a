/*
 * Parses the first socket.io argument into the given Gson type and passes it to callback, logging
 * each raw payload.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.repository.socket.SocketRepository.Companion.TAG
import io.socket.emitter.Emitter
import java.lang.reflect.Type

class SubscribeEmitterListener(
    private val repository: SocketRepository,
    private val eventId: String,
    private val key: String?,
    private val type: Type,
    private val callback: (Any) -> Unit
) : Emitter.Listener {

    override fun call(vararg args: Any) {
        if (args.isEmpty()) {
            repository.logger.log(TAG, "$eventId: can't retrieve message")
            return
        }
        var eventData = args[0].toString()
        repository.logger.log(TAG, "$eventId: $eventData")
        key?.let {
            // With a key set, the payload must be a JSON object containing that key, or the event
            // is dropped. The whole object, not the key's value, is then parsed.
            eventData = JsonParser.parseString(eventData).asJsonObject?.takeIf {
                it.has(key)
            }?.toString() ?: return
        }
        callback(repository.gson.fromJson(eventData, type))
    }
}
