/*
 * Drives the steps from an order ready for taskers to a paid order under Robolectric: the taskers
 * list, a tasker's profile and reviews, the timetable, the checkout with cards and promo codes,
 * and donations. Each test creates its own order and account with orderFor, then opens a screen
 * from its intent and follows what it launches with next. The stub backend is shared state: tests
 * read its orders, cards and donations maps to check what the app sent. Its billingPaid flag
 * decides whether the bank accepts a payment; tests that set it reset it in finally, so other
 * tests see billing unpaid.
 */
package com.gallerix.customer

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.CleanPromoDialog
import com.gallerix.customer.ui.CreateCardActivity
import com.gallerix.customer.ui.OrderPaymentSuccessActivity
import com.gallerix.customer.ui.OrderTotalCleanActivity
import com.gallerix.customer.ui.SelectTaskerActivity
import com.gallerix.customer.ui.SelectTaskerDetailsActivity
import com.gallerix.customer.ui.TaskerDetailsActivity
import com.gallerix.customer.ui.TaskerReviewsActivity
import com.gallerix.customer.ui.donation.DonationActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.ZoneId
import java.util.Date

/** From an order ready for taskers to a paid order: the tasker and time, the checkout, promo codes, donations. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { AppRun.settle() }

    /**
     * Unlike a plain nextStartedActivity, the non-null assertion makes the test fail at once if
     * the screen launched nothing.
     */
    private fun next(from: Activity) = AppRun.start(shadowOf(from).nextStartedActivity!!)

    /**
     * Texts of the last dialog only while it is showing, so a dismissed dialog gives an empty
     * list; unlike a visibility-aware walk, hidden views are included and blank texts are skipped.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root ->
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        texts
    }.orEmpty()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Types a code into the promo sheet the checkout opens and applies it. */
    private fun applyPromo(screen: Activity, code: String) {
        click(screen, R.id.btnAddPromoCode)
        // The sheet the promo button opens is found by its tag; the non-null assertion fails if
        // the tap opened no sheet.
        val sheet = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("promodialogue")!!.requireView()
        sheet.findViewById<EditText>(R.id.etPromoCode).setText(code)
        sheet.findViewById<View>(R.id.button_apply).performClick()
        AppRun.settle()
    }

    @Test
    fun theServersTaskersAreListedAndAPickedTimeIsBooked() {
        val (account, order) = orderFor("+99555108001")
        // The screen is started before the server is searched directly, and the names found are
        // then compared with what the screen shows.
        val list = AppRun.start(SelectTaskerActivity.createIntent(context, order))
        @Suppress("UNCHECKED_CAST")
        val found = (backend.searchTaskers(account, order)["collection"] as List<Map<String, Map<String, Any?>>>)
            .map { "${it["user"]!!["firstName"]} ${it["user"]!!["lastName"]}" }
        // the cleaners only: the others do other services
        assertEquals(listOf("Nino B.", "Tamar G."), found)
        // Only the names the server returned may be expected on screen; a tasker the search
        // excludes must not appear.
        assertTrue(AppRun.waitFor { AppRun.visibleTexts(list).containsAll(found) })
        assertFalse("Davit L." in AppRun.visibleTexts(list))
        // the date strip shows several of the server's days side by side
        val days = list.findViewById<RecyclerView>(R.id.rvDate)
        // At least two day cells exist and the second ends within the list's width, so two days
        // fit side by side.
        assertTrue(AppRun.waitFor { days.childCount > 1 && days.getChildAt(1).right <= days.width })

        // a tasker's card opens the profile, whose availability button opens the timetable
        tap(list.window.decorView, "Nino B.")
        val profile = next(list)
        assertEquals(TaskerDetailsActivity::class.java, profile.javaClass)
        click(profile, R.id.btnSeeAvailability)
        val timetable = next(profile)
        assertEquals(SelectTaskerDetailsActivity::class.java, timetable.javaClass)
        // today's times may have passed or been booked by other tests: tap the first day with free times
        val free = backend.timetable(account, order, 1).toSortedMap().values.indexOfFirst { it.isNotEmpty() }
        val dates = timetable.findViewById<RecyclerView>(R.id.rvDates)
        assertTrue(AppRun.waitFor { dates.findViewHolderForAdapterPosition(free) != null })
        dates.findViewHolderForAdapterPosition(free)!!.itemView.performClick()
        AppRun.settle()
        val times = timetable.findViewById<RecyclerView>(R.id.rvTimes)
        assertTrue(AppRun.visibleTexts(timetable).toString(), AppRun.waitFor { (times.adapter?.itemCount ?: 0) > 0 })
        // Forces a measure and layout at a fixed size so the list creates its row views and the
        // first row can be read.
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        times.layout(0, 0, 1080, 600)
        val slot = times.getChildAt(0).findViewById<TextView>(R.id.tvTime)
        tap(slot, slot.text.toString())
        // the picked time is shown under the timetable (rvTimes' own rows carry the same id)
        val shown = (times.parent as ViewGroup).let { box -> (0 until box.childCount).map(box::getChildAt) }.first { it.id == R.id.tvTime }
        val time = (shown as TextView).text.toString()
        assertEquals(slot.text.toString(), time)
        // another day that offers the same time keeps it picked, and that day is booked
        val table = backend.timetable(account, order, 1).toSortedMap()
        // The first day, other than the one tapped, that lists the same time; with free at 0 and
        // "10:00" listed on day 2, other is 2; first throws if no such day exists.
        val other = table.keys.indices.first { it != free && time in table.values.elementAt(it) }
        // Scrolling brings the day's view holder into existence before it is tapped.
        dates.scrollToPosition(other)
        AppRun.settle()
        dates.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        AppRun.settle()
        // Laid out again, since the rows changed with the day.
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        times.layout(0, 0, 1080, 600)
        // Exactly one row must show the picked time, and it must be the selected one.
        assertTrue(times.children.map { it.findViewById<TextView>(R.id.tvTime) }.single { it.text == time }.isSelected)
        click(timetable, R.id.btnSelect)

        assertTrue(AppRun.waitFor { backend.orders.getValue(order).taskerId == 1 })
        val stored = backend.orders.getValue(order)
        assertEquals("WAITING_PAYMENT", stored.status)
        // datetime is in epoch seconds and is read in the device zone; LocalTime's text drops zero
        // seconds, so 10:00 compares equal to a slot labelled "10:00".
        val booked = Instant.ofEpochSecond(stored.datetime!!).atZone(ZoneId.systemDefault())
        assertEquals(time, booked.toLocalTime().toString())
        // The sorted keys are compared with an ISO date, so they must use the same yyyy-MM-dd
        // form.
        assertEquals(table.keys.elementAt(other), booked.toLocalDate().toString())
        assertEquals(OrderTotalCleanActivity::class.java, next(timetable).javaClass)
    }

    @Test
    fun aTimetableOpenedOnADayTheServerDoesNotListShowsNoTimes() {
        val (_, order) = orderFor("+99555108006")
        // Thirty days ahead in milliseconds, a day the server's timetable does not list.
        val month = Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000)
        val timetable = AppRun.start(SelectTaskerDetailsActivity.createIntent(context, order, 1, month, 30f, null))
        val dates = timetable.findViewById<RecyclerView>(R.id.rvDates)
        assertTrue(AppRun.waitFor { (dates.adapter?.itemCount ?: 0) > 0 })
        // The date strip has loaded, yet no times are offered for the opened day.
        assertEquals(0, timetable.findViewById<RecyclerView>(R.id.rvTimes).adapter!!.itemCount)
    }

    @Test
    fun theTaskersProfileShowsBioAndRatingAndOpensTheReviews() {
        val (_, order) = orderFor("+99555108002")
        val profile = AppRun.start(TaskerDetailsActivity.createIntent(context, order, 1, null, 30f, null, false))
        assertTrue(AppRun.visibleTexts(profile).toString(),
            AppRun.waitFor { text(profile, R.id.tvBio) == "Cleaning homes for eight years; I bring my own supplies." })
        // (5 + 5 + 4) / 3 from the tasker's three reviews
        assertEquals("4.7", text(profile, R.id.tvRating))
        // The review count, matching the three reviews averaged into the rating.
        assertEquals("3", text(profile, R.id.tvReview))

        click(profile, R.id.btnSeeMoreReviews)
        val reviews = next(profile)
        assertEquals(TaskerReviewsActivity::class.java, reviews.javaClass)
        // the newest review first, with its author (the list loads more as it scrolls)
        assertTrue(AppRun.waitFor { AppRun.visibleTexts(reviews).containsAll(listOf("Good, but a bit late.", "Levan T.")) })
    }

    @Test
    fun checkoutShowsTheTasksTotalIsRefusedUnpaidAndReachesSuccessWhenPaid() {
        // Each pair gives a service and its quantity: one of service 101 and two of service 102.
        val (account, order) = orderFor("+99555108003", 101 to 1, 102 to 2)
        attachFirstTasker(account, order)
        val screen = AppRun.start(OrderTotalCleanActivity.createIntent(context, order, 1, null))
        // a room (30) and two bathrooms (2 × 20)
        assertTrue(AppRun.waitFor { text(screen, R.id.tvTotalPrice) == "70.0₾" })

        // no card yet: one is bound at the bank (which binds only while billing is paid), and the
        // checkout lists it on return
        click(screen, R.id.btnAddCard)
        // The add-card tap starts the bank screen for a result; the request is kept to hand its
        // answer back to the checkout.
        val request = shadowOf(screen).nextStartedActivityForResult
        val bank = AppRun.start(request.intent) as CreateCardActivity
        backend.billingPaid = true
        // The flag is reset in finally even if the wait fails; the bank screen must finish once
        // the app URL arrives.
        try { bank.presenter.onAppUrlReceived(null); assertTrue(AppRun.waitFor { bank.isFinishing }) } finally { backend.billingPaid = false }
        // Hands the bank screen's result code and data back to the checkout, as returning from it
        // would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        val card = backend.cards.values.single { it.ownerId == account.id }.id
        val cards = screen.findViewById<RecyclerView>(R.id.rvCards)
        assertTrue(AppRun.waitFor { cards.childCount == 1 })
        cards.getChildAt(0).performClick()
        // Tapping the card row is what sets the card on the order at the server.
        assertTrue(AppRun.waitFor { backend.orders.getValue(order).cardId == card })

        click(screen, R.id.btn_checkout)
        assertTrue(AppRun.waitFor { "The bank declined the payment" in dialogTexts() })
        // A declined payment leaves the order awaiting payment.
        assertEquals("WAITING_PAYMENT", backend.orders.getValue(order).status)
        // Dismissed so that the later dialogTexts checks cannot see this dialog.
        ShadowDialog.getLatestDialog().dismiss()

        backend.billingPaid = true
        try {
            click(screen, R.id.btn_checkout)
            assertTrue(AppRun.waitFor { backend.orders.getValue(order).status == "PAID" })
        } finally {
            backend.billingPaid = false
        }
        AppRun.settle()
        // The paid amount equals the 70 total shown earlier.
        assertEquals(70f, backend.orders.getValue(order).paid)
        // Robolectric plays no sound unless told what the success screen's sound is
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val success = next(screen)
        assertEquals(OrderPaymentSuccessActivity::class.java, success.javaClass)
    }

    @Test
    fun aPromoCodeLowersTheTotalAndAnUnknownOneIsRefused() {
        val (account, order) = orderFor("+99555108004")
        attachFirstTasker(account, order)
        val screen = AppRun.start(OrderTotalCleanActivity.createIntent(context, order, 1, null))
        assertTrue(AppRun.waitFor { text(screen, R.id.tvTotalPrice) == "30.0₾" })
        // The promo box is ticked before any code is entered.
        click(screen, R.id.cbPromoCode)

        applyPromo(screen, "SAVE5")
        // SAVE5 takes 5 off the 30 total, leaving 25.
        assertTrue(AppRun.waitFor { text(screen, R.id.tvTotalPrice) == "25.0₾" })
        assertEquals(2, backend.orders.getValue(order).promoCode)

        applyPromo(screen, "NOSUCHCODE")
        assertTrue(AppRun.waitFor { "No such promo code" in dialogTexts() })
        // A refused code leaves the order's stored promo code and the shown total as they were.
        assertEquals(2, backend.orders.getValue(order).promoCode)
        assertEquals("25.0₾", text(screen, R.id.tvTotalPrice))
    }

    @Test
    fun aDonationIsRefusedWhileBillingIsUnpaid() {
        val (account, _) = orderFor("+99555108005")
        // Category 4 is one the server has, unlike the 99 used in the next test.
        val screen = AppRun.start(DonationActivity.get(context, 4, "City animal shelter", null))
        assertTrue(AppRun.waitFor { "20.0 GEL" in AppRun.visibleTexts(screen) })
        tap(screen.window.decorView, "20.0 GEL")
        click(screen, R.id.btnContinue)
        // Confirms the dialog that continuing opens by tapping its button with the app's OK text.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.ok))
        val page = screen.findViewById<WebView>(R.id.donationWebView)
        assertTrue(AppRun.waitFor { shadowOf(page).lastLoadDataWithBaseURL?.data?.contains("The bank declined the payment of 20.0 GEL.") == true })
        // A declined donation stores nothing for the account.
        assertTrue(backend.donations.none { it.ownerId == account.id })
        // an amount that the server refuses is reported, not loaded as a page: the bank's page stays
        // (off a device Retrofit calls back on OkHttp's thread, where the error alert can't be built)
        click(screen, R.id.btnEnterPrice)
        // The custom amount sheet is the only CleanPromoDialog among the fragments; single() fails
        // otherwise.
        val sheet = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CleanPromoDialog>().single().dialog!!
        sheet.findViewById<EditText>(R.id.etPromoCode).setText("0")
        sheet.findViewById<View>(R.id.button_apply).performClick()
        click(screen, R.id.btnContinue)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.ok))
        // The condition never becoming true means the page kept the decline text throughout the
        // wait.
        assertFalse(AppRun.waitFor(2000) { shadowOf(page).lastLoadDataWithBaseURL?.data?.contains("The bank declined") != true })
    }

    @Test
    fun aDonationToACategoryTheServerDoesNotHaveShowsWhy() {
        orderFor("+99555108007")
        // an error that no subscriber takes would end the app on a device
        val unhandled = mutableListOf<Throwable>()
        // Errors that reach RxJava's global handler are collected instead of thrown, and the
        // handler is cleared in finally so later tests keep the default.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            AppRun.start(DonationActivity.get(context, 99, "Closed shelter", null))
            assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Category not found" })
            // The category error must reach the screen's toast, not the global handler.
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun theCustomAmountSheetStillTakesANumberOnceTheScreenIsRebuilt() {
        orderFor("+99555108008")
        val screen = AppRun.start(DonationActivity.get(context, 4, "City animal shelter", null))
        click(screen, R.id.btnEnterPrice)
        // The screen is rebuilt with the sheet open; the sheet restored with it is looked up on
        // the new screen.
        val again = AppRun.recreate(screen) as FragmentActivity
        val sheet = again.supportFragmentManager.fragments.filterIsInstance<CleanPromoDialog>().single()
        val field = sheet.dialog!!.findViewById<EditText>(R.id.etPromoCode)
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so flags added to the input type
        // do not affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.inputType and InputType.TYPE_MASK_CLASS)
    }
}
