/*
 * Posts and removes the app's system notifications for the push message kinds it receives. Each
 * public show method picks a target activity and wraps it in a PendingIntent. It fills a
 * NotificationCompat.Builder through setDefaultSettings and passes the built Notification to
 * showNotification, which registers the channel on Android 8.0 and later before posting under a
 * tag and an id. A notification is identified by that tag and id pair, so each hide method cancels
 * with the same tag and the same id rule its show method used: an order id, a hashed message id or
 * a fixed 0. Three order notifications first fetch the sender avatar through an RxJava Single and
 * post only once it arrives.
 */
package com.gallerix.customer.cloud_messages

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.gallerix.customer.R
import com.gallerix.customer.model.push_notifications.NewChatMessage
import com.gallerix.customer.model.push_notifications.OrderCancelledByAdminToCustomerNotification
import com.gallerix.customer.model.push_notifications.OrderCancelledToCustomerNotification
import com.gallerix.customer.model.push_notifications.OrderRefundByAdminNotification
import com.gallerix.customer.model.push_notifications.OrderStatusPushNotification
import com.gallerix.customer.model.push_notifications.TaskAddedByTaskerNotificationModel
import com.gallerix.customer.model.push_notifications.TaskNeedApproveNotificationModel
import com.gallerix.customer.model.push_notifications.WarrantyEndNotConfirmedOrderNotification
import com.gallerix.customer.ui.ChatActivity
import com.gallerix.customer.ui.ConfirmOrderDoneActivity
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.OrderDetailsActivity
import com.gallerix.customer.ui.ProfySplashActivity
import com.gallerix.customer.ui.ReviewActivity
import com.gallerix.customer.utils.ImageHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.URL
import java.util.UUID

/**
 * Holds no mutable state: every method reaches the system NotificationManager through the Context
 * it is given, so calls may come in any order, and cancelling a notification that is not showing
 * has no effect.
 */
object NotificationDisplayHelper {

    /**
     * Each constant is passed as both the channel id and the channel name, and the name is what
     * users see in the system settings. Changing a value creates a new channel on Android 8.0 and
     * later, while the old channel and its user settings stay registered.
     */
    private const val DEFAULT_CHANNEL_NAME = "Main"
    private const val ORDERS_CHANNEL_NAME = "Orders"
    private const val CHAT_CHANNEL_NAME = "Chat"

