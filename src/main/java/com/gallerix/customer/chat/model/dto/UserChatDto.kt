/*
 * Gson shape of a chat user. Its null fields are given defaults in UserChatRealm.fromDto.
 */
package com.gallerix.customer.chat.model.dto

import com.google.gson.annotations.SerializedName

data class UserChatDto(
    val id: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val avatar: String?,
    val gender: String?
)
