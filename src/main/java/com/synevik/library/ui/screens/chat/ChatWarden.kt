/*
 * Drives the chat screen's input area, the container above it (rating, offline and hidden states)
 * and the panel under the keyboard from three flags: whether a bot has locked the chat, whether
 * the chat is closed and whether the team is online. Bot questions arrive through
 * applyBotParameters, which stores them and, while the chat is locked and open, turns the input
 * into answer buttons, a numeric or date panel, or keyboard text with a fitting input type.
 * sendMessage then validates the reply and hands it to the view model as a bot answer rather than
 * a plain message. After a bot answer, a self-rescheduling runnable on the main looper keeps
 * passing the current user model to the listener until new parameters arrive, reset runs or the
 * bot unlocks. A closed chat wins over the other flags, since setInputState refuses every state
 * but CLOSED, and rating and offline states are not shown while a bot holds the lock.
 */
package com.synevik.library.ui.screens.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import com.google.gson.GsonBuilder
import com.synevik.library.R
import com.synevik.library.databinding.FragmentHcChatBinding
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.utils.extensions.hideKeyboard
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer
import com.synevik.library.utils.views.debug.DebugView
import com.synevik.library.utils.views.input.HcInputView
import kotlin.text.Regex

internal class ChatWarden (
        private val binding: FragmentHcChatBinding,
        private val viewModel: HcChatViewModel,
        private val listener: Listener,
        private val logger: HcLogger
) {

    /**
     * The pending bot question; it is kept even while unlocked so that locking later can replay
     * it, and is cleared once answered.
     */
    private var botParameters: MessageModel.BotParameters? = null
    /**
     * Regex the typed answer must fully match; null accepts any text.
     */
    private var answerPattern: String? = null
    private var userModel: HcUserModel? = null
    private var botLocked = false
    private var isChatClosed = false
    private var attachmentsEnabled = false

    /**
     * Every callback posted here belongs to the typing emulator, so cancelBotTyping can clear the
     * whole handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Re-posts the current user model while the bot is "typing"
    private val botTypingEmulator = object : Runnable {

        private var delayMillis: Long = 0L

        fun setDelay(delayMillis: Long) {
            this.delayMillis = delayMillis
        }

        // Runs once straight from sendMessage, then repeats: the first repost waits 500 ms and
        // later ones 2000 ms, e.g. t=0, 500, 2500, 4500. The loop stops only when cancelBotTyping
        // removes the callback and puts the delay back to 0.
        override fun run() {
            listener.onUserModelChanged(userModel)
            delayMillis = if (delayMillis == 0L) {
                STATE_SHOW_USER_MODEL_DELAY
            } else {
                STATE_SHOW_USER_MODEL_DELAY * 4
            }
            mainHandler.postDelayed(this, delayMillis)
        }
    }

    private val underKeyboardContainerListener: UnderKeyboardAdditionalChatContainer.Listener by lazy {
        createUnderKeyboardListener()
    }

    private val additionalContainerListener: AdditionalChatContainer.Listener by lazy {
        createRatingListener()
    }

    private val messageAreaListener: HcInputView.Listener by lazy {
        createAnswerListener()
    }

    /**
     * Last reported team status, stored even while locked so it can be restored after unlock or
     * after a rating is dismissed.
     */
    private var isOnline: Boolean = false

    fun getAdditionalContainerListener(): AdditionalChatContainer.Listener = additionalContainerListener

    fun getUnderKeyboardContainerListener(): UnderKeyboardAdditionalChatContainer.Listener = underKeyboardContainerListener

    fun getBinding(): FragmentHcChatBinding = binding

    fun getUserModel(): HcUserModel? = userModel

    fun getListener(): Listener = listener

    fun getMessageAreaListener(): HcInputView.Listener = messageAreaListener

    fun getViewModel(): HcChatViewModel = viewModel

    private fun hideInput() {
        logger.log(TAG, "hide input")
        binding.messageArea.hide()
    }

    private fun hasBotParameters(): Boolean = botParameters != null

    fun isBotLocked(): Boolean = botLocked

    fun isChatClosed(): Boolean = isChatClosed

    fun reset() {
        clearBotParameters()
        userModel = null
        cancelBotTyping()
    }

    /**
     * While locked, the stored bot question is shown again, or the input is hidden if there is
     * none. Otherwise the view model's attachment flag picks the state.
     */
    fun updateInputState() {
        if (botLocked) {
            reapplyBotState()
        } else if (viewModel.isAttachmentsAllowed) {
            setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
        } else {
            setInputState(HcInputView.InputState.INPUT_ONLY)
        }
    }

    /**
     * Unlike updateInputState, this uses the locally set attachment flag, leaves a locked input
     * untouched and always refreshes the keyboard type from the pending question.
     */
    fun refreshInputState() {
        if (!botLocked) {
            if (attachmentsEnabled) {
                setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
            } else {
                setInputState(HcInputView.InputState.INPUT_ONLY)
            }
        }
        updateInputType(botParameters)
    }

    /**
     * Email and phone are matched by field name and URL by field type, so a failed pattern on any
     * other field passes null to showError.
     */
    private fun getValidationError(): String? {
        val params: MessageModel.BotParameters = botParameters ?: return null

        return when {
            params.fieldName() == "customer.email" -> binding.root.context.getString(R.string.hc_error_wrong_email)
            params.fieldName() == "customer.phone" -> binding.root.context.getString(R.string.hc_error_wrong_phone)
            params.fieldType() == MessageModel.BotParameters.FieldType.URL -> binding.root.context.getString(R.string.hc_error_wrong_url)
            else -> null
        }
    }

    private fun createRatingListener() = object : AdditionalChatContainer.Listener {
        override fun onRatingSelected(rating: Int) {
            viewModel.sendRating(rating)
        }
    }

    private fun createUnderKeyboardListener() = object : UnderKeyboardAdditionalChatContainer.Listener {
        // When the input holds exactly "/showdebug", a value from the panel goes to the view model
        // as a code instead of being appended.
        override fun onValueTyped(value: String) {
            val text = binding.messageArea.text.toString()
            if (text == "/showdebug") {
                sendText(value)
            } else {
                binding.messageArea.appendText(value)
            }
        }
        override fun onDeletePressed() {
            with(binding.messageArea) {
                // Action 0 is ACTION_DOWN, so the input sees one backspace key press.
                sendKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_DEL))
            }
        }
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // Builds month / day / year with month and day padded to two digits; the numbers are
            // used as passed in.
            binding.messageArea.setText(String.format("%02d", month) + " / " + String.format("%02d", day) + " / " + year)
        }
    }

    /**
     * Pretty-printed JSON of the stored user, wrapped as an agent message with id -1 so it is
     * shown only through the listener and not sent.
     */
    private fun createUserInfoMessage(): MessageModel {
        val repositoryUser = viewModel.repositoryUser
        val json = GsonBuilder().setPrettyPrinting().create().toJson(repositoryUser)
        return MessageModel().also {
            it.setId(-1)
            it.setType(MessageTypes.TEXT_AGENT)
            it.setFrom(MessageModel.From.AGENT)
            it.setText(json)
            with(it.parts()) {
                add(MessagePart.Text(json))
            }

            it.setCreatedAt(System.currentTimeMillis())
        }
    }

    private fun createSdkInfoMessage(): MessageModel {
        val message = "**Version:** 3.3.5\n"
        return MessageModel().also {
            it.setId(-1)
            it.setType(MessageTypes.TEXT_AGENT)
            it.setFrom(MessageModel.From.AGENT)
            it.setText(message)
            with(it.parts()) {
                add(MessagePart.Text(message))
            }

            it.setCreatedAt(System.currentTimeMillis())
        }
    }

    private fun createAnswerListener() = object : HcInputView.Listener {
        override fun onAnswerSelected(item: MessageModel.AnswerVariant) {
            sendMessage(null, viewModel.departmentId, null, null, item)
        }
    }

    /**
     * The values "true" and "false" are what a BOOLEAN bot answer sends, and the localized titles
     * go along as the answer text.
     */
    private fun createYesNoVariants(): List<MessageModel.AnswerVariant>
            = listOf(
            MessageModel.AnswerVariant("true", binding.root.context.getString(R.string.hc_bot_answer_yes)),
            MessageModel.AnswerVariant("false", binding.root.context.getString(R.string.hc_bot_answer_no)))

    /**
     * Acts only on a real change. Locking hides the upper container and replays any question
     * stored while unlocked; unlocking drops the question, user model and typing loop, then
     * restores the offline state that setOnline held back during the lock.
     */
    fun setBotLocked(botLocked: Boolean) {
        if (this.botLocked != botLocked) {
            this.botLocked = botLocked
            if (botLocked) {
                logger.log(TAG, "Bot is locked chat")
                setAdditionalState(AdditionalChatContainer.State.HIDDEN)
                binding.root.context?.hideKeyboard()
                reapplyBotState()
            } else {
                logger.log(TAG, "Bot is unlocked chat")
                clearBotParameters()
                userModel = null
                cancelBotTyping()
                refreshInputState()
                updateInputType(null)
                if (!isOnline) {
                    setOnline(false)
                }
            }
        }
    }

    /**
     * Repeated calls with the same value do nothing.
     */
    fun setChatClosed(isChatClosed: Boolean) {
        if (this.isChatClosed != isChatClosed) {
            this.isChatClosed = isChatClosed
            applyChatClosed(this.isChatClosed)
        }
    }

    /**
     * A field path such as ["customer", "email"] fills the input with the stored user's email, and
     * ["customer", "phone"] with the phone; any other path passes null. Nothing happens when no
     * user is stored.
     */
    private fun preselectUserData(params: MessageModel.BotParameters) {
        val userData = viewModel.repositoryUser ?: return
        val path = params.fieldPath()
        val field = path?.firstOrNull()
        var value: String? = null
        if (field == "customer") {
            val key = path?.getOrNull(1)
            value = when {
                key == "email" -> userData.email
                key == "phone" -> userData.phone
                else -> null
            }
        }

        binding.messageArea.setPreselectedText(value)
    }

    /**
     * On reopening, a 3-point rating container is hidden when locked or online; otherwise
     * setOnline(false) runs, which leaves that container as it is and only updates the offline
     * text.
     */
    private fun applyChatClosed(chatClosed: Boolean) {
        if (chatClosed) {
            setInputState(HcInputView.InputState.CLOSED)
            binding.root.context.hideKeyboard()
            binding.underKeyboardContainer.hide()
        } else {
            setInputState(HcInputView.InputState.INPUT_ONLY)
            val state = binding.messageContainer.currentState
            when (state) {
                AdditionalChatContainer.State.RATING_3 -> {
                    if (botLocked || isOnline) {
                        binding.messageContainer.setState(AdditionalChatContainer.State.HIDDEN)
                    } else {
                        setOnline(false)
                    }
                }
            }
        }
    }

    /**
     * Showing collapses the under-keyboard panel and clears the input; menu picks arrive as a
     * Bundle whose "type" string selects a local info message. Hiding also drops the menu
     * listener.
     */
    fun setDebugVisible(isVisible: Boolean) {
        with(binding) {
            if (isVisible) {
                underKeyboardContainer.collapse()
                underKeyboardContainer.setAttachedToKeyboardEvents(true)
                debugView.show()
                this.messageArea.reset()
                debugView.setListener(object : DebugView.Listener {
                    override fun onItemSelected(item: Bundle) {
                        val data = item.getString("type")
                        when (data) {
                            "MENU_SHOW_USER_DATA_VALUE" -> {
                                listener.showViewState(MessageViewState.NewMessages(listOf(createUserInfoMessage())))
                            }
                            "MENU_SHOW_CONNECTION_STATUS" -> {
                            }
                            "MENU_SHOW_SDK_DATA" -> {
                                listener.showViewState(MessageViewState.NewMessages(listOf(createSdkInfoMessage())))
                            }
                        }
                    }
                })
            } else {
                this.debugView.hide()
                this.debugView.setListener(null)
            }
        }
    }

    /**
     * Works only while locked; it hides the keyboard and sets both containers and the input to
     * their NONE or hidden state.
     */
    fun clearBotRequest() {
        if (botLocked) {
            logger.log(TAG, "Input state: clearChatBotRequest")
            binding.root.context.hideKeyboard()
            binding.messageContainer.setState(AdditionalChatContainer.State.NONE)
            binding.underKeyboardContainer.hide()
            binding.messageArea.setState(HcInputView.InputState.NONE)
        } else {
            logger.log(TAG, "Input state: clearChatBotRequest skipped")
        }
    }

    private fun matchesAnswerPattern(value: String): Boolean {
        val pattern = answerPattern ?: return true
        // Regex.matches needs the whole string to match, so with a pattern of digits only, "12a"
        // fails.
        return value.matches(Regex(pattern))
    }

    private fun clearBotParameters() {
        this.botParameters = null
    }

    /**
     * While locked, the flag is stored but nothing on screen changes, not even the offline text. A
     * 3-point rating container is never replaced here, and a closed chat gets no offline banner.
     */
    fun setOnline(isOnline: Boolean) {
        this.isOnline = isOnline

        if (botLocked) {
            logger.log(TAG, "Online changed: $isOnline. Can't show 'cause bot locked chat")
            return
        } else {
            val containerState = binding.messageContainer.currentState
            if (containerState != AdditionalChatContainer.State.RATING_3) {
                if (isOnline) {
                    setAdditionalState(AdditionalChatContainer.State.HIDDEN)
                } else {
                    if (!isChatClosed) {
                        setAdditionalState(AdditionalChatContainer.State.OFFLINE)
                    }
                }
            }
        }

        binding.offlineTextView.setTeamOnline(isOnline)
    }

    /**
     * For example, a STRING question named "customer.phone" gets the phone keypad, while no
     * question, or any other field, gets capitalised multi-line text.
     */
    private fun updateInputType(params: MessageModel.BotParameters?) {
        val inputType: Int =
                when (params?.fieldType()) {
                    MessageModel.BotParameters.FieldType.URL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    MessageModel.BotParameters.FieldType.STRING -> {
                        when (params?.fieldName()) {
                            "customer.email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                            "customer.phone" -> InputType.TYPE_CLASS_PHONE
                            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        }
                    }
                    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }

        binding.messageArea.setInputType(inputType)
    }

    /**
     * departmentId defaults to the view model's value at call time. The bot branch runs only when
     * a question is pending, so once answered and cleared, further sends in the same lock go out
     * as ordinary messages.
     */
    fun sendMessage(
            text: String? = null,
            departmentId: String? = viewModel.departmentId,
            title: String? = null,
            uri: SUri? = null,
            answer: MessageModel.AnswerVariant? = null
    ) {

        if (botLocked && hasBotParameters()) {
            val params = botParameters ?: return

            if (text != null) {
                // A failed match returns before clearText, so the user's text stays in the input
                // to correct.
                if (!matchesAnswerPattern(text)) {
                    listener.showError(getValidationError())
                    return
                }
            }

            when (params.fieldType()) {
                MessageModel.BotParameters.FieldType.BOOLEAN -> {
                    // BOOLEAN replies send the chosen variant's value and title; other types send
                    // the variant object together with typed text.
                    viewModel.sendBotAnswer(params, value = answer?.value(), text = answer?.title())
                }
                else -> {
                    viewModel.sendBotAnswer(params, answer, text = text)
                }
            }
            // Question is cleared and the input hidden before the typing loop starts, so a second
            // tap cannot answer the same question twice.
            clearBotParameters()
            hideInput()
            botTypingEmulator.run()
        } else {
            viewModel.sendMessage(text, departmentId, title, uri)
        }

        binding.messageArea.clearText()
        binding.underKeyboardContainer.collapse()
    }

    /**
     * When the chat is closed, only CLOSED gets through; any other state is logged and dropped.
     */
    fun setInputState(state: HcInputView.InputState) {
        if (isChatClosed && state != HcInputView.InputState.CLOSED) {
            logger.log(TAG, "Chat is closed. We cant change the input state: $state")
            return
        }
        logger.log(TAG, "Input state: ${state.name}")
        binding.messageArea.setState(state)
    }

    /**
     * Cancels the typing loop first, since new parameters mean the bot has answered. While
     * unlocked the parameters are only stored; on a closed chat they are neither stored nor shown.
     */
    @Synchronized fun applyBotParameters(params: MessageModel.BotParameters) {
        cancelBotTyping()

        if (!botLocked) {
            logger.log(TAG, "bot doesn't locked chat but we saved params")
            botParameters = params
            return
        }
        if (isChatClosed) {
            logger.log(TAG, "Chat is closed. We cant show any bot things")
            return
        }

        botParameters = params

        // A blank placeholder leaves the previous hint in place.
        if (!params.placeholder().isNullOrBlank()) {
            binding.messageArea.setHint(params.placeholder())
        }

        answerPattern = params.pattern()

        val type = params.fieldType()
        when (type) {
            MessageModel.BotParameters.FieldType.BOOLEAN,
            MessageModel.BotParameters.FieldType.COLLECTION -> {
                val answers: List<MessageModel.AnswerVariant>? =
                        if (type == MessageModel.BotParameters.FieldType.BOOLEAN) {
                            createYesNoVariants()
                        } else {
                            params.variants()
                        }
                binding.root.context.hideKeyboard()
                // An empty or missing list returns after hiding the keyboard, leaving the input in
                // whatever state it had.
                if (answers.isNullOrEmpty()) {
                    return
                }
                params.setVariants(answers)
                binding.underKeyboardContainer.hide()
                binding.messageArea.showBotParameters(params)
            }
            // Numbers and dates are entered through the under-keyboard panel, so the system
            // keyboard and upper container are hidden.
            MessageModel.BotParameters.FieldType.INT,
            MessageModel.BotParameters.FieldType.FLOAT,
            MessageModel.BotParameters.FieldType.DATE -> {
                binding.root.context.hideKeyboard()
                binding.messageContainer.hide()
                setInputState(HcInputView.InputState.fromFieldType(type))
                binding.underKeyboardContainer.show(type)
            }
            // Free text uses the keyboard with a fitting input type and may be prefilled from
            // stored customer data.
            MessageModel.BotParameters.FieldType.STRING,
            MessageModel.BotParameters.FieldType.URL -> {
                setInputState(HcInputView.InputState.fromFieldType(type))
                binding.underKeyboardContainer.collapse()
                updateInputType(params)
                preselectUserData(params)
            }
            MessageModel.BotParameters.FieldType.BLOCK_INPUT -> {
                hideInput()
            }
            else -> {
            }
        }
    }

    private fun setAdditionalState(state: AdditionalChatContainer.State) {
        logger.log(TAG, "Additional state: ${state.name}")
        binding.messageContainer.setState(state)
    }

    /**
     * Only exact "/showdebug" or "/hidedebug" text does anything; the first branches on the
     * listener's debug flag and the second reattaches the panel to keyboard events.
     */
    fun handleDebugCommand(text: Editable?) {
        with(binding) {
            if (text.toString() == "/showdebug") {
                val isDebugAllowed = listener.isDebugAllowed()
                if (isDebugAllowed) {
                    viewModel.showProgress()
                } else {
                    underKeyboardContainer.setAttachedToKeyboardEvents(false)
                    binding.root.context.hideKeyboard()
                    underKeyboardContainer.show(MessageModel.BotParameters.FieldType.INT)
                }
            } else if (text.toString() == "/hidedebug") {
                underKeyboardContainer.setAttachedToKeyboardEvents(true)
                viewModel.hideProgress()
            }
        }
    }

    /**
     * Called when the lock is gained or input is refreshed while locked.
     */
    private fun reapplyBotState() {
        val params = botParameters
        if (params != null) {
            applyBotParameters(params)
        } else {
            hideInput()
        }
    }

    private fun sendText(value: String) {
        viewModel.onCodeTyped(value)
    }

    /**
     * Resetting the delay makes the next loop start again with the short first delay.
     */
    private fun cancelBotTyping() {
        mainHandler.removeCallbacksAndMessages(null)
        botTypingEmulator.setDelay(0L)
    }

    fun setAttachmentsEnabled(enabled: Boolean) {
        this.attachmentsEnabled = enabled
    }

    fun setUserModel(userModel: HcUserModel?) {
        this.userModel = userModel
    }

    /**
     * Type 3 shows the 3-point rating and any other value the 5-point one; hiding calls setOnline
     * with the stored status to restore the online or offline state.
     */
    fun requestRating(isVisible: Boolean, type: Int = 3) {
        if (botLocked) {
            logger.log(TAG, "Rating requested: $isVisible. Rating type: $type. Can't show 'cause bot locked chat")
            return
        } else {
            if (isVisible) {
                setAdditionalState(if (type == 3) AdditionalChatContainer.State.RATING_3 else AdditionalChatContainer.State.RATING_5)
            } else {
                setOnline(isOnline)
            }
        }
    }

    /**
     * Callbacks to the hosting screen for debug permission, validation errors, locally built
     * messages and the repeated user model updates.
     */
    interface Listener {
        fun isDebugAllowed(): Boolean
        fun showError(message: String?)
        fun showViewState(state: MessageViewState)
        fun onUserModelChanged(userModel: HcUserModel?)
    }

    companion object {
        private const val TAG = "ChatWarden"
        private const val STATE_SHOW_USER_MODEL_DELAY = 500L
    }
}
