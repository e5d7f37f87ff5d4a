/*
 * Lays out one chat message as a vertical stack of part views, one child per MessagePart,
 * separated by transparent 12dp dividers and kept within a width limit worked out in onMeasure. A
 * host sets author, colors or a ThemeController, and textListener before calling setParts, because
 * each part view reads those values only when it is created. setParts clears the children and
 * dispatches every part to an add method that builds the matching part view, themes it and appends
 * it. Part views report back through the private InnerListener, which either handles the event
 * here or forwards it to the host's Listener. Text and emoji sizes come from dimension resources,
 * overridden by XML attributes when a constructor receives them.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.text.MarkwonThemeHelper
import com.synevik.library.utils.text.SCharSequence
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri
import top.defaults.drawabletoolbox.DrawableBuilder
import kotlin.math.roundToInt

internal class HcMessageView : LinearLayout, ThemeController.Listener {

    companion object

    /**
     * Host callbacks; part views capture this value when they are built, so setting it later does
     * not reach parts already shown.
     */
    var textListener: Listener? = null
    /**
     * Overwritten by every text part added, so after setParts it reflects the last text part only.
     */
    var isOnlyEmoji = false

    /**
     * Pixel sizes used by addText and addVideo; initAttributes fills them from resources and XML.
     */
    private var textSize: Float = 0F
    private var emojiTextSize: Float = 0F

    private var defaultTextSize: Int = 0
    private var defaultEmojiTextSize: Int = 0

    var typeface: Typeface? = null

    /**
     * Base width in pixels before maxWidthPercent is applied; 0 means use the display width
     * instead.
     */
    var maxWidth: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Fraction applied to the base width in resolveMaxWidth, to an explicit maxWidth as well as to
     * the display width.
     */
    var maxWidthPercent: Float = 2F / 3F
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var author = false

    private var themeController: ThemeController? = null

    private val parts = mutableListOf<MessagePart>()

    private val innerListener = createInnerListener()

    /**
     * Receives events from part views and decides whether to handle them here or pass them to
     * textListener.
     */
    private fun createInnerListener() = object : InnerListener {

        override fun onPartRemoved(view: View, canceledByUser: Boolean) {
            // Removing a part only drops its view while others remain; when it is the last child
            // the view is kept and the host is told the whole message was canceled.
            if (childCount > 1)
                removeView(view)
            else textListener?.onCanceled(canceledByUser)
        }

        override fun onFileClicked(file: MessageModel.File?) {
            if (file != null) {
                textListener?.onFileClicked(file)
            }
        }

        override fun onArticleLoadRequested(articleId: Int, partView: HcArticlePartView) {
            // The article loads asynchronously through the host, and the callback fills in the
            // same part view that asked for it.
            textListener?.loadArticle(articleId) { partView.setArticle(it) }
        }

        override fun onArticleClicked(article: MessageModel.Article?) {
            if (article != null) {
                textListener?.onArticleClicked(article)
            }
        }
    }

    @ColorInt
    var colorText: Int = Color.BLACK

    @ColorInt
    var linkColor: Int = Color.BLACK

    @ColorInt
    var codeColor: Int = Color.BLACK

    @ColorInt
    var codeBgColor: Int = Color.BLACK

    @ColorInt
    var quoteBlockColor: Int = Color.BLACK

    constructor(context: Context) : super(context) {
        // Each of the four constructors repeats this setup: wrap-content size, vertical stacking,
        // transparent middle dividers as gaps, and equal padding from hc_large_text_space.
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        layoutParams = params
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val passing = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(passing, passing, passing, passing)

        initAttributes(context, null)
    }

    /**
     * Narrows the width only when the incoming size exceeds the limit, keeping the incoming mode.
     * For example, AT_MOST 1080 with a resolved limit of 720 becomes AT_MOST 720, while AT_MOST
     * 600 passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childWidth = widthMeasureSpec
        val resolvedMaxWidth = resolveMaxWidth(maxWidth)
        if (resolvedMaxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > resolvedMaxWidth) {
            childWidth = MeasureSpec.makeMeasureSpec(resolvedMaxWidth, MeasureSpec.getMode(widthMeasureSpec))
        }
        super.onMeasure(childWidth, heightMeasureSpec)
    }

    /**
     * Rebuilds the view from scratch: children are removed first, so calling this twice does not
     * duplicate parts, and a null or empty list leaves the view with no children.
     */
    fun setParts(parts: List<MessagePart>?) {
        this.parts.clear()

        if (parts != null) {
            this.parts.addAll(parts)
        }

        removeAllViews()

        if (parts.isNullOrEmpty()) return

        parts.forEach {
            when (it) {
                is MessagePart.Article -> {
                    addArticle(it)
                }

                is MessagePart.Text -> {
                    addText(it)
                }

                is MessagePart.Code -> {
                    addCode(it)
                }

                is MessagePart.Image -> {
                    addImage(it)
                }

                is MessagePart.Video -> {
                    addVideo(it)
                }

                is MessagePart.Location -> {
                    addLocation(it)
                }

                is MessagePart.File -> {
                    addFile(it)
                }

                is MessagePart.BlockQuote -> {
                    addBlockQuote(it)
                }
            }
        }
    }

    /**
     * Adds one text part built with the same color settings as addText, but the text is assigned
     * as given, without the SCharSequence parsing, click callbacks or text size that addText
     * applies.
     */
    fun setText(text: CharSequence) {
        val themeHelper =
                MarkwonThemeHelper.Builder()
                        .let { builder ->
                            builder.linkColor(linkColor)
                            builder.codeColor(codeColor)
                            builder.codeBgColor(codeBgColor)
                            builder.quoteBlockColor(quoteBlockColor)
                            builder.textColor(colorText)
                            builder.sizeMultiplier(2.5F)
                            builder.build()
                        }

        val part = HcTextPartView(context, typeface, themeHelper, textListener)
                .apply { textView.text = text }
        addView(part)
    }

    /**
     * Only stores the colors; existing children keep their colors, and the new values are used by
     * parts added afterwards.
     */
    fun setTheme(theme: Theme) {
        colorText = theme.colorText
        linkColor = theme.linkColor
        codeColor = theme.codeColor
        codeBgColor = theme.codeBgColor
        quoteBlockColor = theme.quoteBlockColor
    }

    /**
     * With maxWidth 0 and a 1080px display, the result is 1080 × 2/3 = 720; with maxWidth 900 it
     * is 900 × 2/3 = 600.
     */
    private fun resolveMaxWidth(maxWidth: Int): Int {
        val resolvedWidth = if (maxWidth > 0) maxWidth else {
            Point().also { point ->
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getSize(point)
            }.x
        }

        return (resolvedWidth * maxWidthPercent).roundToInt()
    }

    /**
     * With SHOW_DIVIDER_MIDDLE in a vertical layout, this transparent square shows as a 12dp gap
     * between consecutive parts and never before the first or after the last.
     */
    private fun createDividerDrawable(): Drawable = DrawableBuilder()
            .size(context.dpToPx(12))
            .rectangle()
            .solidColor(Color.TRANSPARENT)
            .build()

    /**
     * A block quote holds a nested HcMessageView, so its settings are copied over and the theme is
     * applied before setParts builds the nested parts with those colors.
     */
    private fun addBlockQuote(part: MessagePart.BlockQuote) {
        val quoteView = HcQuotePartView(context).apply {
            author = this@HcMessageView.author
            typeface = this@HcMessageView.typeface
            textListener = this@HcMessageView.textListener
            maxWidthParent = this@HcMessageView.maxWidth
            maxWidthPercent = this@HcMessageView.maxWidthPercent
            themeController?.let { onThemeChanged(it) }
            this.author = this@HcMessageView.author
            setParts(part.values)
        }
        addView(quoteView)
        onPartAdded(quoteView)
    }

    /**
     * Article and file parts receive innerListener rather than textListener, so their clicks and
     * load requests go through the handler above.
     */
    private fun addArticle(part: MessagePart.Article) {
        val mediaPartView = HcArticlePartView(context, innerListener).apply {
            setAuthor(this@HcMessageView.author)
            setArticle(part.article)
            themeController?.let { onThemeChanged(it) }
        }
        addView(mediaPartView)
        onPartAdded(mediaPartView)
    }

    private fun addFile(part: MessagePart.File) {
        val mediaPartView = HcFilePartView(context, innerListener).apply {
            setAuthor(this@HcMessageView.author)
            setFile(part.file)
            themeController?.let { onThemeChanged(it) }
        }
        addView(mediaPartView)
        onPartAdded(mediaPartView)
    }

    /**
     * The part view is attached before its text is set; parsing turns the raw value into spans and
     * wires phone, link and email taps to textListener.
     */
    private fun addText(part: MessagePart.Text) {
        val themeHelper =
                MarkwonThemeHelper.Builder()
                        .let { builder ->
                            builder.linkColor(linkColor)
                            builder.codeColor(codeColor)
                            builder.codeBgColor(codeBgColor)
                            builder.quoteBlockColor(quoteBlockColor)
                            builder.textColor(colorText)
                            builder.sizeMultiplier(2.5F)
                            builder.build()
                        }

        val textView = HcTextPartView(context, typeface, themeHelper, textListener)
        addView(textView)
        onPartAdded(textView)

        val text = SCharSequence(context, themeHelper, part.value, object : SCharSequence.Listener {
            override fun onPhoneClicked(phone: String) {
                textListener?.onPhoneClicked(phone)
            }
            override fun onLinkClicked(link: String) {
                textListener?.onLinkClicked(link)
            }
            override fun onEmailClicked(email: String) {
                textListener?.onEmailClicked(email)
            }
        })
        text.parse()
        isOnlyEmoji = text.isOnlyEmoji

        text.markwon.setParsedMarkdown(textView.textView, text.spanned)

        // Size is given in raw pixels because textSize and emojiTextSize already hold pixel values
        // from getDimensionPixelSize.
        textView.textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (isOnlyEmoji) emojiTextSize else textSize
        )
    }

    private fun addCode(part: MessagePart.Code) {
        val codeView = HcCodePartView(context, typeface, textListener).apply {
            setAuthor(this@HcMessageView.author)
            themeController?.let { onThemeChanged(it) }
            setCode(part.value)
        }
        addView(codeView)
        onPartAdded(codeView)
    }

    private fun addLocation(part: MessagePart.Location) {
        val locationView = HcLocationPartView(context).apply {
            setAuthor(this@HcMessageView.author)
            themeController?.let { onThemeChanged(it) }
            setLocation(part.location)
        }
        addView(locationView)
        onPartAdded(locationView)
    }

    private fun addImage(part: MessagePart.Image) {
        val url = part.url
        val formatUrl = part.uri
        // An image part with neither a url nor a uri is skipped and adds no child.
        if (url == null && formatUrl == null) return

        val imageView = HcImagePartView(context, url, formatUrl, textListener, innerListener).apply {
            themeController?.let { onThemeChanged(it) }
        }
        addView(imageView)
        onPartAdded(imageView)
    }

    private fun addVideo(part: MessagePart.Video) {
        // The video part receives the current textSize and typeface for its own text.
        val videoView = HcVideoPartView(context, part.url, textSize, typeface, textListener).apply {
            themeController?.let { onThemeChanged(it) }
        }
        addView(videoView)
        onPartAdded(videoView)
    }

    private fun onPartAdded(itemView: View) {
    }

    /**
     * The theme is chosen by author, so author must be set before this call. The controller is
     * stored so that parts added later are themed the same way.
     */
    override fun onThemeChanged(themeController: ThemeController) {
        setTheme(themeController.getMessageTheme(author))
        this.themeController = themeController
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        layoutParams = params
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val passing = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(passing, passing, passing, passing)

        initAttributes(context, attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        layoutParams = params
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val passing = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(passing, passing, passing, passing)

        initAttributes(context, attrs)
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        layoutParams = params
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val passing = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(passing, passing, passing, passing)

        initAttributes(context, attrs)
    }

    /**
     * Defaults are read before the styled attributes so they can serve as fallbacks. Without
     * attrs, textSize and emojiTextSize keep the default sizes.
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null) return

        defaultTextSize = resources.getDimensionPixelSize(R.dimen.hc_messages_text_size)
        defaultEmojiTextSize = resources.getDimensionPixelSize(R.dimen.hc_emoji_text_size)
        textSize = defaultTextSize.toFloat()
        emojiTextSize = defaultEmojiTextSize.toFloat()

        // Both default style arguments are 0, so only values from the given attrs and the context
        // theme are read; recycle runs in finally even if reading throws.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.HCMessageView,
                    0,
                    0
            ).apply {
                try {
                    readStyledAttributes(this)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun readStyledAttributes(
            typedArray: TypedArray
    ) {
        textSize = typedArray.getDimensionPixelSize(
            R.styleable.HCMessageView_android_textSize,
            defaultTextSize
        ).toFloat()

        emojiTextSize = typedArray.getDimensionPixelSize(
            R.styleable.HCMessageView_hc_emojiTextSize,
            defaultEmojiTextSize
        ).toFloat()

        // A resource id of 0 means no font was given, and typeface then keeps whatever value it
        // already had.
        val fontRes = typedArray.getResourceId(R.styleable.HCMessageView_android_fontFamily, 0)
        if (fontRes != 0) {
            typeface = ResourcesCompat.getFont(context, fontRes)
        }
    }

    /**
     * Channel from part views back to this view; onPartRemoved's canceledByUser flag is passed on
     * unchanged to Listener.onCanceled.
     */
    internal interface InnerListener {
        fun onPartRemoved(view: View, canceledByUser: Boolean)
        fun onArticleClicked(article: MessageModel.Article?)
        fun onFileClicked(file: MessageModel.File?)
        fun onArticleLoadRequested(articleId: Int, partView: HcArticlePartView)
    }

    /**
     * Callbacks the host implements; loadArticle and loadLink return results through callbacks
     * instead of return values.
     */
    interface Listener {
        fun onLinkClicked(link: String)
        fun onEmailClicked(email: String)
        fun onPhoneClicked(phone: String)
        fun onImageClicked(url: String?, formatUrl: SUri?)
        fun onTextLongClick()
        fun onCanceled(canceledByUser: Boolean)
        fun onVideoClicked(videoModel: VideoPreviewModel)
        fun onArticleClicked(article: MessageModel.Article?)
        fun onFileClicked(file: MessageModel.File?)
        fun loadArticle(articleId: Int, callback: (MessageModel.Article) -> Unit)
        fun loadLink(url: String, callback: (model: Any?) -> Unit)
    }

    /**
     * Colors chosen per author by ThemeController.getMessageTheme; setTheme copies every color
     * except fileTextColor.
     */
    class Theme(
            val colorText: Int,
            val linkColor: Int,
            val codeColor: Int,
            val codeBgColor: Int,
            val quoteBlockColor: Int,
            val fileTextColor: Int
    )

}
