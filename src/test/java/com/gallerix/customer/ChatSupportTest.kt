package com.gallerix.customer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.model.push_notifications.OrderStatusPushNotification
import com.gallerix.customer.ui.ChatActivity
import com.gallerix.customer.ui.ComplaintDetailsActivity
import com.gallerix.customer.ui.OrderDetailsActivity
import com.gallerix.customer.ui.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Backend

/** Support complaints, the chat with a tasker over the chat socket, and an order-status push. */
@RunWith(RobolectricTestRunner::class)
class ChatSupportTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in, active customer; their server-side account. */
    private fun signIn(phone: String): Backend.Account {
        val token = AppRun.newAccount(phone)
        Preferences(app).apply { this.token = token; loginStatus = "ACTIVE"; appScreenFlow = AppScreenFlow.ACTIVE }
        return AppRun.backend.accounts.values.first { it.phone == phone }
    }

    @Test
    fun complaintFromSupportScreenReachesTheServer() {
        val account = signIn("+995551100001")
        val support = AppRun.start(SupportActivity.createInstance(app, ComplaintType.BLOCKED)) as SupportActivity
        AppRun.waitFor { support.binding.rvComplaints.childCount > 0 }
        support.binding.rvComplaints.getChildAt(0).performClick()
        val details = AppRun.follow(support) as ComplaintDetailsActivity
        details.binding.etMessage.setText("Please look again")
        details.binding.btnSend.performClick()

        assertTrue(AppRun.waitFor { AppRun.backend.complaints.any { it.ownerId == account.id } })
        val complaint = AppRun.backend.complaints.single { it.ownerId == account.id }
        assertEquals(1, complaint.reasonId)
        assertEquals("BLOCKED", complaint.screen)
        assertEquals("Please look again", complaint.content)
        assertTrue(AppRun.waitFor { "Please look again" in AppRun.backend.chats.getValue("support-${account.id}").messages.last().content })
    }

    @Test
    fun blankComplaintIsNotSent() {
        val account = signIn("+995551100004")
        val reason = Complaint().apply { id = 4; name = "The tasker is late"; isReportable = true }
        val details = AppRun.start(ComplaintDetailsActivity.createIntent(app, null, ComplaintType.ORDER_ACTIVE, reason)) as ComplaintDetailsActivity
        details.binding.etMessage.setText("   ")
        details.binding.btnSend.performClick()
        AppRun.settle()

        assertTrue(AppRun.backend.complaints.none { it.ownerId == account.id })
        // the error dialog asks for a message instead
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun chatMessageGoesToTheServerAndTheTaskersReplyShows() {
        val account = signIn("+995551100002")
        val chat = Backend.Chat("chat-h11", account.id, "Nino B.", 1, null)
        synchronized(AppRun.backend) { AppRun.backend.chats[chat.id] = chat }
        val screen = AppRun.start(ChatActivity.createIntent(app, chat.id, "Nino B.", null)) as ChatActivity

        screen.binding.etMsg.setText("When do you come?")
        screen.binding.btnSend.performClick()
        assertTrue(AppRun.waitFor { chat.messages.any { it.userId == account.id && it.content == "When do you come?" } })

        AppRun.backend.operatorSendMessage(chat.id, "At ten")
        assertTrue(AppRun.waitFor { "At ten" in AppRun.visibleTexts(screen) })
    }

    @Test
    fun orderStatusPushShowsANotificationThatOpensTheOrder() {
        val account = signIn("+995551100003")
        val orderId = synchronized(AppRun.backend) { AppRun.backend.createOrder(account) }
            .let { (it["order"] as Map<*, *>)["id"] as Int }
        NotificationDisplayHelper.showOrderStatusChangedNotification(app, "Order", "The tasker is on the way",
            OrderStatusPushNotification(OrderStatusPushNotification.Order(orderId, "TRANSPORTATION")))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(AppRun.waitFor { manager.getNotification("ORDER_STATUS_CHANGED", orderId) != null })
        val tap: Intent = shadowOf(manager.getNotification("ORDER_STATUS_CHANGED", orderId).contentIntent).savedIntent
        val opened = AppRun.start(tap)
        assertTrue(opened is OrderDetailsActivity)
        assertEquals(orderId, opened.intent.getIntExtra("order_id", -1))
    }
}
