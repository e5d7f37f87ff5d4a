package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import com.synevik.library.R
import com.synevik.library.repository.storage.CustomerAgentRepositoryI
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.formatString
import com.synevik.library.utils.isDebugMode
import io.noties.markwon.core.spans.CustomTypefaceSpan

/**
 * Parser strategy for tech events.
 */
internal class TechParserPlaceholderStrategy(
    private val context: Context,
    private val customerAgentRepository: CustomerAgentRepositoryI
) : SystemParserPlaceholderStrategyI {

    override var lastText: String = ""

    private val currentUserId: Int?
        get() = customerAgentRepository.getCurrentUserId()

    override fun parse(
        role: From,
        text: String,
        currentMessage: MessageModel?
    ): List<MessagePart> {
        // Without a message nothing is formatted: no parts are returned and lastText keeps its
        // previous value.
        if (currentMessage == null) {
            return emptyList()
        }
        lastText = text

        val currentUserId = currentUserId
        val agentId = currentMessage.agentId
        val agent = agentId?.let { customerAgentRepository.getAgent(it) }
        // When no system text can be built, the raw text is shown as a plain text part instead.
        return currentMessage.formatSystemMessage(context, currentUserId, agent)
            ?.let { MessagePart.System(it) }
            ?.let(::listOf)
            ?: listOf<MessagePart>(MessagePart.Text(text))
    }

    /**
     * The agent name from the tech payload wins over the repository agent, unless the tech agent
     * id is the current user.
     */
    private fun MessageModel.formatSystemMessage(
        context: Context,
        currentUserId: Int?,
        agent: HcUserModel?
    ): CharSequence? {
        // A message without techText is not formatted, which leads to the plain-text fallback in
        // parse.
        val text = techText ?: return null
        val techModel = tech
        val techAgentId = techModel?.agentId
        return formatEventText(
            context,
            text,
            techAgentId.resolveAgentName(
                currentUserId = currentUserId,
                youNamePlaceholder = context.getString(R.string.hc_you),
                techAgentName = techModel?.agentName,
                agentName = agent?.name
            ),
            techModel?.rating,
            techModel?.ratingType,
            techModel?.status
        )
    }

    /**
     * Formats text for specific data.
     * @param context current context;
     * @param text preformatted system text;
     * @param agentName name of agent that triggered event;
     * @param rating value of set rating event;
     * @param ratingType type of set rating event, values depends on min, max values of property;
     * @param status status id in chat_statuses;
     * @return displayed in messages list formatted string.
     */
    private fun formatEventText(
        context: Context,
        text: String,
        agentName: String?,
        rating: Int?,
        ratingType: Int?,
        status: Int?
    ): CharSequence? {
        // The font may be null. applyTypeface then returns the text without a span.
        val typefaceMedium = ResourcesCompat.getFont(context, R.font.open_sans_medium)
        when (text) {
            "chat_status_changed" -> {
                return if (agentName != null) {
                    // Statuses 1 to 4 have names in hc_chat_statuses. Any other status with a
                    // known agent uses the generic closed-chat string.
                    if (status != null && status in 1..4) {
                        context.formatString(
                            R.string.hc_tech_chat_marked_by,
                            context.getStatusName(status).applyTypeface(typefaceMedium),
                            agentName.applyTypeface(typefaceMedium)
                        )
                    } else {
                        context.formatString(
                            R.string.hc_tech_someone_closed_chat,
                            agentName.applyTypeface(typefaceMedium)
                        )
                    }
                } else if (status != null) {
                    // Reached only without an agent name. A status outside 1 to 4 gets an empty
                    // name here, because the lookup falls outside the array.
                    context.formatString(
                        R.string.hc_tech_chat_marked_as,
                        context.getStatusName(status).applyTypeface(typefaceMedium)
                    )
                } else null
            }
            "set_rating" -> {
                return context.formatString(
                    R.string.hc_tech_chat_rated,
                    when (ratingType) {
                        // Rating type 5 stores ratings in steps of ten, from 10 to 50. Any other
                        // type uses 1 to 3. Values not listed are shown as the number itself.
                        5 -> when (rating) {
                            10 -> context.getString(R.string.hc_chat_rating_values_very_poor)
                            20 -> context.getString(R.string.hc_chat_rating_values_poor)
                            30 -> context.getString(R.string.hc_chat_rating_values_average)
                            40 -> context.getString(R.string.hc_chat_rating_values_good)
                            50 -> context.getString(R.string.hc_chat_rating_values_excellent)
                            else -> rating.toString()
                        }
                        else -> when (rating) {
                            1 -> context.getString(R.string.hc_chat_rating_values_poor)
                            2 -> context.getString(R.string.hc_chat_rating_values_average)
                            3 -> context.getString(R.string.hc_chat_rating_values_excellent)
                            else -> rating.toString()
                        }
                    }.applyTypeface(typefaceMedium)
                )
            }
            "request_rating" -> {
                return context.formatString(R.string.hc_tech_chat_rating_sent)
            }
            else -> {
                // Unknown event keys are shown raw only in debug mode. Otherwise null makes parse
                // fall back to the plain text.
                return if (isDebugMode()) text else null
            }
        }
    }

    /**
     * Resolves the agent's name based on the current user and techAgentId.
     *
     * @param currentUserId The current user's id.
     * @param youNamePlaceholder Placeholder if the current user is "you."
     * @param techAgentName The name of the tech agent from [MessageModel.Tech].
     * @param agentName The name of the agent from [HcUserModel].
     * @return The resolved agent's name.
     */
    private fun Int?.resolveAgentName(
        currentUserId: Int?,
        youNamePlaceholder: String,
        techAgentName: String?,
        agentName: String?,
    ): String? = when (this) {
        // This compares nullable ids, so if both the tech agent id and the current user id are
        // null, the name still resolves to the you placeholder.
        currentUserId -> youNamePlaceholder
        else -> techAgentName ?: agentName
    }

    /**
     * Returns status name in current locale.
     * @param statusId id of status in list chat_statuses.
     */
    private fun Context.getStatusName(statusId: Int) = resources.getStringArray(
        R.array.hc_chat_statuses
    ).getOrNull(statusId - 1).orEmpty()

    /**
     * Wraps the whole string in a [typeface] span when the typeface is available.
     */
    private fun String.applyTypeface(typeface: Typeface?): SpannableString {
        val spanText = SpannableString(this)
        if (typeface != null) {
            spanText.setSpan(
                CustomTypefaceSpan.create(typeface),
                0,
                spanText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spanText
    }

}
