/*
 * Walks the ordering screens under Robolectric against the stub backend. A signed-in user answers
 * a category's wizard or renovation questions, reaches task details, confirms, and lands on the
 * order screen. The tests then read the orders the backend holds for that phone. Screens are
 * chained by hand: each step pops the intent the current activity started and starts it through
 * AppRun, so only the app's own screens run. Results from the quantity screen and the photo picker
 * are fed back through Robolectric's shadow. The shared path is split between building task
 * details and confirming them, so tests can change details in between.
 */
package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.CleanSubcategoryActivity
import com.gallerix.customer.ui.CreateOrderDetailsActivity
import com.gallerix.customer.ui.SelectTaskerActivity
import com.gallerix.customer.ui.ServiceQuantityActivity
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.ui.WizardQuestionsActivity
import com.gallerix.customer.ui.renovation.free_num.RenovationsFreeNumActivity
import com.gallerix.customer.ui.renovation.multiple.RenovationProgressActivity
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import com.gallerix.customer.ui.renovation.single.RenovationSingleActivity
import stubserver.Backend
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    /** Taps the row that shows [text], as a person would. */
    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * Collects the descendants whose displayed text contains text, ignoring case, and returns the
     * first; throws NoSuchElementException if none matches.
     */
    private fun View.findViewWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** Opens the app's next screen that [from] started (intents for other apps are passed over). */
    private fun next(from: Activity): Activity {
        // Peeking waits without consuming anything. The sequence then pops intents until one
        // targets this package, discarding the rest, and first throws if none does.
        AppRun.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppRun.start(generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.packageName == from.packageName })
    }

    /**
     * Filters the backend's orders by the owner id of the account with that phone; first throws if
     * no account has it.
     */
    private fun ordersOf(phone: String) = AppRun.backend.let { b ->
        val id = b.accounts.values.first { it.phone == phone }.id
        b.orders.values.filter { it.ownerId == id }
    }

    /** Answers the handyman wizard down to a wardrobe; its task details screen. */
    private fun wardrobeDetails(phone: String?): TaskDetailsActivity {
        // A null phone skips sign-in, for tests that signed in or set up the account before
        // calling.
        phone?.let(::signIn)
        // The wizard is started directly from its intent factory rather than through the home
        // list.
        val wizard = AppRun.start(WizardQuestionsActivity.createIntent(RuntimeEnvironment.getApplication(), 3, categoryName = "Handyman"))
        assertTrue(AppRun.waitFor { "Furniture assembly" in AppRun.visibleTexts(wizard) })
        tap(wizard, "Furniture assembly")
        tap(wizard, "Wardrobe")
        // Tapping the last answer starts the details screen by itself, so no continue button is
        // pressed.
        val details = next(wizard) as TaskDetailsActivity
        assertTrue("Wardrobe assembly" in AppRun.visibleTexts(details))
        return details
    }

    /** Confirms the task on its details screen; the order screen, once the server holds the task. */
    private fun confirm(details: TaskDetailsActivity, phone: String): Activity {
        details.findViewById<View>(R.id.btnContinueNew).performClick()
        AppRun.settle()
        // the service's description comes first; its button confirms the task
        details.findViewById<View>(R.id.btnCloseDescriptionDialog).performClick()
        AppRun.settle()
        val orderScreen = next(details)
        assertEquals(CreateOrderDetailsActivity::class.java, orderScreen.javaClass)
        // While there are zero or several orders, singleOrNull yields null and the wait stays
        // false instead of throwing; it passes only once exactly one order has a task.
        assertTrue(AppRun.waitFor { ordersOf(phone).singleOrNull()?.tasks?.isNotEmpty() == true })
        return orderScreen
    }

    private fun orderWardrobe(phone: String) = confirm(wardrobeDetails(phone), phone)

    private fun account(phone: String) = AppRun.backend.accounts.values.first { it.phone == phone }

    @Test
    fun wizardAnswersBecomeATaskOfANewOrder() {
        val phone = "+995557000001"
        orderWardrobe(phone)
        // Calling single() at both levels also checks that the flow made exactly one order with
        // one task.
        val task = ordersOf(phone).single().tasks.single()
        assertEquals(301, task.serviceId)
        assertEquals(listOf("What do you need?" to "Furniture assembly", "What should be assembled?" to "Wardrobe"), task.answers)
    }

    @Test
    fun questionsAnsweredOnTheTaskDetailsGoWithTheTask() {
        val phone = "+995557000004"
        signIn(phone)
        val wizard = AppRun.start(WizardQuestionsActivity.createIntent(RuntimeEnvironment.getApplication(), 3, categoryName = "Handyman"))
        val answers = wizard.findViewById<RecyclerView>(R.id.rvQuestion)
        // The wizard must show three rows, and the last is scrolled into view before its answer is
        // tapped.
        assertTrue(AppRun.waitFor { (answers.adapter?.itemCount ?: 0) == 3 })
        answers.scrollToPosition(2)
        AppRun.settle()
        // an action answer opens its choices in place; the one picked goes on to the task details
        tap(wizard, "Plumbing")
        tap(wizard, "Sink")
        wizard.findViewById<View>(R.id.btnContinueNew).performClick()
        val details = next(wizard) as TaskDetailsActivity
        // The details screen shows its extra question only after it loads, hence the wait.
        assertTrue(AppRun.waitFor { "Is it leaking?" in AppRun.visibleTexts(details) })
        tap(details, "Yes")
        confirm(details, phone)
        // All three answers, including the one given on the details screen, are stored in the
        // order they were asked.
        assertEquals(listOf("What do you need?" to "Plumbing", "Which fixture?" to "Sink", "Is it leaking?" to "Yes"), ordersOf(phone).single().tasks.single().answers)
    }

    @Test
    fun deletingTheLastTaskDeletesTheOrder() {
        val phone = "+995557000002"
        val orderScreen = orderWardrobe(phone)
        // a long press on the order's only task offers to delete the whole order
        assertTrue(AppRun.waitFor { "Wardrobe assembly" in AppRun.visibleTexts(orderScreen) })
        // The search climbs from the label to the nearest ancestor that accepts long clicks, which
        // is the task's row.
        var row: View = orderScreen.window.decorView.findViewWithText("Wardrobe assembly")
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The delete button is found by its string resource, so the test follows whatever title
        // the resources hold.
        tap(dialog.window!!.decorView, orderScreen.getString(R.string.title_delete))
        // The order must disappear from the backend, not only from the list.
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
        // A one-second settle lets the maid screen finish loading before its buttons are pressed.
        AppRun.settle(1000)
        val hours = wizard.findViewById<TextView>(R.id.tvMaidServiceQuantity)
        // Pressing down three times reaches 2 hours. Pressing up ten times then stops at 8 rather
        // than climbing past it, so the count is held at both bounds.
        repeat(3) { wizard.findViewById<View>(R.id.ivMinus).performClick() }
        assertEquals("2 hours", hours.text.toString())
        repeat(10) { wizard.findViewById<View>(R.id.ivAdd).performClick() }
        assertEquals("8 hours", hours.text.toString())
    }

    @Test
    fun taskDetailsKeepAPhotoACommentAndAQuantityWithTheTask() {
        val phone = "+995551060001"
        val details = wardrobeDetails(phone)
        // the quantity screen answers with one more piece
        details.findViewById<View>(R.id.layoutServices).performClick()
        // The quantity screen is started for result, so its intent comes from the for-result queue
        // and is started by hand.
        val quantityIntent = shadowOf(details).nextStartedActivityForResult.intent
        val quantity = AppRun.start(quantityIntent) as ServiceQuantityActivity
        quantity.findViewById<View>(R.id.ivAdd).performClick()
        quantity.findViewById<View>(R.id.btnSave).performClick()
        // The quantity screen's result code and intent are delivered to details as if that screen
        // had finished.
        shadowOf(details).receiveResult(quantityIntent, shadowOf(quantity).resultCode, shadowOf(quantity).resultIntent)
        // the comment sheet, closed with the keyboard's Done
        details.findViewById<View>(R.id.layoutComment).performClick()
        AppRun.settle()
        val sheet = details.supportFragmentManager.findFragmentByTag("bottomSheetComment") as DialogFragment
        sheet.dialog!!.findViewById<EditText>(R.id.etComment).apply { setText("Mirror doors, handle with care") }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle()
        // a photo from the system photo picker
        val photo = File.createTempFile("wardrobe", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        details.findViewById<View>(R.id.layoutAddPhoto).performClick()
        AppRun.settle()
        val picker = shadowOf(details).nextStartedActivityForResult.intent
        // The picker's intent gets RESULT_OK and the file's uri as data, as a photo picker
        // returns.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.settle()
        assertEquals("2 piece", details.findViewById<TextView>(R.id.tvQuantity).text.toString())
        // Empties the started-activity queue, so the lookup in confirm finds only the order screen
        // started after it.
        while (shadowOf(details).nextStartedActivity != null) Unit
        confirm(details, phone)
        val task = ordersOf(phone).single().tasks.single()
        assertEquals(2, task.quantity)
        assertEquals("Mirror doors, handle with care", task.description)
        // The image the server stored under the task's single image id must hold exactly the
        // file's bytes.
        assertArrayEquals(photo.readBytes(), AppRun.backend.images.getValue(task.imageIds.single()).bytes)
    }

    @Test
    fun orderDetailsTakeASavedAddressWithItsCommentThenGoOnToTaskers() {
        val phone = "+995551060002"
        signIn(phone)
        // The address is saved on the server before the flow starts, so the order screen offers it
        // by its label.
        AppRun.backend.saveAddress(account(phone), null, Backend.Place("Home", "12 Rustaveli Ave", "Entrance B, third floor", 41.7, 44.8))
        // Passing null skips a second sign-in.
        val orderScreen = confirm(wardrobeDetails(null), phone)
        assertTrue(AppRun.waitFor { "Home" in AppRun.visibleTexts(orderScreen) })
        tap(orderScreen, "Home")
        // Tapping the saved address sets it on the server's order, so the test waits for that
        // before checking the screen.
        assertTrue(AppRun.waitFor { ordersOf(phone).single().address != null })
        assertEquals("12 Rustaveli Ave", orderScreen.findViewById<TextView>(R.id.addressInfo).text.toString())
        orderScreen.findViewById<View>(R.id.btnContinueNew).performClick()
        AppRun.settle()
        assertEquals(SelectTaskerActivity::class.java, next(orderScreen).javaClass)
        val place = ordersOf(phone).single().address!!.place
        // Both the street line and the comment of the saved place are carried into the order's
        // address.
        assertEquals("12 Rustaveli Ave" to "Entrance B, third floor", place.address to place.comment)
    }

    @Test
    fun aSecondServiceJoinsTheOrderThroughTheAddServiceDialog() {
        val phone = "+995551060003"
        signIn(phone)
        // the main screen loads the categories that the dialog offers
        AppRun.launch()
        val orderScreen = confirm(wardrobeDetails(null), phone)
        // The add-service button stays disabled until it can be used, so the test waits for it to
        // be enabled before clicking.
        assertTrue(AppRun.waitFor { orderScreen.findViewById<View>(R.id.tvAddService).isEnabled })
        orderScreen.findViewById<View>(R.id.tvAddService).performClick()
        AppRun.settle()
        val dialog = (orderScreen as FragmentActivity).supportFragmentManager.findFragmentByTag("SelectAddServiceCategoryDialog") as DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        tap(root, "Handyman")
        // The subcategories load after the category tap. runCatching turns tap's failure while
        // they are missing into false for waitFor, so the same call both waits and taps.
        assertTrue(AppRun.waitFor { runCatching { tap(root, "Electrical work") }.isSuccess })
        tap(root, "Install a socket")
        root.findViewById<View>(R.id.btnContinueToFinish).performClick()
        AppRun.settle()
        val joined = next(orderScreen)
        assertEquals(CreateOrderDetailsActivity::class.java, joined.javaClass)
        assertTrue(AppRun.waitFor { ordersOf(phone).single().tasks.size == 2 })
        // Tasks keep the order in which they joined: the wardrobe first, the socket second.
        assertEquals(listOf(301, 303), ordersOf(phone).single().tasks.map { it.serviceId })
        assertEquals(listOf("What do you need?" to "Electrical work", "What needs doing?" to "Install a socket"), ordersOf(phone).single().tasks[1].answers)
        // the screen lists both services once the order has reloaded, with no error
        assertTrue(AppRun.waitFor { AppRun.visibleTexts(joined).containsAll(listOf("Wardrobe assembly", "Socket installation")) })
        assertFalse(joined.findViewById<View>(R.id.error).isShown)
    }

    /** Opens the renovation category as the home screen does and picks [answer]; the screen it leads to. */
    private fun renovation(answer: String, onOpen: (Activity) -> Unit = {}): Activity {
        // open starts its screen through the context it is given, here the application, so the
        // intent is taken from the application's shadow.
        SelectRenovationActivity.open(RuntimeEnvironment.getApplication(), 2, null, "Renovation", null, null)
        val select = AppRun.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(AppRun.waitFor { answer in AppRun.visibleTexts(select) })
        onOpen(select)
        tap(select, answer)
        // the choice is shown for a moment before the next question opens
        AppRun.settle(1500)
        return next(select)
    }

    @Test
    fun eachRenovationQuestionTypeLeadsThroughItsScreenToTaskDetails() {
        signIn("+995551060004")
        // the answers stand two to a row, as the screen's grid lays them out
        val single = renovation("Bathroom tiles") { select ->
            val (painting, tiles) = listOf("Wall painting", "Bathroom tiles").map { IntArray(2).also(find(select.window.decorView, it)!!::getLocationInWindow) }
            // Compares window positions: an equal y and a smaller x for painting mean both answers
            // share a row, with painting first.
            assertTrue(painting[1] == tiles[1] && painting[0] < tiles[0])
        } as RenovationSingleActivity
        single.findViewById<View>(R.id.first_button).performClick()
        AppRun.settle()
        assertTrue("Tiling with removal of old tiles" in AppRun.visibleTexts(next(single) as TaskDetailsActivity))

        val freeNum = renovation("Wall painting") as RenovationsFreeNumActivity
        // The 12 typed here must reach the details screen as the task's quantity in square metres.
        freeNum.findViewById<EditText>(R.id.free_num_input).setText("12")
        freeNum.findViewById<View>(R.id.btn_next).performClick()
        AppRun.settle()
        val painting = next(freeNum) as TaskDetailsActivity
        assertEquals("12 m²", painting.findViewById<TextView>(R.id.tvQuantity).text.toString())

        // a quantity typed on one question stays with the task through the next
        val ceiling = renovation("Ceiling painting") as RenovationsFreeNumActivity
        ceiling.findViewById<EditText>(R.id.free_num_input).setText("20")
        ceiling.findViewById<View>(R.id.btn_next).performClick()
        AppRun.settle()
        // Ceiling painting leads to a follow-up question whose screen is started through the
        // application, so its intent comes from the application's queue rather than from the
        // ceiling screen's.
        val scraping = AppRun.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as RenovationSingleActivity
        scraping.findViewById<View>(R.id.first_button).performClick()
        AppRun.settle()
        // The 20 typed on the first question must still be the quantity after the follow-up is
        // answered.
        assertEquals("20 m²", (next(scraping) as TaskDetailsActivity).findViewById<TextView>(R.id.tvQuantity).text.toString())

        val progress = renovation("Flooring") as RenovationProgressActivity
        // Choosing a floor type and pressing next must lead to details for that type.
        tap(progress, "Parquet")
        progress.findViewById<View>(R.id.btn_next).performClick()
        AppRun.settle()
        assertTrue("Parquet flooring" in AppRun.visibleTexts(next(progress) as TaskDetailsActivity))
    }

    @Test
    fun renovationQuestionsWithoutAnAnswerGoNoFurther() {
        signIn("+995551060005")
        val progress = renovation("Flooring")
        progress.findViewById<View>(R.id.renovations_forward).performClick()
        AppRun.settle()
        // Pressing forward with no answer chosen starts nothing.
        assertNull(shadowOf(progress).nextStartedActivity)
        val freeNum = renovation("Wall painting")
        // The next button stays hidden until a number has been entered.
        assertTrue(freeNum.findViewById<View>(R.id.btn_next).visibility != View.VISIBLE)
        freeNum.findViewById<View>(R.id.renovations_forward).performClick()
        AppRun.settle()
        assertNull(shadowOf(freeNum).nextStartedActivity)
        // nor does a number too large for a quantity
        freeNum.findViewById<EditText>(R.id.free_num_input).setText("99999999999")
        freeNum.findViewById<View>(R.id.btn_next).performClick()
        AppRun.settle()
        assertNull(shadowOf(freeNum).nextStartedActivity)
    }

    @Test
    fun orderDetailsWithoutAnAddressGoNoFurther() {
        val phone = "+995551060006"
        val orderScreen = orderWardrobe(phone)
        orderScreen.findViewById<View>(R.id.btnContinueNew).performClick()
        AppRun.settle()
        // the alert asks for an address; nothing goes on to the taskers
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        // findViewWithText throws if the dialog lacks the missing-address message, so this call
        // acts as the assertion.
        alert.window!!.decorView.findViewWithText(orderScreen.getString(R.string.msg_address_not_set))
        assertNull(shadowOf(orderScreen).nextStartedActivity)
        // The server's order must still have no address.
        assertNull(ordersOf(phone).single().address)
    }
}
