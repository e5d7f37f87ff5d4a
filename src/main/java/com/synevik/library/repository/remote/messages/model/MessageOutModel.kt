/*
 * Describes an outgoing chat message that Gson serializes, with nested payloads for a file, a bot
 * answer and a department. Callers fill a Builder and call build(), which runs the private
 * constructor. That constructor copies the builder state into the model, derives the email text
 * fields from the subject, and formats time from timestamp. The Builder setters change each
 * other's results: a subject sets the type to email, an article sets it back to message, and a
 * null or negative chat id raises isChatMissing. File.Builder returns null when no serialized
 * field was set, while BotAnswer.Builder always fills in variables and reply.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName
import com.synevik.library.utils.extensions.formatTime
import com.synevik.library.utils.uri.SUri
import java.util.UUID

/**
 * Every primary constructor parameter has a default value. The builder constructor passes only the
 * first four by position: text, markdownText, emailText and htmlText.
 */
class MessageOutModel(
    /**
     * Message text
     */
    @SerializedName("text")
    var text: String? = null,

    /**
     * Message text in md format
     */
    @SerializedName("markdownText")
    var markdownText: String? = null,

    /**
     * Message text in email format
     */
    @SerializedName("emailText")
    var emailText: String? = null,

    /**
     * Message text in html format
     */
    @SerializedName("htmlText")
    var htmlText: String? = null,

    /**
     * Message subject
     */
    @SerializedName("subject")
    var emailSubject: String? = null,

    /**
     * Message type ("message", "private" or "email")
     */
    @SerializedName("type")
    var type: String = "",

    /**
     * Message role
     */
    @SerializedName("from")
    var from: String = "agent",

    /**
     * Message time (String format)
     */
    @SerializedName("time")
    var time: String = "",

    /**
     * Message file
     */
    @SerializedName("file")
    var file: File? = null,

    /**
     * Department
     */
    @SerializedName("department")
    var department: Department? = null,

    /**
     * KnowledgeBase article
     */
    @SerializedName("attachments")
    var article: KbOutModel? = null,

    /**
     * Bot answer
     */
    @SerializedName("attachments")
    var answer: BotAnswer? = null
) {

    /**
     * Message timestamp
     */
    var timestamp: Long = 0
        /**
         * This setter and the other private setters below are written only inside this class,
         * which in practice means the builder constructor.
         */
        private set

    /**
     * Message agent id
     */
    var agentId: Int = -1
        private set

    /**
     * Message chat id
     */
    var chatId: Int = -1
        private set

    /**
     * Message id
     */
    var messageId: Int? = null
        private set

    /**
     * Parent message id
     */
    var parentId: Int? = null
        private set

    /**
     * Broadcast message flag
     */
    var broadcast: Boolean = false
        private set

    /**
     * Is chat id missing or invalid
     */
    var isChatMissing: Boolean = false

    /**
     * Is message answered by bot
     */
    var botAnswered: Boolean = false
        private set

    /**
     * Message cid
     */
    @SerializedName("cid")
    var cid: String = UUID.randomUUID().toString()

    /**
     * A null id is read as -1, so only ids of 0 or more count. Both null and negative values give
     * false.
     */
    val hasMessageId: Boolean
        get() = (messageId ?: -1) >= 0

    val isEmail: Boolean
        get() = type == "email"


    /**
     * Holds the serialized attachment fields. uri sits outside the primary constructor, so only
     * the builder path or a direct assignment sets it.
     */
    class File(
        @SerializedName("cdn_name")
        val cdnName: String?,
        @SerializedName("extension")
        val extension: String?,
        @SerializedName("original_filename")
        val originalName: String?,
        @SerializedName("size")
        val size: Long?,
        @SerializedName("resource_type")
        val resourceType: String?
    ) {

        /**
         * File URI
         */
        var uri: SUri? = null

        /**
         * Constructor for builder
         */
        private constructor(builder: Builder) : this(
            builder.cdnName,
            builder.extension,
            builder.originalName,
            builder.size,
            builder.resourceType
        ) {
            // uri is not a primary constructor parameter, so it has to be copied after the
            // delegating call.
            this.uri = builder.uri
        }

        class Builder {
            var cdnName: String? = null
                private set
            var extension: String? = null
                private set
            var originalName: String? = null
                private set
            var size: Long? = null
                private set
            var resourceType: String? = null
                private set
            var uri: SUri? = null
                private set

            fun withCdnName(cdnName: String?): Builder {
                this.cdnName = cdnName
                return this
            }

            fun withExtension(extension: String?): Builder {
                this.extension = extension
                return this
            }

            fun withOriginalName(originalName: String?): Builder {
                this.originalName = originalName
                return this
            }

            fun withResourceType(resourceType: String?): Builder {
                this.resourceType = resourceType
                return this
            }

            fun withSize(size: Long?): Builder {
                this.size = size
                return this
            }

            fun withUri(uri: SUri?): Builder {
                this.uri = uri
                return this
            }

            /**
             * The result is null when all five serialized fields are null, even if a uri was set.
             * For example, withUri(x).build() with nothing else gives null.
             */
            fun build(): File? {
                return if (
                    this.cdnName != null ||
                    this.extension != null ||
                    this.originalName != null ||
                    this.size != null ||
                    this.resourceType != null
                ) {
                    File(this)
                } else {
                    null
                }
            }

        }

        companion object {}

    }

    /**
     * The private constructor means instances come only from the nested Builder.
     */
    class BotAnswer private constructor(
        @SerializedName("query")
        var query: String? = null,
        @SerializedName("variables")
        var variables: Variables? = null
    ) {
        class Builder {
            /**
             * One BotAnswer, one Variables and one Reply are created up front. The with* calls
             * then change them in place.
             */
            private val answer = BotAnswer()
            private val variables = Variables()
            private val reply = Variables.Reply()

            fun withOption(id: String?): Builder {
                this.reply.option = id
                return this
            }

            fun withQuery(query: String?): Builder {
                this.answer.query = query
                return this
            }

            fun withReplyId(id: String?): Builder {
                this.reply.replyId = id
                return this
            }

            fun withValue(value: String?): Builder {
                this.reply.value = value
                return this
            }

            fun withWorkflowId(id: String?): Builder {
                this.reply.workflowId = id
                return this
            }

            /**
             * Each call returns the same BotAnswer instance, so builder calls made after build
             * also change answers that were built earlier. reply is always attached, with all
             * fields null when no option, value, replyId or workflowId was given.
             */
            fun build(): BotAnswer {
                val answer = this.answer
                answer.variables = this.variables
                answer.variables?.reply = this.reply
                return answer
            }

        }

        /**
         * Gives the nested shape {"query", "variables": {"reply": {option, value, replyId,
         * workflowId}}}.
         */
        data class Variables(
            @SerializedName("reply")
            var reply: Reply? = null
        ) {
            data class Reply(
                @SerializedName("option")
                var option: String? = null,
                @SerializedName("value")
                var value: String? = null,
                @SerializedName("replyId")
                var replyId: String? = null,
                @SerializedName("workflowId")
                var workflowId: String? = null
            )
        }

        companion object {

        }
    }

    /**
     * Both fields are private and only serialized. The type is "online" or "offline", as chosen in
     * Builder.withDepartment.
     */
    class Department(
        @SerializedName("id")
        private val id: Int,
        @SerializedName("type")
        private val type: String
    ) {}

    companion object

    /**
     * The defaults are type "message", role "agent", chatId -1 and timestamp 0, and unset builder
     * fields keep these values in the built model.
     */
    class Builder {

        /**
         * Message timestamp
         */
        var timestamp: Long = 0
            private set

        /**
         * Message agent id
         */
        var agentId: Int = -1
            private set

        /**
         * Department
         */
        var department: Department? = null
            private set

        /**
         * Message chat id
         */
        var chatId: Int = -1
            private set

        /**
         * Is chat id missing or invalid
         */
        var isChatMissing: Boolean = false
            private set

        /**
         * Is message answered by bot
         */
        private var botAnswered: Boolean = false

        /**
         * Message id
         */
        var messageId: Int? = null
            private set

        /**
         * Broadcast message flag
         */
        private var broadcast: Boolean = false

        /**
         * Parent message id
         */
        var parentId: Int? = null
            private set

        /**
         * Message text
         */
        var text: String? = null
            private set

        /**
         * Message subject
         */
        var subject: String? = null
            private set

        /**
         * Message type
         */
        var type: String = "message"
            private set

        /**
         * Message role
         */
        var role: String = "agent"
            private set

        /**
         * Message file
         */
        var file: File? = null
            private set

        /**
         * KnowledgeBase article
         */
        var article: KbOutModel? = null
            private set

        /**
         * Bot answer
         */
        var answer: BotAnswer? = null
            private set

        val isBotAnswered: Boolean
            get() = botAnswered

        val isBroadcast: Boolean
            get() = broadcast

        fun withDepartment(
            departmentId: Int?,
            isOrganizationOnline: Boolean
        ): Builder {
            // A null departmentId leaves any department set earlier in place instead of clearing
            // it.
            departmentId?.let {
                this.department = Department(
                    id = it,
                    type = if (isOrganizationOnline) {
                        "online"
                    } else {
                        "offline"
                    }
                )
            }
            return this
        }

        fun withPrivate(isPrivate: Boolean): Builder {
            // This overwrites the type from earlier calls, so call order decides the type.
            // withSubject("Hi").withPrivate(false) ends as "message", while
            // withPrivate(true).withSubject("Hi") ends as "email".
            this.type = if (isPrivate) "private" else "message"
            return this
        }

        fun withMessageId(messageId: Int?): Builder {
            this.messageId = messageId
            return this
        }

        fun withParentId(parentId: Int?): Builder {
            this.parentId = parentId
            return this
        }

        fun withText(text: String?): Builder {
            this.text = text
            return this
        }

        fun withRole(role: String?): Builder {
            // A null role falls back to "agent".
            this.role = role ?: "agent"
            return this
        }

        fun withArticle(kb: KbOutModel?): Builder {
            // A non-null article forces the type to "message", overriding an earlier private or
            // email type. A null article clears the article but leaves the type alone.
            if (kb != null) {
                this.type = "message"
            }
            this.article = kb
            return this
        }

        fun withSubject(subject: String?): Builder {
            // A non-null subject forces the type to "email". A null subject clears the subject but
            // keeps the current type.
            if (subject != null) {
                this.type = "email"
            }
            this.subject = subject
            return this
        }

        fun withChatId(chatId: Int?): Builder {
            // A null or negative id leaves chatId at its previous value (-1 by default) and sets
            // isChatMissing. Nothing resets that flag, so withChatId(-5).withChatId(3) gives
            // chatId 3 with isChatMissing still true.
            if (chatId != null && chatId >= 0) {
                this.chatId = chatId
            } else {
                this.isChatMissing = true
            }
            return this
        }

        fun withTimestamp(timestamp: Long?): Builder {
            // A null timestamp becomes 0, and the constructor also derives time from this value.
            this.timestamp = timestamp ?: 0
            return this
        }

        fun withAgentId(agentId: Int): Builder {
            this.agentId = agentId
            return this
        }

        fun withFile(file: File?): Builder {
            this.file = file
            return this
        }

        fun withAnswer(answer: BotAnswer?): Builder {
            // botAnswered turns true on any non-null answer. A later withAnswer(null) clears
            // answer but leaves botAnswered true.
            answer?.let { this.botAnswered = true }
            this.answer = answer
            return this
        }

        fun withBroadcast(isBroadcastChat: Boolean): Builder {
            this.broadcast = isBroadcastChat
            return this
        }

        fun build(): MessageOutModel {
            // messageId is passed separately and becomes the model's messageId.
            val model = MessageOutModel(this, messageId)
            model.text = model.text
            return model
        }

    }

    /**
     * Constructor for builder
     */
    private constructor(builder: Builder, id: Int?) : this(
        builder.text,
        builder.text,
        if (builder.subject != null) builder.text else null,
        if (builder.subject != null) builder.text else null,
    ) {
        // By this point the delegating call has filled text and markdownText with the builder
        // text. It has also filled emailText and htmlText with that text, but only when a subject
        // is present. For example, subject "Hi" with text "Body" gives "Body" in all four fields,
        // while no subject leaves emailText and htmlText null.
        this.messageId = id
        this.chatId = builder.chatId
        this.timestamp = builder.timestamp
        this.agentId = builder.agentId
        this.parentId = builder.parentId
        this.broadcast = builder.isBroadcast
        // emailSubject is not among the four delegated arguments, so it is assigned here.
        this.emailSubject = builder.subject
        this.isChatMissing = builder.isChatMissing
        this.botAnswered = builder.isBotAnswered
        // The type is whatever the last type-changing builder call left: withPrivate, withArticle
        // or withSubject.
        this.type = builder.type
        this.from = builder.role
        // time is never taken from a caller. It is always formatted from the builder timestamp, so
        // timestamp 0 still produces a formatted value.
        this.time = builder.timestamp.formatTime()
        this.article = builder.article
        // cid is not set from the builder. Each new model gets a fresh random UUID from the
        // property initializer.
        this.file = builder.file
        this.answer = builder.answer
    }

}
