/*
 * Drives the customer app's screens after an order is placed, under Robolectric against the stub
 * server. Each test creates an order with orderFor, moves it along with backend calls, opens a
 * screen from its intent, acts on its views and then checks the stored order or the screen that
 * opened next. Taps go through click, which settles the app after performClick, and next, which
 * starts whatever the previous screen launched. Waits go through AppRun.waitFor, whose Boolean is
 * asserted. Every assertion about the server reads the shared backend.orders map, and each test
 * uses a phone number of its own so the orders it finds are its own.
 */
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
import com.gallerix.customer.ui.OrderReceiptFragment
import com.gallerix.customer.ui.ReviewActivity
import com.gallerix.customer.ui.SelectTaskerActivity
import com.gallerix.customer.ui.TaskerLocationTrackingActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Getters, so each use reads the current application and AppRun's current backend rather than
     * a value captured when the test class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    /**
     * Returns performClick's Boolean, and settles the app after the tap so that the screen's
     * reaction has happened before the test reads anything.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { AppRun.settle() }

    /** The screen [from] opened. */
    private fun next(from: Activity) = AppRun.start(shadowOf(from).nextStartedActivity)

    /** An order under way whose tasker added a task; the order's and the task's ids. */
    private fun taskAddedByTasker(phone: String): Pair<Int, Int> {
        // The order gets a tasker and is moved to IN_PROGRESS before the task is added, so the
        // added task belongs to an order under way; the pair returned is (order id, new task id).
        val (account, order) = orderFor(phone)
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "IN_PROGRESS")
        return order to backend.operatorAddTask(order, 102, 1)
    }

    @Test
    fun detailsShowTheStatusAndATaskTheTaskerAddedCanBeApproved() {
        val (order, added) = taskAddedByTasker("+995558900003")

        // The false argument is passed as the other tests pass it when they open the details
        // screen.
        val screen = AppRun.start(OrderDetailsActivity.createIntent(context, order, false))
        // the status line of an order under way offers its info
        assertTrue(AppRun.waitFor { screen.findViewById<TextView>(R.id.tvStatusText)?.text?.toString() == "Order info" })

        // the task the tasker added is put to the customer on its own screen
        val prompt = next(screen)
        assertEquals(AddNewTaskActivity::class.java, prompt.javaClass)
        click(prompt, R.id.btnAccept)
        // The task is looked up by the id the backend returned when it was added; first throws if
        // the order no longer holds that task.
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).tasks.first { it.id == added }.confirmed })
    }

    @Test
    fun aCompletedOrderIsConfirmedAndTheReviewIsStored() {
        // The order is moved through IN_PROGRESS to operatorComplete before the confirm screen
        // opens, so confirming is what takes it to COMPLETED.
        val (account, order) = orderFor("+995558900004")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "IN_PROGRESS")
        backend.operatorComplete(order)

        val confirm = AppRun.start(ConfirmOrderDoneActivity.createIntent(context, order))
        click(confirm, R.id.btnConfirm)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).status == "COMPLETED" })
        // Settles once more after the server shows COMPLETED, so that the screen launched in reply
        // has been started before next reads it.
        AppRun.settle()
        val stars = next(confirm)
        assertEquals(MainReviewActivity::class.java, stars.javaClass)

        // The fifth child of the first star row is tapped, which is the rating of 5 that the
        // stored review is later expected to carry.
        stars.findViewById<ViewGroup>(R.id.starsLayout1).getChildAt(4).performClick()
        AppRun.settle()
        val review = next(stars)
        assertEquals(ReviewActivity::class.java, review.javaClass)
        review.findViewById<TextView>(R.id.etReview).text = "Spotless, thank you"
        click(review, R.id.btnRate)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).review != null })
        // The wait has already seen a review, so the non-null assertion here only narrows the
        // type.
        val stored = backend.orders.getValue(order).review!!
        assertEquals(5, stored.rating)
        assertEquals("Spotless, thank you", stored.text)
    }

    @Test
    fun aReviewFromANotificationOffersTheRatingDialogBeforeTheOrderOpens() {
        val (account, order) = orderFor("+995558900009")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "COMPLETED")
        // The screen is opened directly with the create intent, with its last argument set to true
        // as the notification path.
        val review = AppRun.start(ReviewActivity.createIntentForCreate(context, order, true))
        // The third star of this screen's single star row is tapped before rating.
        review.findViewById<ViewGroup>(R.id.starsLayout).getChildAt(2).performClick()
        click(review, R.id.btnRate)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).review != null })
        AppRun.settle()
        // the screen waits for the person's answer in the dialog, then opens the order
        assertFalse(review.isFinishing)
        // The screen stays open until the dialog is answered; cancelling it is what finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelDialog).performClick()
        assertTrue(review.isFinishing)
        // generateSequence pops every started intent until none are left, so the details screen is
        // found even if other screens were started before it.
        assertTrue(OrderDetailsActivity::class.java.name in generateSequence { shadowOf(review).nextStartedActivity }.map { it.component?.className }.toList())
    }

    /** The order as the server's order screen answers it. */
    private fun full(account: Backend.Account, order: Int) = backend.orderFull(account, order)["model"] as Map<*, *>

    /**
     * Every details screen in this file is opened here and returned only after its order id is
     * shown, as "#" followed by the id, so the view fields are read after the order has loaded;
     * the Boolean from the wait is not asserted.
     */
    private fun details(order: Int) = AppRun.start(OrderDetailsActivity.createIntent(context, order, false)).also {
        AppRun.waitFor { it.findViewById<TextView>(R.id.tvOrderId)?.text?.toString() == "#$order" }
    }

    /**
     * Collects visible text recursively: a hidden view hides its whole subtree, buttons count
     * because they are TextViews, and any other leaf gives nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the button of the dialog shown last. */
    private fun tapDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { AppRun.settle() }

    @Test
    fun detailsAndReceiptShowTheTasksAndPrices() {
        val (account, order) = orderFor("+9955510900001")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "PAID")
        // totalPrice is read from the server's answer so the expected label follows whatever total
        // the server computes; for a total of 30 the screen must show "30₾" with the lari sign.
        val total = full(account, order)["totalPrice"]
        val tasker = full(account, order)["tasker"] as Map<*, *>

        val screen = details(order)
        assertEquals("$total₾", screen.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("1 Rustaveli Ave", screen.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tvTaskerName).text.startsWith(tasker["firstName"] as String))

        click(screen, R.id.btnOpenReceipt)
        // single() fails if the receipt button added no receipt fragment or more than one.
        val receipt = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<OrderReceiptFragment>().single()
        assertTrue(AppRun.waitFor { texts(receipt.requireView()).any { it.contains("Room cleaning") } })
        assertEquals("$total₾", receipt.requireView().findViewById<TextView>(R.id.tvTotalPrice).text.toString())
    }

    @Test
    fun cancellingShowsTheFeeAndTheServerHoldsTheOrderCancelled() {
        val (account, order) = orderFor("+9955510900002")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "PAID")
        // paid, and the visit is within a day: cancelling costs a fifth
        synchronized(backend) { backend.orders.getValue(order).apply { paid = 30f; datetime = System.currentTimeMillis() / 1000 + 3600 } }

        val screen = details(order)
        click(screen, R.id.btnCancelOrder)
        // The wait only gives the dialog time to appear; the message is then read from whichever
        // dialog was shown last.
        val message = AppRun.waitFor { ShadowDialog.getLatestDialog() != null }.let {
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogMessage).text.toString()
        }
        // A fifth of the 30 paid is 6, so the fee must appear in the message; the message is also
        // the assertion's text, so a failure prints it.
        assertTrue(message, message.contains("6"))
        tapDialog(R.id.btnPositive)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).status == "CANCELLED" })
        // The server keeps the same fee of 6 on the cancelled order.
        assertEquals(6f, backend.orders.getValue(order).cancelFee)
    }

    @Test
    fun aTaskTheTaskerAddedCanBeRejected() {
        val (order, added) = taskAddedByTasker("+9955510900003")

        // Opening the details of an order with an unanswered tasker task starts the prompt screen
        // at once, with no tap.
        val prompt = next(details(order))
        assertEquals(AddNewTaskActivity::class.java, prompt.javaClass)
        click(prompt, R.id.btnDismiss)
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).tasks.first { it.id == added }.rejected })
        // Rejecting finishes the prompt screen as well as marking the task rejected on the server.
        assertTrue(prompt.isFinishing)
    }

    /** The tracking screen shows the tasker from the server; the location polling waits for the map (see the report). */
    @Test
    fun trackingOpensFromTheDetailsOfATaskerOnTheWay() {
        val (account, order) = orderFor("+9955510900004")
        attachFirstTasker(account, order)
        backend.operatorSetStatus(order, "TRANSPORTATION")
        // A tasker location is given before the screen opens, and the status is TRANSPORTATION,
        // the status whose action opens tracking.
        backend.operatorAddLocation(order, 41.71, 44.79)
        val tasker = full(account, order)["tasker"] as Map<*, *>

        val screen = details(order)
        click(screen, R.id.btnAction)
        val tracking = next(screen)
        assertEquals(TaskerLocationTrackingActivity::class.java, tracking.javaClass)
        assertTrue(AppRun.waitFor { tracking.findViewById<TextView>(R.id.tvTaskerName).text.startsWith(tasker["firstName"] as String) })
    }

    @Test
    fun anExistingReviewIsShownReadOnly() {
        val (account, order) = orderFor("+9955510900005")
        attachFirstTasker(account, order)
        backend.operatorComplete(order)
        // Completion is confirmed and a review with both a public and a private text is created,
        // all through the backend, before the details open.
        backend.confirmCompletion(account, order)
        backend.createReview(account, order, 4, "Good work", "Came late")

        val screen = details(order)
        assertEquals("See your review", screen.findViewById<TextView>(R.id.btnAction).text.toString())
        click(screen, R.id.btnAction)
        val review = next(screen)
        assertEquals(ReviewActivity::class.java, review.javaClass)
        assertTrue(AppRun.waitFor { review.findViewById<TextView>(R.id.etReview).text.toString() == "Good work" })
        assertEquals("Came late", review.findViewById<TextView>(R.id.etSecretReview).text.toString())
        // A hidden rate button is what makes the shown review read-only.
        assertEquals(View.GONE, review.findViewById<View>(R.id.btnRate).visibility)
    }

    @Test
    fun orderAgainFromTheOrdersListStartsANewOrderOnTheServer() {
        // cancelled before any tasker took it: the copy goes to the list of taskers
        val (account, order) = orderFor("+9955510900006")
        // Cancelled with no tasker attached.
        backend.operatorSetStatus(order, "CANCELLED")
        // an order under way is listed above the cancelled one, which the page scrolls to
        val active = orderIn(account, "IN_PROGRESS")

        // The app is launched from its start, so the orders list loads both orders from the
        // server.
        val main = AppRun.launch()
        click(main, R.id.nav_item_orders_list)
        // the page rebuilds its view when it becomes visible: the list is looked up each time
        assertTrue(AppRun.waitFor { main.findViewById<RecyclerView>(R.id.finished_orders_rv)?.getChildAt(0) != null })
        tap(main.window.decorView, "Order again")
        // The copy is recognised as an order of this account with an id above the active one,
        // which was created after the cancelled order.
        assertTrue(AppRun.waitFor { backend.orders.values.any { it.ownerId == account.id && it.id > active } })
        val copy = backend.orders.values.first { it.ownerId == account.id && it.id > active }
        // The copy carries a single task of service 101 and the original's address.
        assertEquals(listOf(101), copy.tasks.map { it.serviceId })
        assertEquals("1 Rustaveli Ave", copy.address?.place?.address)
        var taskers = main
        // The variable is refreshed on each check, since the screens started from the main one
        // appear one after another until the list of taskers is reached.
        assertTrue(AppRun.waitFor { taskers = AppRun.follow(main); taskers is SelectTaskerActivity })
        // -1 is the fallback when the intent carries no order id, so a missing extra fails here.
        assertEquals(copy.id, taskers.intent.getIntExtra("order_id", -1))
    }

    /** What the details screen offers for each status: the action button's label, and cancelling. */
    @Test
    fun theDetailsOfferWhatTheStatusAllows() {
        val (account, order) = orderFor("+9955510900007")
        attachFirstTasker(account, order)
        // A null label means the action button must be hidden for that status.
        listOf(
            "PENDING" to "Chat with the tasker", "PAID" to "Chat with the tasker", "VIEWED" to "Chat with the tasker",
            "TRANSPORTATION" to "Track the tasker", "IN_PROGRESS" to null, "WAITING_CONFIRMATION" to "Confirm completion",
            "COMPLETED" to "Leave a review", "CANCELLED" to null,
        ).forEach { (status, action) ->
            backend.operatorSetStatus(order, status)
            val screen = details(order)
            val button = screen.findViewById<TextView>(R.id.btnAction)
            // takeIf turns a hidden button into null, so the expected null label and a hidden
            // button compare equal; the status is the failure message.
            assertEquals(status, action, button.text.toString().takeIf { button.visibility == View.VISIBLE })
            // Cancelling is offered only up to TRANSPORTATION; from IN_PROGRESS on, the button
            // must be hidden.
            val cancellable = status in setOf("PENDING", "PAID", "VIEWED", "TRANSPORTATION")
            assertEquals(status, cancellable, screen.findViewById<View>(R.id.btnCancelOrder).visibility == View.VISIBLE)
            // Each pass opens a fresh details screen for the new status and finishes the one it
            // checked.
            screen.finish()
        }
    }
}
