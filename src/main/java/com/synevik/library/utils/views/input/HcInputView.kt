/*
 * An expandable chat input bar that switches between free-text entry, typed entry (URL, integer,
 * float, date), a closed-chat placeholder and bot answer cards, driven by an InputState. Callers
 * move it through setState or showBotParameters. Moving between plain input and input with
 * attachments only fades the attachments button; other moves hand the new layout to collapse as
 * its callback. The theme controller is captured in applyTheme and later read to pick the send
 * button and to theme answer cards, so applyTheme has to come first. getMessageText runs the field
 * text through a strategy chosen from the current state.
 */
package com.synevik.library.utils.views.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.synevik.library.R
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.models.messages.MessageModel.AnswerVariant
import com.synevik.library.ui.models.messages.MessageModel.BotParameters
import com.synevik.library.ui.models.messages.MessageModel.BotParameters.FieldType
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.fadeIn
import com.synevik.library.utils.extensions.fadeOut
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.oppositeColor
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.chat_bot_views.AnswerSelectionView
import com.synevik.library.utils.views.edit_text.RichEditText
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.text_return_strategy.DateTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.FloatTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.RawTextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.TextReturnStrategy
import com.synevik.library.utils.views.input.text_return_strategy.UrlReturnStrategy
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * Implements ThemeController.Listener through applyTheme, and AnswerSelectionView.Listener so that
 * answers picked on the cards built here are passed on to this view's own listener.
 */
class HcInputView(context: Context, attrs: AttributeSet? = null) : HcExpandableLayout(context, attrs), ThemeController.Listener, AnswerSelectionView.Listener {

    enum class InputState {
        NONE,
        CLOSED,
        HIDDEN,
        INPUT_ONLY,
        INPUT_ONLY_URL,
        INPUT_WITH_ATTACHMENTS,
        INPUT_INT,
        INPUT_FLOAT,
        INPUT_DATE;

        companion object {
            /**
             * Maps a bot field type to an input state. Any type not listed, such as BOOLEAN or
             * COLLECTION (which showAnswerOptions renders as cards), yields NONE, and setState
             * returns early on NONE.
             */
            fun stateForFieldType(type: FieldType): InputState {
                return when (type) {
                    FieldType.URL -> {
                        INPUT_ONLY_URL
                    }
                    FieldType.STRING -> {
                        INPUT_ONLY
                    }
                    FieldType.INT -> {
                        INPUT_INT
                    }
                    FieldType.FLOAT -> {
                        INPUT_FLOAT
                    }
                    FieldType.DATE -> {
                        INPUT_DATE
                    }
                    else -> {
                        NONE
                    }
                }
            }
        }
    }

    interface Listener {
        fun onAnswerSelected(item: AnswerVariant)
    }

    /**
     * Assigned only in applyTheme; reading sendButton or building answer cards before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themeController: ThemeController
    private var listener: Listener? = null
    /**
     * Holds the last value passed to setHint. resetToDefault puts the default hint resource on the
     * field without touching this, so getHint can differ from the hint on screen.
     */
    private var hint: CharSequence? = null
    /**
     * Starts as HIDDEN, so a first setState(HIDDEN) is skipped as unchanged.
     */
    private var state = InputState.HIDDEN

    // The layout must be inflated before the views below are looked up
    init {
        View.inflate(context, R.layout.layout_hc_input_view, this)
    }

    /**
     * These initializers run in declaration order after the init block above, so the inflated
     * views are already present.
     */
    private val inputField: RichEditText = findViewById(R.id.edtMsg)
    private val bottomOutline: View = findViewById(R.id.bottomOutline)
    private val messageArea: View = findViewById(R.id.message_area)
    private val attachmentsButton: ImageView = findViewById(R.id.buttonAttachments)
    private val sendIconButton: ImageView = findViewById(R.id.btnSendIcon)
    private val sendTextButton: TextView = findViewById(R.id.btnSendText)
    private val buttonsContainer: FrameLayout = findViewById(R.id.buttonsContainer)
    private val messageAreaBlock: View = findViewById(R.id.message_area_block)
    private val closedChatPlaceholder: ViewGroup = findViewById(R.id.closed_chat_placeholder_view)

    /**
     * Placed after the view properties because initListeners and resetToDefault use them.
     */
    init {
        initListeners()
    }

    /**
     * Restores the plain message area. It leaves buttonsContainer and closedChatPlaceholder alone;
     * applyState and showAnswerOptions set those.
     */
    private fun resetToDefault() {
        messageArea.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        attachmentsButton.visibility = View.GONE
        inputField.setHint(R.string.hc_message_hint)
        hideMessageAreaBlock()
    }

