/*
 * Drives the app end to end under Robolectric against the in-process stub server. Each test signs
 * in an account through the AppRun helpers, then starts or follows screens and acts on their
 * views. It then waits until the server's recorded state or the screen shows the result. Each test
 * uses its own phone number, so its account stays apart from the others on the shared server. Some
 * direct backend calls are wrapped in synchronized(AppRun.backend), because the app reaches the
 * same backend from its background calls.
 */
package com.gallerix.customer

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gallerix.customer.chat.model.dto.ChatDto
import com.gallerix.customer.chat.model.dto.MessageDto
import com.gallerix.customer.chat.model.dto.UserChatDto
import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.model.push_notifications.*
import com.gallerix.customer.ui.BlockedUserActivity
import com.gallerix.customer.ui.ChatActivity
import com.gallerix.customer.ui.ComplaintDetailsActivity
import com.gallerix.customer.ui.ConfirmOrderDoneActivity
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.OrderDetailsActivity
import com.gallerix.customer.ui.ProfySplashActivity
import com.gallerix.customer.ui.ReviewActivity
import com.gallerix.customer.ui.SupportActivity
import com.onesignal.OneSignal
import com.synevik.library.core.SyneVik
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

/** Support complaints, the chat with a tasker over the chat socket, and an order-status push. */
@RunWith(RobolectricTestRunner::class)
class ChatSupportTest {

    /**
     * Read on each use, because Robolectric gives each test a fresh application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Creates the order under the backend lock and digs its id out of the response's order map.
     */
    private fun newOrder(account: Backend.Account) =
        (synchronized(AppRun.backend) { AppRun.backend.createOrder(account) }["order"] as Map<*, *>)["id"] as Int

    /**
     * Shadow of the system notification manager, used to read what the app has posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Shows one push through [show]; the screen that tapping its notification opens. */
    private fun tapOnPush(show: () -> Unit): Activity {
        // Clearing first makes the count below see only this push. Without it, the previous call's
        // notification would make the count 2 and the wait would fail.
        NotificationDisplayHelper.hideAllNotifications(app)
        show()
        assertTrue(AppRun.waitFor { notifications.allNotifications.size == 1 })
        // Starts the intent saved in the notification's PendingIntent, which is the screen a tap
        // would open.
        return AppRun.start(shadowOf(notifications.allNotifications.single().contentIntent).savedIntent)
    }

    @Test
    fun complaintFromSupportScreenReachesTheServer() {
        val account = signIn("+995551100001")
        val support = AppRun.start(SupportActivity.createInstance(app, ComplaintType.BLOCKED)) as SupportActivity
        // Waits for the reasons to load from the server before tapping the first one.
        AppRun.waitFor { support.binding.rvComplaints.childCount > 0 }
        support.binding.rvComplaints.getChildAt(0).performClick()
        val details = AppRun.follow(support) as ComplaintDetailsActivity
        details.binding.etMessage.setText("Please look again")
        details.binding.btnSend.performClick()

        // The complaint goes out in the background, so the test waits for the server to record one
        // for this account before reading it.
        assertTrue(AppRun.waitFor { AppRun.backend.complaints.any { it.ownerId == account.id } })
        val complaint = AppRun.backend.complaints.single { it.ownerId == account.id }
        assertEquals(1, complaint.reasonId)
        assertEquals("BLOCKED", complaint.screen)
        assertEquals("Please look again", complaint.content)
        // The message must also arrive in the account's support chat, whose key is support-
        // followed by the account id.
        assertTrue(AppRun.waitFor { "Please look again" in AppRun.backend.chats.getValue("support-${account.id}").messages.last().content })
    }

