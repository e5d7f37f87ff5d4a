package com.gallerix.customer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.AddNewTaskActivity
import com.gallerix.customer.ui.ConfirmOrderDoneActivity
import com.gallerix.customer.ui.MainReviewActivity
import com.gallerix.customer.ui.OrderDetailsActivity
import com.gallerix.customer.ui.ReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Backend

/** An order once placed: its details and a task the tasker added, then completion and the review. */
@RunWith(RobolectricTestRunner::class)
class CheckoutAndAfterTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    /** A signed-in account with an order for a room cleaning at an address, as ordering leaves it. */
    private fun orderFor(phone: String): Pair<Backend.Account, Int> {
        val token = AppRun.newAccount(phone)
        Preferences(context).apply { this.token = token; loginStatus = "ACTIVE"; appScreenFlow = AppScreenFlow.ACTIVE }
        val account = backend.user(token)
        val order = backend.createOrder(account)["order"].let { (it as Map<*, *>)["id"] as Int }
        backend.createTask(account, order, Backend.TaskInput(101, 1, null, null, null))
        backend.setOrderAddress(account, order, Backend.Place("Home", "1 Rustaveli Ave", null, 41.7, 44.8))
        return account to order
    }

    /** Books tasker 1's first free time on the server. */
    private fun attachFirstTasker(account: Backend.Account, order: Int) {
        val (day, times) = backend.timetable(account, order, 1).entries.first { it.value.isNotEmpty() }
        backend.attachTasker(account, order, 1, day, times.first())
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { AppRun.settle() }

    /** The screen [from] opened. */
    private fun next(from: Activity) = AppRun.start(shadowOf(from).nextStartedActivity)

    @Test
    fun detailsShowTheStatusAndATaskTheTaskerAddedCanBeApproved() {
        val (account, order) = orderFor("+995558900003")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "IN_PROGRESS")
        val added = backend.operatorAddTask(order, 102, 1)

        val screen = AppRun.start(OrderDetailsActivity.createIntent(context, order, false))
        // the status line of an order under way offers its info
        assertTrue(AppRun.waitFor { screen.findViewById<TextView>(R.id.tvStatusText)?.text?.toString() == "Order info" })

        // the task the tasker added is put to the customer on its own screen
        val prompt = next(screen)
        assertEquals(AddNewTaskActivity::class.java, prompt.javaClass)
        click(prompt, R.id.btnAccept)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).tasks.first { it.id == added }.confirmed })
    }

    @Test
    fun aCompletedOrderIsConfirmedAndTheReviewIsStored() {
        val (account, order) = orderFor("+995558900004")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "IN_PROGRESS")
        backend.operatorComplete(order)

        val confirm = AppRun.start(ConfirmOrderDoneActivity.createIntent(context, order))
        click(confirm, R.id.btnConfirm)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).status == "COMPLETED" })
        AppRun.settle()
        val stars = next(confirm)
        assertEquals(MainReviewActivity::class.java, stars.javaClass)

        stars.findViewById<ViewGroup>(R.id.starsLayout1).getChildAt(4).performClick()
        AppRun.settle()
        val review = next(stars)
        assertEquals(ReviewActivity::class.java, review.javaClass)
        review.findViewById<TextView>(R.id.etReview).text = "Spotless, thank you"
        click(review, R.id.btnRate)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).review != null })
        val stored = backend.orders.getValue(order).review!!
        assertEquals(5, stored.rating)
        assertEquals("Spotless, thank you", stored.text)
    }
}
