/*
 * Enumerates the kinds of chat rows and who sent them, giving each constant an integer code and a
 * Gson serialized name. Codes come in pairs by content kind, with the customer variant ending in 0
 * and the agent variant in 1 (text 10/11, file 20/21), and fromValue maps a code back to its
 * constant. The is-predicates group constants by sender or content, and the companion factories
 * pick the customer or agent variant of a kind from a message role.
 */
package com.synevik.library.ui.models.messages

import com.google.gson.annotations.SerializedName

internal enum class MessageTypes(val value: Int) {
    /**
     * With Gson, these serialized names replace the constant names when the enum is written to or
     * read from JSON.
     */
    @SerializedName("none") NONE(-1),
    @SerializedName("view_type_system_message") SYSTEM(0),
    @SerializedName("loading") LOADING(1),

    @SerializedName("view_type_text_message_me") TEXT_CUSTOMER(10),
    @SerializedName("view_type_text_message_other") TEXT_AGENT(11),

    @SerializedName("view_type_file_message_me") FILE_CUSTOMER(20),
    @SerializedName("view_type_file_message_other") FILE_AGENT(21),

    @SerializedName("view_type_image_message_me") IMAGE_CUSTOMER(40),
    @SerializedName("view_type_image_message_other") IMAGE_AGENT(41),

    @SerializedName("view_type_url_message_me") VIDEO_CUSTOMER(50),
    @SerializedName("view_type_url_message_other") VIDEO_AGENT(51),

    @SerializedName("view_type_kb_message_other") KB_CUSTOMER(60),
    @SerializedName("view_type_kb_message_other") KB_AGENT(61),

    @SerializedName("view_type_location_message_me") LOCATION_CUSTOMER(70),
    @SerializedName("view_type_location_message_other") LOCATION_AGENT(71);

    /**
     * Covers the text, file, image, video and knowledge-base customer constants; location, system,
     * loading and NONE return false.
     */
    fun isCustomer(): Boolean {
        return this == TEXT_CUSTOMER || this == FILE_CUSTOMER || this == IMAGE_CUSTOMER || this == VIDEO_CUSTOMER || this == KB_CUSTOMER
    }

    fun isAgent(): Boolean {
        return this == TEXT_AGENT || this == FILE_AGENT || this == IMAGE_AGENT || this == VIDEO_AGENT || this == KB_AGENT
    }

    fun isText(): Boolean {
        return this == TEXT_CUSTOMER || this == TEXT_AGENT
    }

    fun isFile(): Boolean {
        return this == FILE_CUSTOMER || this == FILE_AGENT
    }

    fun isImage(): Boolean {
        return this == IMAGE_CUSTOMER || this == IMAGE_AGENT
    }

    fun isVideo(): Boolean {
        return this == VIDEO_CUSTOMER || this == VIDEO_AGENT
    }

    fun isKnowledgeBase(): Boolean {
        return this == KB_CUSTOMER || this == KB_AGENT
    }

    fun isLoading(): Boolean {
        return this == LOADING
    }

    fun isSystem(): Boolean {
        return this == SYSTEM
    }

    /**
     * Tests the same two constants as isKnowledgeBase.
     */
    fun isKnowledgeBaseMessage(): Boolean {
        return this == KB_CUSTOMER || this == KB_AGENT
    }

    companion object {
        /**
         * Linear search over all constants; an unknown code such as 42 yields NONE instead of
         * throwing.
         */
        fun fromValue(value: Int): MessageTypes {
            return values().firstOrNull {
                it.value == value
            } ?: NONE
        }

        /**
         * Every role other than MessageModel.From.CUSTOMER yields the agent variant; the factories
         * below follow the same rule.
         */
        fun textType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) TEXT_CUSTOMER else TEXT_AGENT
        }

        fun fileType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) FILE_CUSTOMER else FILE_AGENT
        }

        fun imageType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) IMAGE_CUSTOMER else IMAGE_AGENT
        }

        fun videoType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) VIDEO_CUSTOMER else VIDEO_AGENT
        }

        fun knowledgeBaseType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) KB_CUSTOMER else KB_AGENT
        }

        fun locationType(role: MessageModel.From): MessageTypes {
            return if (role == MessageModel.From.CUSTOMER) LOCATION_CUSTOMER else LOCATION_AGENT
        }
    }
}
