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
