package com.gallerix.customer.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Clicks closer together than this to the last accepted one are dropped.
 */
private const val CLICK_DELAY_MILLIS = 500L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Runs the action at once, then ignores further taps for a short delay, so a quick double tap does
 * not open the same screen twice.
 */
fun View.setDelayedOnClickListener(action: () -> Unit) {
    var lastClickMillis = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickMillis >= CLICK_DELAY_MILLIS) {
            lastClickMillis = now
            action()
        }
    }
}

/**
 * Reports the whole text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s?.toString() ?: "")
        }
    })
}

/**
 * Like afterTextChanged, but first reports the text already there, so state that depends on it
 * (e.g. an enabled button) is right before the first edit.
 */
fun EditText.initWithTextChangedListener(onTextChanged: (String) -> Unit) {
    onTextChanged(text?.toString() ?: "")
    afterTextChanged(onTextChanged)
}

/**
 * Turns the text's URL spans into InternalURLSpans that hand their URL to the listener instead of
 * opening it. Call it after the text is set.
 */
fun TextView.setOnLinkClickListener(onLinkClick: (link: String?) -> Unit) {
    val spannable = text as? Spannable ?: SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        val linkSpan = InternalURLSpan()
        linkSpan.text = urlSpan.url
        linkSpan.setOnLinkClickedEvent(onLinkClick)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(linkSpan, start, end, flags)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Sets the start margin in dp; views without margin layout params are left as they are.
 */
fun View.setStartMargin(marginDp: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = marginDp.getDp2px()
        layoutParams = it
    }
}

/**
 * Sets all four margins in pixels; views without margin layout params are left as they are.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

/**
 * Scrolling stops on one whole item at a time, like a pager.
 */
fun RecyclerView.makePagerSnap() {
    PagerSnapHelper().attachToRecyclerView(this)
}

/**
 * Runs the action once the animation has ended (also after a cancel, as Animator reports one).
 */
fun Animator.doAfterEnd(action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
}
