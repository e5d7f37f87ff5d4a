/*
 * Tells its listener whether chat creation is allowed, based on the given threshold data. When a
 * wait time is given, it also runs a countdown that allows creation again when it ends. Only the
 * latest countdown is kept.
 */
package com.synevik.library.ui.screens.chats_list

import android.os.CountDownTimer
import com.synevik.library.ui.models.chat.ChatCreationThreshold
import com.synevik.library.utils.logger.HcLogger

internal class ChatsThresholdWarden(
    private val listener: Listener,
    private val logger: HcLogger
) {

    private var countDownTimer: CountDownTimer? = null

    fun handleChatCreationThreshold(data: ChatCreationThreshold?) {
        // Cancelling first stops an older timer from allowing creation after newer data has
        // arrived.
        countDownTimer?.cancel()
        countDownTimer = null
        val millis = data?.timeMillis ?: -1L
        val threshold = data?.threshold ?: -1
        // Null data gives -1 for both values and so counts as allowed; a threshold of 0 with no
        // time blocks creation until the next call.
        val isNotAllowed = threshold >= 0 || millis > 0L

        listener.onAllowedChanged(!isNotAllowed)

        data?.takeIf { millis > 0L }
            ?.let {
                // Allows chat creation again once the threshold time has passed
                object : CountDownTimer(millis, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        listener.onAllowedChanged(true)
                    }
                }
            }
            ?.start()
            ?.also { countDownTimer = it }
    }

    /**
     * Cancels without telling the listener, so the last allowed value stays in effect.
     */
    fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    interface Listener {

        fun onAllowedChanged(allowed: Boolean)

    }
}