    /**
     * cancelAll removes every notification this app has posted, whatever its tag or id, including
     * those posted under random ids that no other method here can address.
     */
    fun hideAllNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }


    /**
     * The context is nullable here; with null, nothing is built or posted.
     */
    fun showOrderStatusChangedNotification(context: Context?,
                                           title: String,
                                           body: String,
                                           payload: OrderStatusPushNotification) {

        // A payload without an order falls back to -1, which then serves as both request code and
        // notification id, so all such notifications share one slot.
        val orderId = payload.order?.id ?: -1

        if(context != null) {

            // The order id as request code keeps each order's PendingIntent apart, since intent
            // equality ignores extras. FLAG_UPDATE_CURRENT refreshes the extras of an existing
            // one for the same order. FLAG_IMMUTABLE is required when targeting Android 12 or later.
            val pendingIntent = PendingIntent.getActivity(context, orderId,
                    if(payload.order?.status == "WAITING_CONFIRMATION"){
                        // An order whose status is WAITING_CONFIRMATION opens
                        // ConfirmOrderDoneActivity; any other status, or a missing order, opens
                        // OrderDetailsActivity.
                        ConfirmOrderDoneActivity.createIntent(context, orderId)
                    }else{
                        OrderDetailsActivity.createIntent(context, orderId, false)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // The notification is built and posted inside doOnSuccess, so it appears only when the
            // avatar Single emits, which can be after this method has returned. loadAvatar turns a
            // failed image load into a placeholder bitmap, so the onError handler below sees only
            // exceptions raised along the chain itself. A missing avatar URL is passed on as an
            // empty string.
            loadAvatar(context, payload.user?.avatar ?: "")
                    .map { avatarBitmap -> ImageHelper.getCircularBitmap(avatarBitmap) }
                    .doOnSuccess { bitmap ->

                        val notification = setDefaultSettings(
                                NotificationCompat.Builder(context, ORDERS_CHANNEL_NAME),
                                context,
                                title,
                                body)
                                .setLargeIcon(bitmap)
                                .setContentIntent(pendingIntent)
                                .build()

                        // Using the order id as notification id means a later status change for
                        // the same order replaces this entry, and
                        // hideOrderStatusChangedNotification removes it with that id and tag.
                        showNotification(context,
                                orderId,
                                ORDERS_CHANNEL_NAME,
                                ORDERS_CHANNEL_NAME,
                                "ORDER_STATUS_CHANGED",
                                notification)
                    }.subscribeBy(
                            onError = { it.printStackTrace() }
                    )

        }
    }



    /**
     * The tag has to match showOrderStatusChangedNotification exactly; only the tag separates this
     * entry from the cancellation, refund and warranty notifications, which also use the order id
     * as their id.
     */
    fun hideOrderStatusChangedNotification(context: Context, orderId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel("ORDER_STATUS_CHANGED", orderId)
    }


    fun showTaskNeedApproveNotification(context: Context,
                                           title: String,
                                           body: String,
                                           payload: TaskNeedApproveNotificationModel) {

            // Built directly with only an "order_id" extra instead of through
            // OrderDetailsActivity.createIntent; a missing model gives -1 for both the extra and
            // the request code.
            val intent = Intent(context, OrderDetailsActivity::class.java)
                .putExtra("order_id", payload.model?.orderId ?: -1)

            val pendingIntent = PendingIntent.getActivity(context, payload.model?.orderId ?: -1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notification = setDefaultSettings(
                    NotificationCompat.Builder(context, ORDERS_CHANNEL_NAME),
                    context,
                    title,
                    body)
                    .setContentIntent(pendingIntent)
                    .build()

            // A random id means repeated approval requests stack as separate entries, and because
            // the id is not kept, they cannot be cancelled one by one.
            showNotification(context, getRandomNotificationId(),
                    ORDERS_CHANNEL_NAME,
                    ORDERS_CHANNEL_NAME,
                    "TASK_NEED_APPROVE",
                    notification)
    }

    fun showTaskAddedByTaskerNotification(context: Context,
                                        title: String,
                                        body: String,
                                        payload: TaskAddedByTaskerNotificationModel) {

        // Only the first task item decides which order opens; with an empty list, the order id
        // falls back to -1. The title and text shown come from string resources.
        val taskItem = payload.model.firstOrNull()

        val pendingIntent = PendingIntent.getActivity(context, taskItem?.orderId ?: -1,
                OrderDetailsActivity.createIntent(context, taskItem?.orderId ?: -1, false),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, ORDERS_CHANNEL_NAME),
                context,
                context.getString(R.string.task_added_by_tasker_title),
                context.getString(R.string.task_added_by_tasker_body))
                .setContentIntent(pendingIntent)
                .build()

        // Random id again, so each added task produces its own entry.
        showNotification(context,
                getRandomNotificationId(),
                ORDERS_CHANNEL_NAME,
                ORDERS_CHANNEL_NAME,
                "TASK_ADDED_BY_TASKER",
                notification)
    }



    fun showNewMessageNotification(context: Context,
                                   title: String,
                                   body: String,
                                   payload: NewChatMessage) {

            // The order id goes only into the chat intent. The PendingIntent is keyed by the chat
            // id hash, so messages of one chat share it, while the notification id is the message
            // id hash, so each message gets its own entry.
            val orderId = payload.orderId ?: -1
            val chatId =  payload.chat?.id ?: ""
            val messageId = payload.message?.id ?: ""
            val contacterName = "${payload.message?.user?.firstName} ${payload.message?.user?.lastName}"
            val avatar = payload.message?.user?.avatar

            val pendingIntent = PendingIntent.getActivity(context, chatId.hashCode(),
                    ChatActivity.createIntent(context, orderId, chatId, contacterName, avatar),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notification = setDefaultSettings(
                    NotificationCompat.Builder(context, CHAT_CHANNEL_NAME),
                    context,
                    title,
                    body)
                    .setContentIntent(pendingIntent)
                    .build()

            // Hashing the message id lets hideNewMessageNotifications rebuild the same id from the
            // message id strings; two different ids with equal hashes would share one slot and
            // replace each other.
            showNotification(context,
                    messageId.hashCode(),
                    CHAT_CHANNEL_NAME,
                    CHAT_CHANNEL_NAME,
                    "NEW_CHAT_MESSAGE",
                    notification)
    }


    /**
     * Each id is hashed exactly as in showNewMessageNotification and cancelled under the same tag.
     * Ids that were never shown cancel nothing, and an empty list does nothing.
     */
    fun hideNewMessageNotifications(context: Context, messageIds: List<String>) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (item in messageIds) {
            notificationManager.cancel(
              "NEW_CHAT_MESSAGE",
              item.hashCode())
        }
    }



    fun showReferralProgramCompletedNotification(context: Context,
                                                 title: String,
                                                 body: String) {

        // Request code 0 with a plain ProfySplashActivity intent is also used by the blocked,
        // unblocked and default notifications, so they all resolve to one PendingIntent. None of
        // these intents carries extras, so each still opens the same screen.
        val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent(context, ProfySplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                context,
                title,
                body)
                .setContentIntent(pendingIntent)
                .build()

        // A random id lets every completion notice stack separately.
        showNotification(context,
                getRandomNotificationId(),
                DEFAULT_CHANNEL_NAME,
                DEFAULT_CHANNEL_NAME,
                "REFERRAL_CUSTOMER_PROGRAM_COMPLETED",
                notification)
    }




    fun showWarrantyEndNotConfirmedOrderNotification(context: Context,
                                                   title: String,
                                                   body: String,
                                                   payload: WarrantyEndNotConfirmedOrderNotification) {


            // A payload without an order id falls back to -1 for both the request code and the
            // notification id.
            val orderId = payload.orderId ?: -1

            // Opens ReviewActivity through createIntentForCreate. The order id is reused as the
            // notification id so that hideWarrantyEndNotConfirmedOrderNotification can cancel this
            // entry knowing only the order.
            val pendingIntent = PendingIntent.getActivity(context, orderId,
                    ReviewActivity.createIntentForCreate(context, orderId, true),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


            val notification = setDefaultSettings(
                      NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                      context,
                      title,
                      body)
                      .setContentIntent(pendingIntent)
                      .build()

            showNotification(context,
                      orderId,
                      DEFAULT_CHANNEL_NAME,
                      DEFAULT_CHANNEL_NAME,
                      "WARRANTY_END_NOT_CONFIRMED_ORDER",
                      notification)

    }



    /**
     * Mirrors the tag and order id used by showWarrantyEndNotConfirmedOrderNotification.
     */
    fun hideWarrantyEndNotConfirmedOrderNotification(context: Context, orderId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "WARRANTY_END_NOT_CONFIRMED_ORDER",
                orderId)
    }



    /**
     * Follows the same steps as showNewMessageNotification, but uses the ChatActivity.createIntent
     * overload without an order id and posts under the SUPPORT_ANSWER tag. Because the tag
     * differs, a support entry and a chat entry with the same message id hash do not replace each
     * other.
     */
    fun showSupportAnswerNotification(context: Context,
                                      title: String,
                                      body: String,
                                      payload: NewChatMessage
    ) {
        val chatId =  payload.chat?.id ?: ""
        val messageId = payload.message?.id ?: ""
        val contacterName = "${payload.message?.user?.firstName} ${payload.message?.user?.lastName}"
        val avatar = payload.message?.user?.avatar


        val pendingIntent = PendingIntent.getActivity(context, chatId.hashCode(),
                ChatActivity.createIntent(context, chatId, contacterName, avatar),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, CHAT_CHANNEL_NAME),
                context,
                title,
                body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context,
                messageId.hashCode(),
                CHAT_CHANNEL_NAME,
                CHAT_CHANNEL_NAME,
                "SUPPORT_ANSWER",
                notification)
    }


    /**
     * Hashes each id the same way as showSupportAnswerNotification and cancels only under the
     * SUPPORT_ANSWER tag, so chat message notifications are left alone.
     */
    fun hideSupportAnswerNotifications(context: Context, messageIds: List<String>) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (item in messageIds) {
            notificationManager.cancel(
                    "SUPPORT_ANSWER",
                    item.hashCode())
        }
    }



    /**
     * The fixed id 0 under CUSTOMER_BLOCKED means a new blocked notice replaces the previous one.
     * Since the tags differ, a blocked and an unblocked notice can be visible together, and each
     * hide method removes only its own.
     */
    fun showCustomerBlockedNotification(context: Context,
                                         title: String,
                                         body: String) {

        val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent(context, ProfySplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                context,
                title,
                body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context,
                0,
                DEFAULT_CHANNEL_NAME,
                DEFAULT_CHANNEL_NAME,
                "CUSTOMER_BLOCKED",
                notification)
    }


    /**
     * Uses the same fixed tag and id 0 as showCustomerBlockedNotification.
     */
    fun hideCustomerBlockedNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "CUSTOMER_BLOCKED",
                0)
    }

    /**
     * Mirrors showCustomerBlockedNotification under the CUSTOMER_UNBLOCKED tag; id 0 keeps at most
     * one unblocked notice at a time.
     */
    fun showCustomerUnblockedNotification(context: Context,
                                        title: String,
                                        body: String) {

        val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent(context, ProfySplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                context,
                title,
                body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context,
                0,
                DEFAULT_CHANNEL_NAME,
                DEFAULT_CHANNEL_NAME,
                "CUSTOMER_UNBLOCKED",
                notification)
    }


    /**
     * Uses the same fixed tag and id 0 as showCustomerUnblockedNotification.
     */
    fun hideCustomerUnblockedNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "CUSTOMER_UNBLOCKED",
                0)
    }




    fun showOrderRefundByAdminNotification(context: Context,
                                       title: String,
                                       body: String,
                                       payload: OrderRefundByAdminNotification) {
        // The order id serves only as the notification id here. A tap opens MainActivity through a
        // PendingIntent with request code 0, not the refunded order itself.
        val orderId = payload.orderId ?: -1

        val pendingIntent = PendingIntent.getActivity(context, 0,
                MainActivity.createIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = setDefaultSettings(
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                context,
                title,
                body)
                .setContentIntent(pendingIntent)
                .build()

        showNotification(context,
                orderId,
                DEFAULT_CHANNEL_NAME,
                DEFAULT_CHANNEL_NAME,
                "ORDER_REFUND_BY_ADMIN",
                notification)
    }


    /**
     * Removes the refund entry posted for this order id under the ORDER_REFUND_BY_ADMIN tag.
     */
    fun hideOrderRefundByAdminNotification(context: Context, orderId: Int){
        val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "ORDER_REFUND_BY_ADMIN",
                orderId)
    }


    /**
     * Follows the avatar-first flow of showOrderStatusChangedNotification but always opens
     * OrderDetailsActivity. It posts under its own tag, so a cancellation notice appears beside a
     * status notice for the same order rather than replacing it.
     */
    fun showOrderCancelledToCustomerNotification(context: Context,
                                                  title: String,
                                                  body: String,
                                                  payload: OrderCancelledToCustomerNotification) {

        val orderId = payload.orderId ?: -1

        val pendingIntent = PendingIntent.getActivity(context, orderId,
                OrderDetailsActivity.createIntent(context, orderId, false),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        loadAvatar(context, payload.user?.avatar ?: "")
                .map { avatarBitmap -> ImageHelper.getCircularBitmap(avatarBitmap) }
                .doOnSuccess { bitmap ->

                    val notification = setDefaultSettings(
                            NotificationCompat.Builder(context, ORDERS_CHANNEL_NAME),
                            context,
                            title,
                            body)
                            .setLargeIcon(bitmap)
                            .setContentIntent(pendingIntent)
                            .build()

                    showNotification(context,
                            orderId,
                            ORDERS_CHANNEL_NAME,
                            ORDERS_CHANNEL_NAME,
                            "ORDER_CANCELLED_TO_CUSTOMER",
                            notification)
                }.subscribeBy(
                  onError = { it.printStackTrace() }
                )
    }


    /**
     * Tag and order id must match showOrderCancelledToCustomerNotification for the cancel to take
     * effect.
     */
    fun hideOrderCancelledToCustomerNotification(context: Context, orderId: Int){
        val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "ORDER_CANCELLED_TO_CUSTOMER",
                orderId)
    }



    /**
     * Same steps as showOrderCancelledToCustomerNotification; only the
     * ORDER_CANCELLED_BY_ADMIN_TO_CUSTOMER tag keeps the two cancellation notices for one order
     * apart.
     */
    fun showOrderCancelledByAdminToCustomerNotification(context: Context,
                                                        title: String,
                                                        body: String,
                                                        payload: OrderCancelledByAdminToCustomerNotification) {
        val orderId = payload.orderId ?: -1

        val pendingIntent = PendingIntent.getActivity(context, orderId,
                OrderDetailsActivity.createIntent(context, orderId, false),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        loadAvatar(context, payload.user?.avatar ?: "")
                .map { avatarBitmap -> ImageHelper.getCircularBitmap(avatarBitmap) }
                .doOnSuccess { bitmap ->
                    val notification = setDefaultSettings(
                            NotificationCompat.Builder(context, ORDERS_CHANNEL_NAME),
                            context,
                            title,
                            body)
                            .setLargeIcon(bitmap)
                            .setContentIntent(pendingIntent)
                            .build()

                    showNotification(context,
                            orderId,
                            ORDERS_CHANNEL_NAME,
                            ORDERS_CHANNEL_NAME,
                            "ORDER_CANCELLED_BY_ADMIN_TO_CUSTOMER",
                            notification)
                }.subscribeBy(
                        onError = { it.printStackTrace() }
                )
    }


    /**
     * Removes only the admin cancellation entry for this order, leaving a customer cancellation
     * entry with the same id in place.
     */
    fun hideOrderCancelledByAdminToCustomerNotification(context: Context, orderId: Int){
        val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(
                "ORDER_CANCELLED_BY_ADMIN_TO_CUSTOMER",
                orderId)
    }




    @Throws(IOException::class)
    fun showDefaultNotification(context: Context?,
                                title: String,
                                body: String,
                                image: String? = null) {


                // With a null context, the method returns before building anything and throws
                // nothing.
                if (context == null) return
                val pendingIntent = PendingIntent.getActivity(context, 0,
                        Intent(context, ProfySplashActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // With an image URL, the bitmap is downloaded synchronously on the calling thread
                // before anything is posted. This branch must therefore not run on the main
                // thread, where Android rejects network access, and a failed download throws so
                // that no notification appears.
                if (image != null) {
                     if (context != null) {
                        val url = URL(image)
                        val connection = url.openConnection()
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        // use closes the stream even if decoding throws. decodeStream yields null
                        // for data it cannot decode, and that null is then passed on as the large
                        // icon.
                        val bitmap = input.use { BitmapFactory.decodeStream(it) }

                        val notification = setDefaultSettings(
                                NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                                context,
                                title,
                                body)
                                .setContentIntent(pendingIntent)
                                .setLargeIcon(bitmap)
                                .build()

                        // A random id means every default push appears as its own entry.
                        showNotification(context,
                                getRandomNotificationId(),
                                DEFAULT_CHANNEL_NAME,
                                DEFAULT_CHANNEL_NAME,
                                "DEFAULT",
                                notification)
                    }
                } else {
                      if (context != null) {
                        // Without an image, the notification is posted at once and has no large
                        // icon.
                        val notification = setDefaultSettings(
                                    NotificationCompat.Builder(context, DEFAULT_CHANNEL_NAME),
                                    context,
                                    title,
                                    body)
                                    .setContentIntent(pendingIntent)
                                    .build()

                        showNotification(context,
                                  getRandomNotificationId(),
                                  DEFAULT_CHANNEL_NAME,
                                  DEFAULT_CHANNEL_NAME,
                                  "DEFAULT",
                                  notification)
                    }
                }
    }





    // ====================== private  ============================================



    private fun showNotification(context: Context,
                                 notificationId: Int,
                                 channelId: String,
                                 channelName: String,
                                 notificationTag: String,
                                 notification: Notification
    ) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8.0 (API 26). On those versions a notification posted
        // to an unregistered channel is not shown, so the channel is ensured on every call before
        // notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager, channelId, channelName)
        }

        // Posting again with the same tag and id replaces the existing entry; the hide methods
        // cancel with that same pair.
        notificationManager.notify(notificationTag, notificationId, notification)
    }



    private fun createNotificationChannel(nm: NotificationManager, channelId: String, channelName:String) {
         // An existing channel under this id is reused; a new one is created with IMPORTANCE_HIGH
         // only the first time. Passing an existing channel back to createNotificationChannel does
         // not reset the importance or any other setting the user has changed.
         var notificationChannel = nm.getNotificationChannel(channelId)
         if (notificationChannel == null) {
             // default
             notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
         }
         nm.createNotificationChannel(notificationChannel)
    }




    /**
     * Wraps a one-shot Glide load in a Single: the image is scaled and center-cropped to 250 by
     * 250, and the result is emitted from onResourceReady. A failed load emits a placeholder
     * bitmap instead of an error, so load failures never reach a subscriber's onError.
     */
    private fun loadAvatar(context: Context, url: String): Single<Bitmap> {
        return Single.create { e: SingleEmitter<Bitmap> ->
                  Glide.with(context)
                           .asBitmap()
                           .load(url)
                           .apply(
                                   RequestOptions()
                                    .override(250, 250)
                                    .centerCrop()
                                    .error(R.drawable.ic_notification_avatar_placeholder)
                            )
                            .into(object : Target<Bitmap> {
                                     // Only onResourceReady and onLoadFailed act; the remaining
                                     // callbacks do nothing, since the Single needs just the final
                                     // bitmap.
                                     override fun onLoadCleared(placeholder: Drawable?) {
                                     }

                                     override fun getRequest(): Request? {
                                     return null
                                     }

                                     override fun setRequest(request: Request?) {

                                     }

                                     override fun onStop() {

                                     }

                                     override fun removeCallback(cb: SizeReadyCallback) {

                                     }

                                      override fun onDestroy() {

                                      }


                                       // The size callback is never invoked here. The load still
                                       // starts because override(250, 250) gives Glide a fixed
                                       // size up front; without that override, the request would
                                       // wait for a size that never comes.
                                       override fun getSize(cb: SizeReadyCallback) {

                                        }


                                         override fun onStart() {


                                          }

                                      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                          e.onSuccess(resource)

                                          }

                                      override fun onLoadStarted(placeholder: Drawable?) {

                                        }

                                      // The error drawable Glide passes in is not used; the
                                      // placeholder is decoded straight from the resource so that
                                      // it can be emitted as a Bitmap.
                                      override fun onLoadFailed(errorDrawable: Drawable?) {
                                     val bitmap =  BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_avatar_placeholder)
                                     e.onSuccess(bitmap)

                                              }

                                          })

          }
            
    }



    /**
     * Hashes a fresh random UUID string to an Int, so the id may be negative and two calls can
     * collide, though rarely. The id is not stored anywhere, so an entry posted with it can only
     * be removed by a tap, user dismissal or hideAllNotifications.
     */
    private fun getRandomNotificationId(): Int {
        return UUID.randomUUID().toString().hashCode()
    }




    /**
     * Applies the look and behavior shared by every notification here and returns the same builder
     * for further chaining. On Android 8.0 and later, the channel governs sound, lights and
     * importance, so setSound, setLights and setPriority only matter on older versions.
     * BigTextStyle shows the full body when the entry is expanded, while setContentText supplies
     * the collapsed single line.
     */
    private fun setDefaultSettings(builder: NotificationCompat.Builder,
                          context: Context,
                          title: String?,
                          body: String?): NotificationCompat.Builder {
        return builder
                .setSmallIcon(R.drawable.ic_notification_default)

                // Automatically dismiss the notification when it is touched.
                .setAutoCancel(true)

                // Set the Notification color
               .setColor(ContextCompat.getColor(context, R.color.green))

                // Supply the default notification sound
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                // Sets the flashing LED options
                .setLights(Color.BLUE, 1000, 1000)
                // visibility on the lock screen.
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)

                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
    }


}
