/*
 * Turns remote pre-chat setting items into UI form items, keeping only entries whose isEnabled()
 * returns true and converting each through PreChatDataMapper in input order.
 */
package com.synevik.library.repository.models.mappers.prechat

import com.synevik.library.repository.models.remote.application.prechat.NPreChatSettingItem
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.Mapper

internal class PreChatDataListMapper : Mapper<List<NPreChatSettingItem>, List<PreChatItem>> {

    override suspend fun map(from: List<NPreChatSettingItem>): List<PreChatItem> {
        // One mapper instance serves the whole list.
        val splitMapper = PreChatDataMapper()
        return from
            .filter { it.isEnabled() }
            .map { splitMapper.map(it) }
    }
}
