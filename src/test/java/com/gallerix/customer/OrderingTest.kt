package com.gallerix.customer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.customer.ui.CleanSubcategoryActivity
import com.gallerix.customer.ui.CreateOrderDetailsActivity
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.ui.WizardQuestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ordering a service: the wizard's answers become a task of an order the server keeps. */
@RunWith(RobolectricTestRunner::class)
class OrderingTest {

    private fun signIn(phone: String) {
        val token = AppRun.newAccount(phone)
        Preferences(RuntimeEnvironment.getApplication()).apply {
            this.token = token
            loginStatus = "ACTIVE"
        }
    }

    /** Taps the row that shows [text], as a person would. */
    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no \"$text\"")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppRun.settle()
    }

    private fun View.findViewWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    private fun next(from: Activity) = shadowOf(from).nextStartedActivity.let { AppRun.start(it!!) }

    private fun ordersOf(phone: String) = AppRun.backend.let { b ->
        val id = b.accounts.values.first { it.phone == phone }.id
        b.orders.values.filter { it.ownerId == id }
    }

    /** Answers the handyman wizard down to a wardrobe and confirms the task; the order screen. */
    private fun orderWardrobe(phone: String): Activity {
        signIn(phone)
        val wizard = AppRun.start(WizardQuestionsActivity.createIntent(RuntimeEnvironment.getApplication(), 3, categoryName = "Handyman"))
        assertTrue(AppRun.waitFor { "Furniture assembly" in AppRun.visibleTexts(wizard) })
        tap(wizard, "Furniture assembly")
        tap(wizard, "Wardrobe")
        val details = next(wizard) as TaskDetailsActivity
        assertTrue("Wardrobe assembly" in AppRun.visibleTexts(details))
        details.findViewById<View>(R.id.btnContinueNew).performClick()
        AppRun.settle()
        // the service's description comes first; its button confirms the task
        details.findViewById<View>(R.id.btnCloseDescriptionDialog).performClick()
        AppRun.settle()
        val orderScreen = next(details)
        assertEquals(CreateOrderDetailsActivity::class.java, orderScreen.javaClass)
        assertTrue(AppRun.waitFor { ordersOf(phone).singleOrNull()?.tasks?.isNotEmpty() == true })
        return orderScreen
    }

    @Test
    fun wizardAnswersBecomeATaskOfANewOrder() {
        val phone = "+995557000001"
        orderWardrobe(phone)
        val task = ordersOf(phone).single().tasks.single()
        assertEquals(301, task.serviceId)
        assertEquals(listOf("What do you need?" to "Furniture assembly", "What should be assembled?" to "Wardrobe"), task.answers)
    }

    @Test
    fun deletingTheLastTaskDeletesTheOrder() {
        val phone = "+995557000002"
        val orderScreen = orderWardrobe(phone)
        // a long press on the order's only task offers to delete the whole order
        assertTrue(AppRun.waitFor { "Wardrobe assembly" in AppRun.visibleTexts(orderScreen) })
        var row: View = orderScreen.window.decorView.findViewWithText("Wardrobe assembly")
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.window!!.decorView, orderScreen.getString(R.string.title_delete))
        assertTrue(AppRun.waitFor { ordersOf(phone).isEmpty() })
    }

    @Test
    fun houseMaidHoursStayWithinTheServiceBounds() {
        signIn("+995557000003")
        val sub = AppRun.start(CleanSubcategoryActivity.createIntent(RuntimeEnvironment.getApplication(), 1))
        assertTrue(AppRun.waitFor { "House maid" in AppRun.visibleTexts(sub) })
        tap(sub, "House maid")
        tap(sub, "A maid for the hours you choose")
        val wizard = next(sub)
        AppRun.settle(1000)
        val hours = wizard.findViewById<TextView>(R.id.tvMaidServiceQuantity)
        repeat(3) { wizard.findViewById<View>(R.id.ivMinus).performClick() }
        assertEquals("2 hours", hours.text.toString())
        repeat(10) { wizard.findViewById<View>(R.id.ivAdd).performClick() }
        assertEquals("8 hours", hours.text.toString())
    }
}