    private fun initListeners() {
        // Focus given to the whole bar is passed on to the edit field, and tapping the message
        // area does the same.
        onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> if (hasFocus) inputField.requestFocus() }
        messageArea.setOnClickListener { inputField.requestFocus() }
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Calls getMessageText on every edit, so the current state's return strategy runs
                // on each keystroke.
                SyneVikLogger.v("InputView", getMessageText())
            }
        })
        resetToDefault()
    }

    private val messageTextValue: String
        get() {
            // INPUT_INT, INPUT_WITH_ATTACHMENTS and every other state fall back to the raw text. A
            // fresh strategy object is created on each read.
            val strategy: TextReturnStrategy = when (state) {
                InputState.INPUT_ONLY_URL -> {
                    UrlReturnStrategy()
                }
                InputState.INPUT_DATE -> {
                    DateTextReturnStrategy()
                }
                InputState.INPUT_FLOAT -> {
                    FloatTextReturnStrategy()
                }
                else -> {
                    RawTextReturnStrategy()
                }
            }
            return strategy.getText(inputField.text)
        }

    /**
     * Both send views exist in the layout; the theme's button type decides which one listeners and
     * the enabled flag go to. A listener set before a theme switch stays on the view that switch
     * then hides.
     */
    private val sendButton: View
        get() = if (themeController.currentTheme().messageArea.buttonType == HCMessageAreaTheme.ButtonType.ICON) sendIconButton else sendTextButton

    private fun setCurrentDate() {
        // Fills the field with the current time formatted with this month / day / year pattern,
        // spaces around the slashes.
        setText(System.currentTimeMillis().formatDate("MM / dd / yyyy"))
    }

    private fun hideMessageAreaBlock() {
        // The block is made unclickable and unfocusable as well as gone, so it takes no touches or
        // focus.
        messageAreaBlock.visibility = View.GONE
        messageAreaBlock.isClickable = false
        messageAreaBlock.isFocusable = false
        messageAreaBlock.clearFocus()
    }

    fun setSendClickListener(listener: OnClickListener?) {
        sendButton.setOnClickListener(listener)
    }

    fun clearText() {
        // Clears the existing Editable in place instead of setting new text.
        if (inputField.text != null) {
            inputField.text!!.clear()
        }
    }

    /**
     * When reached from setState(HIDDEN), state already equals HIDDEN, so the final setState call
     * returns early and does not recurse.
     */
    fun hideInput() {
        setOnExpansionUpdateListener(null)
        collapse()
        resetToDefault()
        setState(InputState.HIDDEN)
    }

    fun showKeyboard() {
        inputField.requestFocus()
        // The safe cast leaves the manager null if the service is not an InputMethodManager, and
        // then no keyboard is requested.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getHint(): CharSequence? {
        return hint
    }

    fun getMessageText(): String {
        return messageTextValue
    }

    fun getText(): CharSequence? {
        return inputField.text
    }

    fun setHint(hint: CharSequence?) {
        this.hint = hint
        inputField.hint = hint
    }

    fun setInputEnabled(enabled: Boolean) {
        inputField.isEnabled = enabled
    }

    fun setInputType(type: Int) {
        inputField.inputType = type
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setOnInputFocusChangeListener(listener: OnFocusChangeListener) {
        inputField.onFocusChangeListener = listener
    }

    fun setPreselectedText(text: CharSequence?) {
        setText(text)
        // Selects the whole new text; with null text the selection is 0..0.
        inputField.setSelection(0, text?.length ?: 0)
    }

    fun setRichTextListener(listener: RichEditText.Listener) {
        inputField.setListener(listener)
    }

    fun setSendEnabled(enabled: Boolean) {
        sendButton.isEnabled = enabled
    }

    /**
     * The new state is stored before the skip check, so NONE is recorded even though nothing is
     * laid out for it. Example: INPUT_ONLY to INPUT_WITH_ATTACHMENTS only fades the button in and
     * shows the keyboard, while INPUT_ONLY to INPUT_DATE goes through collapse.
     */
    fun setState(state: InputState) {
        SyneVikLogger.v("InputView", state.name)
        val prevState = this.state
        this.state = state
        if (prevState == state || state == InputState.NONE) {
            SyneVikLogger.v("InputView", "The State is skipped: current $prevState, new: $state")
            return
        }
        if (state == InputState.HIDDEN) {
            hideInput()
        } else if ((prevState == InputState.INPUT_ONLY || prevState == InputState.INPUT_ONLY_URL) && state == InputState.INPUT_WITH_ATTACHMENTS) {
            setAttachmentsVisible(true, true)
            showKeyboard()
        } else if ((state == InputState.INPUT_ONLY || state == InputState.INPUT_ONLY_URL) && prevState == InputState.INPUT_WITH_ATTACHMENTS) {
            setAttachmentsVisible(false, true)
            showKeyboard()
        } else {
            // All remaining moves, such as to CLOSED, DATE, INT or FLOAT, rebuild the layout in
            // applyState, handed to collapse as its callback.
            collapse { applyState(state) }
        }
    }

    fun setText(text: CharSequence?) {
        inputField.setText(text)
    }

    private fun setAttachmentsVisible(visible: Boolean, animated: Boolean) {
        // Animated changes use the fade extensions; otherwise visibility flips at once.
        if (animated) {
            if (visible) {
                attachmentsButton.fadeIn()
            } else {
                attachmentsButton.fadeOut()
            }
        } else {
            attachmentsButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun showMessageAreaBlock() {
        // Shown for the date, int and float states; it becomes clickable and focusable and
        // requests focus for itself.
        messageAreaBlock.visibility = View.VISIBLE
        messageAreaBlock.isClickable = true
        messageAreaBlock.isFocusable = true
        messageAreaBlock.requestFocus()
    }

    override fun applyTheme(themeController: ThemeController) {
        this.themeController = themeController
        val theme: HCTheme = themeController.currentTheme()
        val buttonType: HCMessageAreaTheme.ButtonType = theme.messageArea.buttonType
        val useIcon = buttonType == HCMessageAreaTheme.ButtonType.ICON
        // This starting value matters only when a main color exists; without one it is replaced
        // below by the theme's buttonTextColor.
        var buttonTextColor: Int = if (themeController.hasMainColor()) themeController.mainColor() else themeController.getColor("chatArea.outcomingBubbleColor")
        sendIconButton.visibility = if (useIcon) View.VISIBLE else View.GONE
        sendTextButton.visibility = if (useIcon) View.GONE else View.VISIBLE
        val inputFieldBackgroundColor = themeController.getColor("messageArea.backgroundColor")
        messageArea.setBackgroundColor(inputFieldBackgroundColor)
        inputField.setTextColor(themeController.getColor("messageArea.inputFieldTextColor"))
        val hintTextColor = themeController.getColorOrNull("messageArea.inputFieldTextHintColor")
                ?: inputFieldBackgroundColor.oppositeColor().withAlpha(0.35f)
        inputField.setHintTextColor(hintTextColor)
        bottomOutline.setBackgroundColor(themeController.getColor("messageArea.outlineColor"))
        attachmentsButton.setImageResource(theme.messageArea.attachmentsIcon)
        if (themeController.hasMainColor()) {
            // With a main color, the icon button's background is built from it and the icon is
            // tinted with its contrast color; otherwise the theme's selector resource is used and
            // no tint is set here.
            sendIconButton.background = themeController.createBackgroundDrawable(themeController.mainColor(),
                    themeController.mainColor(), themeController.mainColor().contrastColor(), true)
            sendIconButton.colorFilter = PorterDuffColorFilter(themeController.mainColor().contrastColor(), PorterDuff.Mode.SRC_IN)
        } else {
            sendIconButton.setBackgroundResource(theme.messageArea.buttonSendBackgroundSelector)
        }
        if (theme.shouldPaintIconsAutomatically) {
            // The attachments icon gets the background's contrast color at 35% alpha, so it
            // follows the input background.
            val inputIconTintColor = inputFieldBackgroundColor.contrastColor().withAlpha(0.35f)
            attachmentsButton.setColorFilter(inputIconTintColor, PorterDuff.Mode.SRC_IN)
        }
        if (!themeController.hasMainColor()) {
            buttonTextColor = theme.messageArea.buttonTextColor
        }
        // The first matching state set wins: enabled text uses the full color, disabled text the
        // same color at 20% alpha.
        val buttonTextColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(buttonTextColor, buttonTextColor.withAlpha(0.2f))
        )
        sendTextButton.setTextColor(buttonTextColorStateList)
    }

    private fun showAnswerOptions(parameters: BotParameters) {
        // Swaps the message area for the buttons container; the outline is INVISIBLE so it keeps
        // its space. A null answer list becomes empty, and other field types leave the container
        // empty but visible.
        messageArea.visibility = View.GONE
        closedChatPlaceholder.visibility = View.GONE
        bottomOutline.visibility = View.INVISIBLE
        buttonsContainer.visibility = View.VISIBLE
        val answers = parameters.answerVariants() ?: emptyList()
        buttonsContainer.removeAllViews()
        when (parameters.fieldType()) {
            FieldType.BOOLEAN -> {
                addAnswerView(AnswerSelectionView.Type.BOOLEAN, answers)
            }
            FieldType.COLLECTION -> {
                addAnswerView(AnswerSelectionView.Type.OPTION_SELECTION, answers)
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onAnswerSelected(item: AnswerVariant) {
        // Passes a card selection on to the listener set through setListener, if any.
        listener?.onAnswerSelected(item)
    }

    fun dispatchInputKeyEvent(event: KeyEvent) {
        inputField.dispatchKeyEvent(event)
    }

    fun appendText(text: CharSequence) {
        inputField.append(text)
    }

    fun showBotParameters(parameters: BotParameters) {
        // Writes NONE directly instead of through setState, so the next setState to any real state
        // differs from it and takes the collapse path.
        state = InputState.NONE
        collapse { showAnswerOptions(parameters) }
    }

    fun setAttachmentsClickListener(listener: OnClickListener?) {
        attachmentsButton.setOnClickListener(listener)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        inputField.addTextChangedListener(watcher)
    }

    /**
     * Resets the shared views first and clears the input filters, so the float filter does not
     * carry over into the next state.
     */
    private fun applyState(state: InputState) {
        messageArea.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        buttonsContainer.visibility = View.GONE
        closedChatPlaceholder.visibility = View.VISIBLE
        closedChatPlaceholder.visibility = View.GONE
        hideMessageAreaBlock()
        inputField.apply {
            filters = emptyArray()
        }
        when (state) {
            InputState.NONE, InputState.INPUT_ONLY, InputState.INPUT_ONLY_URL -> {
                setAttachmentsVisible(false, false)
                showKeyboard()
            }
            InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(true, false)
                showKeyboard()
            }
            InputState.INPUT_DATE -> {
                setAttachmentsVisible(false, false)
                showMessageAreaBlock()
                setCurrentDate()
            }
            // Integer input adds no filter and does not request the keyboard; the type comes only
            // from what the caller sets with setInputType.
            InputState.INPUT_INT -> {
                setAttachmentsVisible(false, false)
                showMessageAreaBlock()
            }
            InputState.INPUT_FLOAT -> {
                setAttachmentsVisible(false, false)
                inputField.apply {
                    // Accepts digits with at most one dot and up to 5 digits after it, no sign.
                    // "12.5" and "." pass, "1.234567" and "1.2.3" fail; text without a dot is
                    // limited to 5 digits.
                    filters = arrayOf(RegexFilter("([0-9]*[.])?[0-9]{0,5}"))
                }
                showMessageAreaBlock()
            }
            InputState.CLOSED -> {
                // The message area is INVISIBLE rather than GONE, so the bar keeps its height
                // while the placeholder shows.
                bottomOutline.visibility = View.VISIBLE
                buttonsContainer.visibility = View.GONE
                messageArea.visibility = View.INVISIBLE
                closedChatPlaceholder.visibility = View.VISIBLE
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Builds a card holding a scroll view holding the selection view, with a 15dp top margin and
     * padding and 7dp elevation and corner radius. It reads themeController, so applyTheme must
     * have run.
     */
    private fun addAnswerView(type: AnswerSelectionView.Type, data: List<AnswerVariant>) {
        val m15 = context.dpToPx(15)
        val cardView = HcOptRoundCardView(context)
        cardView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, m15, 0, 0)
        }
        cardView.cardElevation = cardView.context.dpToPx(7).toFloat()
        cardView.radius = cardView.context.dpToPx(7).toFloat()
        cardView.updateCorners()
        val scrollView = ScrollView(context).apply { layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        scrollView.setPadding(m15, m15, m15, m15)
        cardView.addView(scrollView)
        val selectionView = AnswerSelectionView(context)
        selectionView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        selectionView.applyTheme(themeController)
        selectionView.setAnswers(data, type)
        selectionView.setListener(this)
        scrollView.addView(selectionView)
        buttonsContainer.addView(cardView)
    }

    /**
     * Returning null keeps the edit. A rejected insertion returns "" and drops the typed chars; a
     * rejected deletion returns the removed range of dest, which keeps those chars. With the float
     * pattern, deleting the dot from "1.23456" would leave "123456", six digits with no dot, so
     * the dot stays. The pattern is compiled again on every call.
     */
    class RegexFilter(private val pattern: String) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Build the text as it would look after the edit
            val newVal = StringBuilder(dest ?: "")
            // Splices the incoming chars over the replaced range dstart..dend.
            newVal.replace(dstart, dend, source!!.subSequence(start, end).toString())
            return if (newVal.toString().matches(pattern.toRegex())) null else if (source.isEmpty()) dest!!.subSequence(dstart, dend) else ""
        }
    }

    companion object

}
