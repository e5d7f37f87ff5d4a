/*
 * Maps remote messages into a bundle of UI messages plus rating state. Every message is mapped
 * first. The request_rating and set_rating entries then decide whether rating is offered and which
 * score applies, and request_rating entries are removed from the visible list.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.messages.MessagesDataBundle
import com.synevik.library.utils.Mapper

internal class NMessageListToMessageItemsListMapper(
    private val messageMapper: NMessageToMessageItemMapper,
) : Mapper<List<NMessage>, MessagesDataBundle> {

    override suspend fun map(from: List<NMessage>): MessagesDataBundle {
        val messages = from.map { messageMapper.map(it) }

        val requestRatingIndex = messages.indexOfFirst { it.type == "request_rating" }
        val setRatingIndex = messages.indexOfFirst { it.type == "set_rating" }
        // getOrNull turns an index of -1 into null, so without a request message the score falls
        // back to DEFAULT_RATING.
        val ratingScore = messages.getOrNull(requestRatingIndex)?.tech?.ratingType

        // Rating is offered only when a request exists and no set_rating message is present.
        // set_rating messages themselves stay in the list.
        return MessagesDataBundle(
            messages = messages.filter { it.type != "request_rating" },
            isRatingAvailable = requestRatingIndex >= 0 && setRatingIndex < 0,
            ratingScore = ratingScore ?: DEFAULT_RATING,
        )
    }

    private companion object {
        private const val DEFAULT_RATING = 3
    }
}
