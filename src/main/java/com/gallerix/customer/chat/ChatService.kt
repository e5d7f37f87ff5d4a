package com.gallerix.customer.chat

import com.gallerix.customer.chat.model.dto.ChatDto
import com.gallerix.customer.chat.model.dto.MessageDto
import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.ModelResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST side of the chat; messages themselves are sent over the chat socket.
 */
interface ChatService {

    @GET("chats/{chatId}")
    fun getChatById(@Path("chatId") chatId: String): Single<ModelResponse<ChatDto>>

    /** A page of up to count messages older than lastMessageId; "" asks for the newest page. */
    @GET("chats/{chatId}/messages")
    fun getChatMessages(
        @Path("chatId") chatId: String,
        @Query("lastMessageId") lastMessageId: String,
        @Query("count") count: Int
    ): Observable<CollectionResponse<MessageDto>>
}
