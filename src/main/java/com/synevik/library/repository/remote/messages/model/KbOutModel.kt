/*
 * Holds the id, preview and title of a knowledge base article, which Gson writes under the same
 * keys.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

data class KbOutModel(
    @SerializedName("id") var id: Int,
    @SerializedName("preview") var preview: String,
    @SerializedName("title") var title: String,
)
