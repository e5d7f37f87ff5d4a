/*
 * Maps a remote file into a UI file model through the shared toMessageFile helper, attaching the
 * text supplied at construction.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.remote.messages.NFile
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.Mapper

internal class NFileToMessageFileMapper(
    private val text: String,
) : AbstractFileMapper(),
    Mapper<NFile, MessageModel.File> {

    /**
     * The same constructor text is attached to every file this instance maps.
     */
    override suspend fun map(from: NFile): MessageModel.File =
        toMessageFile(
            text = text,
            fileName = from.name,
            fileUrl = from.url,
            fileType = from.type,
            mimeType = from.mimeType,
            fileSize = from.size
        )
}