    @Test
    fun blankComplaintIsNotSent() {
        val account = signIn("+995551100004")
        // A reason built in the test. The details screen starts straight from its intent, without
        // going through the support list.
        val reason = Complaint().apply { id = 4; name = "The tasker is late"; isReportable = true }
        val details = AppRun.start(ComplaintDetailsActivity.createIntent(app, null, ComplaintType.ORDER_ACTIVE, reason)) as ComplaintDetailsActivity
        // Whitespace only, so the message is blank.
        details.binding.etMessage.setText("   ")
        details.binding.btnSend.performClick()
        AppRun.settle()

        // Nothing from this account reached the server.
        assertTrue(AppRun.backend.complaints.none { it.ownerId == account.id })
        // the error dialog asks for a message instead
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** The chat screen that tapping [button] on [from] opens, which must be the order's [chat]. */
    private fun chatFrom(from: Activity, button: Int, chat: String): ChatActivity {
        from.findViewById<View>(button).performClick()
        AppRun.settle()
        // The chat_id extra shows that the button opened this order's chat and not some other
        // chat.
        return (AppRun.follow(from) as ChatActivity).also { assertEquals(chat, it.intent.getStringExtra("chat_id")) }
    }

    @Test
    fun chatMessageGoesToTheServerAndTheTaskersReplyShows() {
        val (account, order) = orderFor("+995551100002")
        attachFirstTasker(account, order)
        AppRun.backend.operatorSetStatus(order, "TRANSPORTATION")
        // chatId!! fails the test at once if the server gave the order no chat.
        val chat = AppRun.backend.chats.getValue(AppRun.backend.orders.getValue(order).chatId!!)
        // the signed-in session connects the chat, which the orders list, details and tracking open
        val main = AppRun.launch() as MainActivity
        // The chat socket must be connected before the chat opens, or the message sent below has
        // no connection to go out on.
        assertTrue(AppRun.waitFor { main.presenter.chatManager.isConnected })
        main.findViewById<View>(R.id.nav_item_orders_list).performClick()
        // findViewById returns null until the orders list has drawn the chat button.
        assertTrue(AppRun.waitFor { main.findViewById<View>(R.id.fabChat) != null })
        val screen = chatFrom(main, R.id.fabChat, chat.id)

        screen.binding.etMsg.setText("When do you come?")
        screen.binding.btnSend.performClick()
        // The server's copy of the chat must hold the text under this account's id.
        assertTrue(AppRun.waitFor { chat.messages.any { it.userId == account.id && it.content == "When do you come?" } })

        // The reply is added on the server side, and the test waits until the open chat screen
        // draws it.
        AppRun.backend.operatorSendMessage(chat.id, "At ten")
        assertTrue(AppRun.waitFor { "At ten" in AppRun.visibleTexts(screen) })

        // back from the chat is the order's details; the order's row is its tracking
        screen.onBackPressedDispatcher.onBackPressed()
        // Following from the chat after back leads to the order's details screen.
        val details = AppRun.follow(screen)
        assertTrue(AppRun.waitFor { details.findViewById<View>(R.id.fabChat)?.visibility == View.VISIBLE })
        chatFrom(details, R.id.fabChat, chat.id)
        // The main activity is still alive under the others, so its orders list can be tapped
        // directly.
        tap(main.window.decorView, "Order #$order")
        val tracking = AppRun.follow(main)
        // The tasker's name appearing shows that the tracking screen has loaded the order.
        assertTrue(AppRun.waitFor { "Nino B." in AppRun.visibleTexts(tracking) })
        chatFrom(tracking, R.id.fabChat, chat.id)
    }

    @Test
    fun orderStatusPushShowsANotificationThatOpensTheOrder() {
        val account = signIn("+995551100003")
        val orderId = synchronized(AppRun.backend) { AppRun.backend.createOrder(account) }
            .let { (it["order"] as Map<*, *>)["id"] as Int }
        // The notification is posted directly through the helper, without going through a push
        // service.
        NotificationDisplayHelper.showOrderStatusChangedNotification(app, "Order", "The tasker is on the way",
            OrderStatusPushNotification(OrderStatusPushNotification.Order(orderId, "TRANSPORTATION")))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is looked up by its tag and the order id, so each order has its own
        // notification.
        assertTrue(AppRun.waitFor { manager.getNotification("ORDER_STATUS_CHANGED", orderId) != null })
        val tap: Intent = shadowOf(manager.getNotification("ORDER_STATUS_CHANGED", orderId).contentIntent).savedIntent
        val opened = AppRun.start(tap)
        assertTrue(opened is OrderDetailsActivity)
        // -1 is the default, so a missing extra fails here instead of passing as some order.
        assertEquals(orderId, opened.intent.getIntExtra("order_id", -1))
    }

    @Test
    fun eachPushKindShowsANotificationThatOpensItsScreen() {
        val account = signIn("+995551110005")
        val order = newOrder(account)
        val tasker = UserChatDto(1, "Nino", "B.", null, null)
        val message = MessageDto("m-h11", "chat-h11-push", "TEXT", "Hi", tasker)
        val chat = ChatDto("chat-h11-push", "Nino B.", message, 1)
        // The chat is stored on the server so that the chat screen a chat push opens can load it.
        synchronized(AppRun.backend) { AppRun.backend.chats[chat.id] = Backend.Chat(chat.id, account.id, "Nino B.", 1, order) }
        // These four pushes must each open the details of this same order.
        val orderScreens = listOf<(Context) -> Unit>(
            { NotificationDisplayHelper.showTaskNeedApproveNotification(it, "T", "B", TaskNeedApproveNotificationModel(TaskNeedApproveNotification(order))) },
            { NotificationDisplayHelper.showTaskAddedByTaskerNotification(it, "T", "B", TaskAddedByTaskerNotificationModel(
                arrayListOf(TaskAddedByTaskerNotification(1, order, 1, 10f, ServiceModelForNotification())))) },
            { NotificationDisplayHelper.showOrderCancelledToCustomerNotification(it, "T", "B", OrderCancelledToCustomerNotification(order, tasker)) },
            { NotificationDisplayHelper.showOrderCancelledByAdminToCustomerNotification(it, "T", "B", OrderCancelledByAdminToCustomerNotification(order)) },
        )
        orderScreens.forEach { show ->
            val opened = tapOnPush { show(app) }
            assertEquals(OrderDetailsActivity::class.java, opened.javaClass)
            assertEquals(order, opened.intent.getIntExtra("order_id", -1))
        }
        // Each remaining push is paired with the screen its tap must open. A status push for
        // WAITING_CONFIRMATION opens the confirm screen, not the details.
        val expected = listOf<Pair<() -> Unit, Class<*>>>(
            { NotificationDisplayHelper.showOrderStatusChangedNotification(app, "T", "B",
                OrderStatusPushNotification(OrderStatusPushNotification.Order(order, "WAITING_CONFIRMATION"))) } to ConfirmOrderDoneActivity::class.java,
            { NotificationDisplayHelper.showWarrantyEndNotConfirmedOrderNotification(app, "T", "B", WarrantyEndNotConfirmedOrderNotification(order)) } to ReviewActivity::class.java,
            { NotificationDisplayHelper.showNewMessageNotification(app, "T", "B", NewChatMessage(order, chat, message)) } to ChatActivity::class.java,
            { NotificationDisplayHelper.showSupportAnswerNotification(app, "T", "B", NewChatMessage(null, chat, message)) } to ChatActivity::class.java,
            { NotificationDisplayHelper.showOrderRefundByAdminNotification(app, "T", "B", OrderRefundByAdminNotification(order)) } to MainActivity::class.java,
            { NotificationDisplayHelper.showCustomerBlockedNotification(app, "T", "B") } to ProfySplashActivity::class.java,
            { NotificationDisplayHelper.showCustomerUnblockedNotification(app, "T", "B") } to ProfySplashActivity::class.java,
            { NotificationDisplayHelper.showReferralProgramCompletedNotification(app, "T", "B") } to ProfySplashActivity::class.java,
            { NotificationDisplayHelper.showDefaultNotification(app, "T", "B") } to ProfySplashActivity::class.java,
        )
        // tapOnPush clears the earlier notifications each time, so the kinds are checked one after
        // another.
        expected.forEach { (show, screen) -> assertEquals(screen, tapOnPush(show).javaClass) }
    }

    @Test
    fun pushTokenIsRegisteredWithTheServerOnce() {
        val account = signIn("+995551110006")
        AppRun.launch()
        // The token the OneSignal SDK reports on this device.
        val token = OneSignal.User.pushSubscription.token
        // The app marks the token as sent only after the call. After that, the stored token must
        // match the SDK's, and the server must list it among the account's devices.
        assertTrue(AppRun.waitFor { Preferences(app).isPushTokenSent })
        assertEquals(Preferences(app).pushToken, token)
        assertTrue(token in account.devices)
    }

    @Test
    fun helpInTheProfileHandsTheCustomerToTheHelpDeskAndReportsItsAnswer() {
        signIn("+995551110007")
        val main = AppRun.launch() as MainActivity
        main.findViewById<View>(R.id.nav_item_more).performClick()
        AppRun.settle()
        // Help only shows after the More tab has been opened and settled.
        main.findViewById<View>(R.id.itemHelp).performClick()
        // the app hands the customer over, and shows what the help desk reports back
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == SyneVik.CHAT_UNAVAILABLE })
        // The user handed over carries Client as its company.
        assertEquals("Client", SyneVik.user?.company)
    }

    /** The alert the screen shows, once it shows. */
    private fun alert(): AlertDialog {
        // Waits for an AlertDialog that is actually showing, because the screen raises it only
        // after its server call returns.
        assertTrue(AppRun.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun sessionGuardReactsToBlockingAnotherDeviceAndAMissingOrder() {
        // an order the server doesn't know: the alert leads back home
        val account = signIn("+995551110008")
        // An order id the stub server has not handed out, as the comment above says.
        val missing = AppRun.start(ConfirmOrderDoneActivity.createIntent(app, 987654))
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        // OK on that alert leads to the main screen.
        assertEquals(MainActivity::class.java, AppRun.follow(missing).javaClass)

        // another device signs in with the same number: this one is told, and OK signs it out
        val order = newOrder(account)
        // Signing in with the same phone again on the server, using the code the stub keeps for
        // that session, acts as the second device.
        synchronized(AppRun.backend) { AppRun.backend.signIn(account.phone!!)["session"] as String }
            .let { s -> synchronized(AppRun.backend) { AppRun.backend.login(s, AppRun.backend.sessions.getValue(s).code) } }
        // This screen's server call, made with this device's token, is what brings up the alert.
        AppRun.start(ConfirmOrderDoneActivity.createIntent(app, order))
        val otherDevice = alert()
        assertTrue(Preferences(app).otherDeviceSignedIn)
        otherDevice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out runs after the click, so the test waits until both the token and the flag are
        // cleared.
        assertTrue(AppRun.waitFor { Preferences(app).token.isEmpty() && !Preferences(app).otherDeviceSignedIn })

        // the account blocked on the server: the next call sends the customer to the blocked screen
        val blocked = signIn("+995551110009")
        // The account is blocked on the server only. The device learns of it from the next call's
        // answer.
        AppRun.backend.setAccountStatus(blocked.phone!!, "BLOCKED")
        val screen = AppRun.start(ConfirmOrderDoneActivity.createIntent(app, newOrder(blocked)))
        assertTrue(AppRun.waitFor { Preferences(app).loginStatus == "BLOCKED" })
        // Following from the screen leads to the blocked screen.
        assertEquals(BlockedUserActivity::class.java, AppRun.follow(screen).javaClass)
    }
}
