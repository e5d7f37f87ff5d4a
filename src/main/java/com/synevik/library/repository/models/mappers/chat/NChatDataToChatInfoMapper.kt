/*
 * Builds one ChatInfo from a chat record by combining the stored draft for that chat id with the
 * mapped last message and customer. Each call makes one suspend draft lookup, then calls the
 * message mapper only when a last message exists and always calls the customer mapper.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.ui.models.chat.CustomerTag
import com.synevik.library.utils.Mapper

internal class NChatDataToChatInfoMapper(
    private val draftMessagesRepository: DraftMessagesRepositoryI,
    private val messageItemMapper: NMessageToMessageItemMapper,
    private val customerMapper: NCustomerToHcUserModelMapper
) : Mapper<NChatData, ChatInfo> {

    override suspend fun map(from: NChatData): ChatInfo {
        // The draft is looked up per chat before the object is built, so mapping a list makes one
        // repository call per item.
        val draftMessages = draftMessagesRepository.getDraftMessage(from.id)

        // Missing timestamps fall back along a chain ending at 0: createdAt falls back to
        // lastReadAt, and lastMessageAt to createdAt, so a chat with only createdAt 100 gets
        // lastMessageAt 100. Status 5 sets ratingSent, and a null escalated becomes false.
        return ChatInfo(
            id = from.id,
            createdAt = from.createdAt?.timestamp ?: from.lastReadAt?.timestamp ?: 0,
            status = from.status,
            updatedAt = from.updatedAt.timestamp,
            lastMessageAt = from.lastMessageAt?.timestamp ?: from.createdAt?.timestamp ?: 0,
            lastReadAt = from.lastReadAt?.timestamp ?: 0,
            lastMessage = from.lastMessage?.let { messageItemMapper.map(it) },
            customer = customerMapper.map(from.customer),
            lastMessageId = from.lastMessageId,
            reopenedBy = from.reopenedBy,
            inactiveFrom = from.inactiveFrom,
            inactiveFromDate = from.inactiveFromDate?.timestamp,
            lastReadMessageId = from.lastReadMessageId,
            messagesUnread = from.messagesUnread,
            lastMessageByCustomer = from.customer.online ?: false,
            repliesCount = from.repliesCount ?: 0,
            ratingSent = from.status == 5,
            rating = from.rating,
            firstResponseTime = from.firstResponseTime,
            originId = from.originId,
            customerTags = from.defaultAttributes?.tags?.map { CustomerTag(it) },
            escalated = from.escalated == true,
            draftMessages = draftMessages,
            createdWith = ChatInfo.CreatedWith.fromValue(from.createdWith)
        ).apply {
            // hcTags is not passed to the constructor here, so the record's tags are added to the
            // built object's set afterwards; a null list leaves that set unchanged.
            from.hcTags?.let { hcTags.addAll(it) }
        }
    }
}
