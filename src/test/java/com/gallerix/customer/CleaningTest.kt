/*
 * Drives the cleaning order wizard under Robolectric: from the cleaning types through the services
 * list, the extras sheet and the task details to the order details screen, then the address and
 * the step to the taskers. Helpers find list rows by their visible text and tap parts of them, and
 * orderRooms runs the whole wizard with two rooms and optional extras. Tests then check the stub
 * backend's orders and addresses for what the app sent. Dialogs and screens are read with a
 * visibility-aware text walk, and started screens are followed with next. Each test signs in with
 * a phone number of its own, so the orders it finds are its own.
 */
package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.gallerix.customer.location_picker.LATITUDE
import com.gallerix.customer.location_picker.LOCATION_ADDRESS
import com.gallerix.customer.location_picker.LONGITUDE
import com.gallerix.customer.location_picker.LocationPickerActivity
import com.gallerix.customer.ui.AddressDetailsActivity
import com.gallerix.customer.ui.CleanCreateOrderDetailsActivity
import com.gallerix.customer.ui.CleanSubcategoryActivity
import com.gallerix.customer.ui.CleanTaskDetailsActivity
import com.gallerix.customer.ui.SelectAddressActivity
import com.gallerix.customer.ui.SelectTaskerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Backend

/** Ordering a cleaning: the wizard's services, extras and an address become an order ready for taskers. */
@RunWith(RobolectricTestRunner::class)
class CleaningTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    /** Taps the plus (or minus, or another part [id]) of the list row of [service]. */
    private fun count(screen: Activity, service: String, id: Int = R.id.ivAdd) {
        var row = find(screen.window.decorView, service) ?: error("no \"$service\"")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id).performClick()
        AppRun.settle()
    }

    /**
     * Climbs to the row the same way as count and reads its quantity text.
     */
    private fun quantityOf(wizard: Activity, service: String): String {
        var row = find(wizard.window.decorView, service)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById<TextView>(R.id.tvQuantity).text.toString()
    }

    private fun next(from: Activity) = AppRun.start(shadowOf(from).nextStartedActivity!!)

    /**
     * Unlike the other files' click, this one settles with an argument after the tap.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { AppRun.settle(600) }

    /** The regular cleaning wizard, opened from the cleaning types. */
    private fun regularWizard(): Activity {
        val sub = AppRun.start(CleanSubcategoryActivity.createIntent(app, 1))
        assertTrue(AppRun.waitFor { "Regular cleaning" in AppRun.visibleTexts(sub) })
        // The regular cleaning is opened by tapping its description text.
        tap(sub.window.decorView, "Dusting, floors, kitchen and bathroom")
        return next(sub)
    }

    /**
     * Two rooms in the wizard, [upsale] in the extras sheet, [extra] and [comment] on the task
     * details; the order details screen.
     */
    private fun orderRooms(upsale: String?, extra: String?, comment: String): Activity {
        val wizard = regularWizard()
        assertTrue(AppRun.waitFor { "Room cleaning" in AppRun.visibleTexts(wizard) })
        // Two taps on the plus give the room service a quantity of 2.
        repeat(2) { count(wizard, "Room cleaning") }
        click(wizard, R.id.btnContinue)
        // The extras sheet opens on the wizard itself under this tag and is shown as a dialog, so
        // its views are reached through the dialog's window.
        val sheet = (wizard as AppCompatActivity).supportFragmentManager.findFragmentByTag("BottomSheetAdditional") as DialogFragment
        val sheetView = sheet.dialog!!.window!!.decorView
        upsale?.let { tap(sheetView, it) }
        sheetView.findViewById<View>(R.id.btnCleanUpsaleContinue).performClick()
        AppRun.settle()
        val details = next(wizard) as CleanTaskDetailsActivity
        // The comment is typed before the extras are chosen and is expected later on every task of
        // the order.
        details.findViewById<EditText>(R.id.etProblem).setText(comment)
        // the hand-made row keeps the name beside its (empty) card, not in it: the card is tapped
        extra?.let { count(details, it, R.id.layoutNonSelected) }
        click(details, R.id.btnContinue)
        // the chosen services' descriptions come first; their button confirms the tasks
        click(details, R.id.btnCloseDescriptionDialog)
        return next(details).also { assertEquals(CleanCreateOrderDetailsActivity::class.java, it.javaClass) }
    }

    private fun ordersOf(account: Backend.Account) = backend.orders.values.filter { it.ownerId == account.id }

    @Test
    fun cleaningWithExtrasAtASavedAddressOpensTheTaskersScreen() {
        val account = signIn("+99555107001")
        backend.saveAddress(account, null, Backend.Place("Home", "5 Chavchavadze Ave", "3rd floor, door 12", 41.71, 44.75))
        val screen = orderRooms("Fridge cleaning", "Balcony cleaning", "Keys are with the neighbour")
        // The order is ready once it holds three tasks: the rooms and the two extras.
        assertTrue(AppRun.waitFor { ordersOf(account).singleOrNull()?.tasks?.size == 3 })
        val order = ordersOf(account).single()
        // Maps each service to its quantity: two rooms, and one each of the extras.
        assertEquals(mapOf(101 to 2, 103 to 1, 104 to 1), order.tasks.associate { it.serviceId to it.quantity })
        assertTrue(order.tasks.all { it.description == "Keys are with the neighbour" })
        // the saved address is offered as a badge; tapping it sets it on the order
        assertTrue(AppRun.waitFor { "Home" in AppRun.visibleTexts(screen) })
        tap(screen.window.decorView, "Home")
        // The order object taken earlier is read again, so the test relies on the backend updating
        // that same instance.
        assertTrue(AppRun.waitFor { order.address != null })
        click(screen, R.id.btnSeeTaskersAndPrice)
        val taskers = next(screen)
        assertEquals(SelectTaskerActivity::class.java, taskers.javaClass)
        assertEquals(order.id, taskers.intent.getIntExtra("order_id", -1))
        // Both the street and the comment of the saved place are copied onto the order.
        assertEquals("5 Chavchavadze Ave" to "3rd floor, door 12", order.address!!.place.let { it.address to it.comment })
    }

    @Test
    fun newAddressIsSavedAndSetOnTheOrder() {
        val account = signIn("+99555107002")
        // The order and one room task are created on the server directly, skipping the wizard.
        val order = (backend.createOrder(account)["order"] as Map<*, *>)["id"] as Int
        backend.createTask(account, order, Backend.TaskInput(101, 1, null, null, null))
        val select = AppRun.start(SelectAddressActivity.createIntent(app, order))
        click(select, R.id.fabAdd)
        val details = next(select) as AddressDetailsActivity
        // the place comes from the map picker, which can't run here: its answer is given
        val picker = generateSequence { shadowOf(details).nextStartedActivityForResult }
            .first { it.intent.component?.className == LocationPickerActivity::class.java.name }
        // The picker's answer is delivered with a street, latitude and longitude as its extras.
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(LOCATION_ADDRESS, "7 Pekini Ave").putExtra(LATITUDE, 41.72).putExtra(LONGITUDE, 44.77))
        details.binding.etName.setText("Office")
        details.binding.etComment.setText("Entrance B")
        click(details, R.id.btnSaveAddress)
        assertTrue(AppRun.waitFor { details.isFinishing })
        // single() fails unless exactly one saved address exists for this account.
        val saved = backend.addresses.values.single { it.ownerId == account.id && it.saved }
        assertEquals("7 Pekini Ave" to "Office", saved.place.address to saved.place.name)
        // back on the list, which reloads, the new place sets the order's address
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(select)
        }
        assertTrue(AppRun.waitFor { "Office" in AppRun.visibleTexts(select) })
        tap(select.window.decorView, "Office")
        // Picking a place finishes the select screen after setting it on the order.
        assertTrue(AppRun.waitFor { select.isFinishing })
        assertEquals("7 Pekini Ave", backend.orders.getValue(order).address?.place?.address)
    }

    @Test
    fun placePickedOnTheOrderScreenIsUsedForTheOrderAndOpensTheTaskers() {
        val account = signIn("+99555107005")
        val screen = orderRooms(null, null, "")
        assertTrue(AppRun.waitFor { ordersOf(account).singleOrNull()?.tasks?.isNotEmpty() == true })
        click(screen, R.id.btnAddAddress)
        val start = shadowOf(screen).nextStartedActivityForResult
        val details = AppRun.start(start.intent) as AddressDetailsActivity
        val picker = generateSequence { shadowOf(details).nextStartedActivityForResult }
            .first { it.intent.component?.className == LocationPickerActivity::class.java.name }
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(LOCATION_ADDRESS, "3 Marjanishvili St").putExtra(LATITUDE, 41.71).putExtra(LONGITUDE, 44.79))
        // done uses the place for this order only
        click(details, R.id.ivDone)
        assertTrue(details.isFinishing)
        // The address screen's result is handed back to the order screen, which then sets the
        // address.
        shadowOf(screen).receiveResult(start.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertTrue(AppRun.waitFor { ordersOf(account).single().address != null })
        assertEquals("3 Marjanishvili St", ordersOf(account).single().address!!.place.address)
        // Done, unlike save, stores no saved address for the account.
        assertTrue(backend.addresses.values.none { it.ownerId == account.id && it.saved })
        // With an address set, the order screen goes on to the taskers list.
        val taskers = next(screen)
        assertEquals(SelectTaskerActivity::class.java, taskers.javaClass)
    }

    @Test
    fun theCleaningTypesExplanationStaysWhenTheScreenIsRebuilt() {
        signIn("+99555107006")
        val sub = AppRun.start(CleanSubcategoryActivity.createIntent(app, 1))
        assertTrue(AppRun.waitFor { "After renovation" in AppRun.visibleTexts(sub) })
        tap(sub.window.decorView, "Dust and paint traces after building work")
        val wizard = next(sub) as AppCompatActivity
        // The explanation dialog for the chosen type is shown under the tag "dci".
        assertTrue(AppRun.waitFor { wizard.supportFragmentManager.findFragmentByTag("dci") != null })
        val again = AppRun.recreate(wizard) as AppCompatActivity
        val info = again.supportFragmentManager.findFragmentByTag("dci") as DialogFragment
        // The rebuilt screen restores the same dialog with its text.
        assertTrue("After renovation" in texts(info.dialog!!.window!!.decorView))
    }

    @Test
    fun blockingServiceLocksTheServicesItExcludes() {
        signIn("+99555107003")
        val wizard = regularWizard()
        assertTrue(AppRun.waitFor { "Whole apartment cleaning" in AppRun.visibleTexts(wizard) })
        count(wizard, "Whole apartment cleaning")
        count(wizard, "Room cleaning")
        count(wizard, "Bathroom cleaning")
        // After the whole apartment is added, the plus on rooms and bathrooms changes nothing, so
        // they stay at 0.
        assertEquals(listOf("1", "0", "0"), listOf("Whole apartment cleaning", "Room cleaning", "Bathroom cleaning").map { quantityOf(wizard, it) })
        // dropping the whole apartment frees the rooms again
        count(wizard, "Whole apartment cleaning", R.id.ivMinus)
        count(wizard, "Room cleaning")
        assertEquals("0" to "1", quantityOf(wizard, "Whole apartment cleaning") to quantityOf(wizard, "Room cleaning"))
    }

    @Test
    fun taskersNeedAnAddressWithAComment() {
        val account = signIn("+99555107004")
        // The saved place has no comment, which is what the second refusal checks.
        backend.saveAddress(account, null, Backend.Place("Flat", "9 Vazha-Pshavela Ave", null, 41.72, 44.73))
        val screen = orderRooms(null, null, "")
        assertTrue(AppRun.waitFor { "Flat" in AppRun.visibleTexts(screen) && ordersOf(account).isNotEmpty() })
        click(screen, R.id.btnSeeTaskersAndPrice)
        // With no address on the order, the first attempt shows the address-not-set dialog.
        assertTrue(app.getString(R.string.title_msg_address_not_set) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tap(screen.window.decorView, "Flat")
        assertTrue(AppRun.waitFor { ordersOf(account).single().address != null })
        click(screen, R.id.btnSeeTaskersAndPrice)
        val dialog = ShadowDialog.getLatestDialog()
        // With an address that has no comment, the second attempt shows the need-a-comment dialog
        // instead.
        assertTrue(app.getString(R.string.msg_need_add_comment) in texts(dialog.window!!.decorView))
        // Every started intent is popped; none of them may be the taskers screen.
        assertNull(generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == SelectTaskerActivity::class.java.name })
    }

    /**
     * Visible texts only: a hidden view hides its whole subtree.
     */
    private fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
