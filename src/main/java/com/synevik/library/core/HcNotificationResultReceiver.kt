/*
 * Turns a push payload delivered by an ordered broadcast into a chat notification, and only does
 * so when the broadcast's result code is RESULT_OK. onReceive loads the theme from saved options.
 * showMessageNotification then picks or loads an avatar. postNotification adds the message to a
 * static per-notification-id cache, builds the tap and reply PendingIntents, and posts the
 * notification that buildNotification assembles. The cache lives in the companion object, so it is
 * shared by every receiver instance and keeps a chat's earlier messages across broadcasts. The
 * theme must be loaded before any avatar is drawn, because notificationsTheme reads it.
 */
package com.synevik.library.core

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.drawable.IconCompat
import com.google.gson.GsonBuilder
import com.synevik.library.R
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.extensions.createAvatarBitmap
import com.synevik.library.utils.extensions.formatMessageText
import com.synevik.library.utils.extensions.loadAvatar
import com.synevik.library.utils.extensions.toAvatarName
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.theme_controller.HcColorDelegate

/**
 * JvmOverloads adds a no-argument constructor, which Android needs to instantiate a
 * manifest-declared receiver. When backStackIntents is given, those intents are placed beneath the
 * chat screen in the task opened by tapping the notification.
 */
@Suppress("DEPRECATION")
class HcNotificationResultReceiver @JvmOverloads constructor(
    private val backStackIntents: List<Intent>? = null
) : BroadcastReceiver() {

    /**
     * Assigned at the start of each onReceive; until then it is null, and the safe call in
     * postNotification posts nothing.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Holds the default theme until loadTheme replaces it; every notificationsTheme read goes
     * through this field.
     */
    private var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A broadcast without a "data" extra ends here and posts nothing.
        val message =
            intent.getParcelableExtra<HCPushDataModel>("data")
                ?: return

        // Must run before showMessageNotification, because the avatar drawing reads
        // notificationsTheme from this field.
        theme = loadTheme(context)

        // resultCode is the value left by earlier receivers of the ordered broadcast; any value
        // other than RESULT_OK posts nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                showMessageNotification(context, message)
            }
        }
    }

    private fun showMessageNotification(
        context: Context,
        message: HCPushDataModel
    ) {
        if (message.avatarUrl != null) {
            checkAvatarAndShowNotification(context, message)
        } else {
            // Agents get the name passed through toAvatarName, while customers use authorName
            // unchanged; any other sender type posts with no large icon.
            val avatar = when (message.senderType) {
                "agent" -> createAvatarBitmap(
                    context,
                    parseColor(message),
                    message.authorName.toAvatarName(),
                    notificationsTheme.notificationTheme
                )

                "customer" -> createAvatarBitmap(
                    context,
                    parseColor(message),
                    message.authorName,
                    notificationsTheme.notificationTheme
                )

                else -> null
            }
            postNotification(context, avatar, message, message.badgeCount)
        }
    }

    private fun postNotification(
        context: Context,
        avatar: Bitmap?,
        message: HCPushDataModel,
        totalCount: Int
    ) {
        val notificationsTheme = this.notificationsTheme

        // system notifications share one fixed id
        val notificationId = if (message.isSystem) 66895 else
            message.chatId

        val isBroadcast = message.isBroadcast

        // The title falls back from the string resource, to the literal channel title, to the
        // author name; if all three are null, the !! throws.
        val notificationTitle = notificationsTheme.channelTitleRes?.let {
            context.getString(it)
        } ?: notificationsTheme.channelTitle ?: message.authorName!!

        // A system message clears its list first, so the system notification shows only the newest
        // one. A regular chat keeps growing: a third message for chat 12 leaves three entries.
        val messagesList = (messageCache[notificationId] ?: arrayListOf()).let {
            if (message.isSystem) {
                it.clear()
                messageCache.remove(notificationId)
            }
            it.add(NotificationMessage(context, message, avatar))
            messageCache.put(notificationId, it)
            it
        }
        val resultPendingIntent = createContentIntent(
            context = context,
            itemId = notificationId,
            isBroadcast = isBroadcast,
            deeplink = message.deeplink
        )

        // A reply action is offered only when replying is enabled and the message is not a
        // broadcast.
        val mReplyPendingIntent = message.isReplyAvailable.takeIf {
            it && !message.isBroadcast
        }?.let {
            createReplyIntent(
                context = context,
                itemId = notificationId,
                isBroadcast = isBroadcast
            )
        }
        val notification = buildNotification(
            context = context,
            message = message.text ?: "",
            bitmap = avatar,
            resultPendingIntent = resultPendingIntent,
            replyIntent = mReplyPendingIntent,
            notificationTitle = notificationTitle,
            messagesList = messagesList,
            badgeCount = totalCount
        ).build()
        // Reusing notificationId replaces the earlier notification instead of stacking a new one.
        notificationManager?.notify(notificationId, notification)
    }

    private fun createReplyIntent(
        context: Context,
        itemId: Int,
        isBroadcast: Boolean
    ): PendingIntent {
        // itemId is also the request code below, so each chat gets its own reply PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras.
        val intent = Intent(context, HcMessageSenderService::class.java)
        intent.action = "hc_action_reply"
        intent.putExtra("HC_EXTRA_ITEM_ID", itemId)
        intent.putExtra("HC_IS_BROADCAST", isBroadcast)

        // The intent is left mutable so the system can attach the RemoteInput text when the user
        // replies.
        val pendingMandatoryFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_MUTABLE else 0
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or pendingMandatoryFlag
        return PendingIntent.getService(context, itemId, intent, flags)
    }

    /**
     * If parsing throws for any reason, for example on a malformed colour string, the avatar uses
     * HcColorDelegate.DEFAULT_COLOR.
     */
    private fun parseColor(message: HCPushDataModel) =
        try {
            Color.parseColor(message.avatarColor)
        } catch (e: Exception) {
            HcColorDelegate.DEFAULT_COLOR
        }

    private fun checkAvatarAndShowNotification(
        context: Context,
        message: HCPushDataModel
    ) {
        // The first callback receives the loaded image and draws the avatar with it; the second
        // draws the initials-only avatar. Either way a notification is posted.
        loadAvatar(
            context,
            message.avatarUrl,
            {
                val avatar = createAvatarBitmap(
                    context,
                    parseColor(message),
                    message.authorName.toAvatarName(),
                    notificationsTheme.notificationTheme,
                    it
                )
                postNotification(context, avatar, message, message.badgeCount)
            },
            {
                val avatar = createAvatarBitmap(
                    context,
                    parseColor(message),
                    message.authorName.toAvatarName(),
                    notificationsTheme.notificationTheme
                )
                postNotification(context, avatar, message, message.badgeCount)
            }
        )
    }

    private fun createChatIntent(context: Context, itemId: Int, isBroadcast: Boolean): Intent {
        val chatIntent = SyneVikMainActivity.createIntent(context)
        chatIntent.putExtra("id", itemId)
        chatIntent.putExtra("isBroadcast", isBroadcast)
        // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TOP
        // reuses an existing instance of the main screen.
        chatIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            chatIntent.action = Intent.ACTION_VIEW
        return chatIntent
    }

    private fun createDeeplinkIntent(deeplink: String): Intent {
        val uri = Uri.parse(deeplink)
        return Intent(Intent.ACTION_VIEW, uri)
    }

    private fun createContentIntent(
        context: Context,
        itemId: Int,
        isBroadcast: Boolean,
        deeplink: String?
    ): PendingIntent {
        val chatIntent = createChatIntent(context, itemId, isBroadcast)

        // A deeplink takes precedence over the chat screen and the back stack. The intent is
        // immutable because nothing fills it in, and it always uses request code 66895.
        if (deeplink != null) {
            val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            return PendingIntent.getActivity(
                context,
                66895,
                createDeeplinkIntent(deeplink),
                PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag
            )
        }

        // The chat intent is added last so that it is on top, with backStackIntents behind it for
        // Back navigation. Without backStackIntents, a single activity PendingIntent is created
        // instead.
        return backStackIntents?.let {
            val pendingMandatoryFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_MUTABLE else 0
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or pendingMandatoryFlag
            TaskStackBuilder.create(context)
                .apply {
                    backStackIntents.forEach { addNextIntent(it) }
                    addNextIntent(chatIntent)
                }
                .getPendingIntent(itemId, flags)
        } ?: createActivityIntent(context, itemId, chatIntent)
    }

    private fun createActivityIntent(
        context: Context,
        itemId: Int,
        chatIntent: Intent
    ): PendingIntent {
        val pendingMandatoryFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_MUTABLE else 0
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or pendingMandatoryFlag
        val activityIntent = PendingIntent.getActivity(
            context,
            itemId,
            chatIntent,
            flags
        )
        return activityIntent
    }

    private fun buildNotification(
        context: Context,
        message: String,
        bitmap: Bitmap?,
        resultPendingIntent: PendingIntent?,
        replyIntent: PendingIntent?,
        notificationTitle: String,
        messagesList: ArrayList<NotificationMessage>,
        badgeCount: Int
    ): NotificationCompat.Builder {
        // MessagingStyle, labelled with the user's own name string, shows every cached message for
        // this id but only when a reply intent exists; otherwise BigTextStyle shows the first
        // cached message as summary text.
        val style = if (replyIntent != null) {
            NotificationCompat.MessagingStyle(context.getString(R.string.notifications_you))
                .apply {
                    messagesList.forEach { addMessage(it.message) }
                    SyneVikLogger.log(
                        "MessagesMessages",
                        messagesList.joinToString { it.message?.text ?: "null" }
                    )

                    setConversationTitle(notificationTitle)
                }
        } else {
            NotificationCompat.BigTextStyle().apply {
                setBigContentTitle(notificationTitle)
                setSummaryText(messagesList.firstOrNull()?.message?.text?.toString() ?: "")
            }
        }

        val notificationsTheme = this.notificationsTheme
        // Below API M the badge is forced to 0, so setNumber is skipped.
        val badge = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else badgeCount

        // A custom main colour in the theme wins over the notifications colour, and gray is the
        // last fallback.
        val hcColor = if (theme.usesCustomMainColor()) {
            theme.mainColor
        } else {
            notificationsTheme.color ?: Color.GRAY
        }
        // The channel id is fixed; on Android O and later the channel must already exist for the
        // notification to appear.
        val notificationBuilder = NotificationCompat.Builder(context, "com.synevik.sdk.ANDROID.customer").run {
            setContentTitle(notificationTitle)
            setContentText(message)
            setColor(hcColor)
            setSmallIcon(notificationsTheme.smallIcon)
            setLargeIcon(bitmap)
            setContentIntent(resultPendingIntent)
            setAutoCancel(true)
            setStyle(style)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)

            // Every notification from this receiver joins the same group.
            setGroup("key")

            if (badge > 0) {
                setNumber(badge)
            }

            // The lambda parameter shadows the outer resultPendingIntent, so the reply action
            // fires the reply service intent rather than the content intent.
            replyIntent?.let { resultPendingIntent ->
                val mRemoteInput = RemoteInput.Builder("HC_EXTRA_TEXT_REPLY")
                    .setLabel(
                        context.getString(R.string.hc_message_hint)
                    )
                    .build()

                val replyAction = NotificationCompat.Action.Builder(
                    R.drawable.ic_hc_send,
                    context.getString(R.string.hc_message_reply),
                    resultPendingIntent
                )
                    .addRemoteInput(mRemoteInput)
                    .build()

                addAction(replyAction)
            }
            this
        }
        return notificationBuilder
    }

    private val notificationsTheme: HCNotificationsTheme
        get() = theme.notifications

    /**
     * If the preference is missing or parsing fails, the default theme is returned, and the
     * exception is swallowed.
     */
    private fun loadTheme(context: Context): HCTheme {
        val sp = context.getSharedPreferences("hc.sdk.settings", Context.MODE_PRIVATE)
        val jsonOptions = sp.getString("options_data", null)

        var theme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

        try {
            val gson = GsonBuilder()
                .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                .create()
            // With a null jsonOptions, Gson returns null and the default theme stays.
            val options = gson.fromJson(jsonOptions, HCOptions::class.java)

            options?.theme?.let {
                theme = it
            }
        } catch (e: Exception) {
            //no-op
        }

        return theme
    }

    /**
     * The no-argument constructor leaves message null. The secondary constructor builds a
     * MessagingStyle message from the push payload.
     */
    class NotificationMessage() {
        var message: NotificationCompat.MessagingStyle.Message? = null
            private set

        constructor(
            context: Context,
            pushDataModel: HCPushDataModel,
            bitmap: Bitmap?
        ) : this() {
            val custom = formatMessageText(
                context,
                MessagePart.Text(pushDataModel.text ?: "")
            )

            val message = custom
            // The timestamp is the moment of receipt on the device, not a time taken from the
            // payload.
            val timeStamp = System.currentTimeMillis()

            // The key concatenates name, avatar URL and colour, so messages matching on all three
            // are treated as the same person.
            val person = Person.Builder()
                .setName(pushDataModel.authorName)
                .setIcon(bitmap?.let { IconCompat.createWithBitmap(it) })
                .setKey(pushDataModel.authorName + pushDataModel.avatarUrl + pushDataModel.avatarColor)
                .build()
            this.message = NotificationCompat.MessagingStyle.Message(message, timeStamp, person)
        }
    }

    companion object {
        /**
         * Keyed by notification id and kept for the life of the process. getMessageCache returns
         * this same mutable instance, so changes made through it affect later notifications.
         */
        private val messageCache = SparseArray<ArrayList<NotificationMessage>>()

        fun getMessageCache(): SparseArray<ArrayList<NotificationMessage>> {
            return messageCache
        }
    }
}
