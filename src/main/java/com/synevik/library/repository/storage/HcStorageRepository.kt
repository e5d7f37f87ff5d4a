/*
 * Wraps RoomRepository for local storage: per-chat drafts, agents mapped to user models, and
 * article viewing and rating history tied to the current agent. setAgentId should be called before
 * the history reads and saveRatingHistory, since they use the stored agentId.
 */
package com.synevik.library.repository.storage

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.mappers.user_model.UserModelDAgentListMapper
import com.synevik.library.repository.models.mappers.user_model.UserModelDAgentMapper
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory
import com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory

class HcStorageRepository(
    private val roomRepository: RoomRepository
) : DraftMessagesRepositoryI {

    /**
     * Stays -1 until setAgentId is called, so any earlier call queries or saves with -1.
     */
    private var agentId: Int = -1

    fun setAgentId(agentId: Int) {
        this.agentId = agentId
    }

    suspend fun getViewingHistory(articleId: Int, locale: String?) =
        roomRepository.getViewingHistory(articleId, agentId, locale)

    suspend fun getRatingHistory(articleId: Int, locale: String?) =
        roomRepository.getRatingHistory(articleId, agentId, locale)

    suspend fun getRating(articleId: Int, locale: String?) =
        roomRepository.getRating(articleId, agentId, locale)

    override suspend fun deleteDraftMessage(chatId: Int) {
        roomRepository.deleteDraftMessage(chatId)
    }

    override suspend fun saveDraftMessage(chatId: Int, text: String?) {
        roomRepository.saveDraftMessage(chatId, text)
    }

    /**
     * Yields null when no draft is stored for the chat, as well as when the stored text is null.
     */
    override suspend fun loadDraftMessage(chatId: Int) =
        roomRepository.getDraftMessage(chatId)?.text

    suspend fun getAgent(id: Int) = UserModelDAgentMapper().map(
        roomRepository.getAgent(id)
    )

    suspend fun getAllAgents() = UserModelDAgentListMapper().map(
        roomRepository.getAgents()
    )

    override fun observeAgents() = roomRepository.observeAgents()

    suspend fun saveRatingHistory(data: DRatingHistory) {
        // Overwrites whatever agentId the caller set on the passed object.
        data.agentId = agentId
        roomRepository.insertRatingHistory(data)
    }

    /**
     * Unlike saveRatingHistory, this does not set agentId, so the record is stored as given.
     */
    suspend fun saveViewingHistory(data: DViewingHistory) {
        roomRepository.insertViewingHistory(data)
    }
}
