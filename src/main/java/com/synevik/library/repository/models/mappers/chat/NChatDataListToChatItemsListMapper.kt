/*
 * Maps a list of chat records to ChatInfo items by passing each through the single-chat mapper,
 * keeping input order with one output per input.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.utils.Mapper

internal class NChatDataListToChatItemsListMapper(
    private val chatInfoMapper: NChatDataToChatInfoMapper
) : Mapper<List<NChatData>, List<ChatInfo>> {
    override suspend fun map(from: List<NChatData>): List<ChatInfo> {
        // The list is sized to the input up front, and an empty input gives an empty list.
        val chatItems = ArrayList<ChatInfo>(from.size)
        for (chatData in from) {
            chatItems.add(chatInfoMapper.map(chatData))
        }
        return chatItems
    }
}
