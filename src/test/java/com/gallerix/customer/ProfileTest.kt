package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.location_picker.LATITUDE
import com.gallerix.customer.location_picker.LOCATION_ADDRESS
import com.gallerix.customer.location_picker.LONGITUDE
import com.gallerix.customer.location_picker.LocationPickerActivity
import com.gallerix.customer.ui.AddressDetailsActivity
import com.gallerix.customer.ui.AddressesActivity
import com.gallerix.customer.ui.CreateCardActivity
import com.gallerix.customer.ui.EditProfileActivity
import com.gallerix.customer.ui.NotificationsActivity
import com.gallerix.customer.ui.PaymentsActivity
import com.gallerix.customer.ui.ProfileActivity
import com.gallerix.customer.ui.RegisterNewAccountActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Backend

/** The user's own data and settings, changed on their screens and stored on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = Preferences(app)

    /** A signed-in account on a fresh install (the Realm stand-in outlives a test); the account on the server. */
    private fun signIn(phone: String): Backend.Account {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        val token = AppRun.newAccount(phone)
        prefs.apply { this.token = token; loginStatus = "ACTIVE" }
        return AppRun.backend.accounts.values.first { it.phone == phone }
    }

    private fun <T : Activity> open(type: Class<T>): T = type.cast(AppRun.start(Intent(app, type)))

    /** Drags a slide button's thumb to the far end and lets go, as the user does. */
    private fun slide(bar: SeekBar) {
        fun touch(action: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, bar.width * 2f, 1f, 0)
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN))
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP))
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        val account = signIn("+995557100001")
        val screen = open(EditProfileActivity::class.java)
        screen.binding.etFirstName.setText("Nino")
        screen.binding.etLastName.setText("Beridze")
        screen.binding.etEmail.setText("nino@example.com")
        slide(screen.binding.sb)
        assertTrue(AppRun.waitFor { screen.isFinishing })
        assertEquals("Nino" to "Beridze", account.firstName to account.lastName)
    }

    @Test
    fun profileWithoutAnEmailIsNotSaved() {
        val account = signIn("+995557100006")
        val screen = open(EditProfileActivity::class.java)
        screen.binding.etFirstName.setText("Nino")
        screen.binding.etLastName.setText("Beridze")
        slide(screen.binding.sb)
        AppRun.settle()
        assertFalse(screen.isFinishing)
        assertEquals("Enter an e-mail", screen.binding.layoutEmail.error?.toString())
        assertEquals(null, account.firstName)
    }

    @Test
    fun addedAddressIsStoredOnTheServer() {
        val account = signIn("+995557100002")
        val list = open(AddressesActivity::class.java)
        list.binding.btnAddAddress.performClick()
        val details = AppRun.start(shadowOf(list).nextStartedActivity) as AddressDetailsActivity
        // the queue of started screens is the app's, shared by every screen; the picker is taken from it
        val picker = generateSequence { shadowOf(details).nextStartedActivityForResult }.first { it.intent.component?.className == LocationPickerActivity::class.java.name }
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(LOCATION_ADDRESS, "12 Rustaveli Ave").putExtra(LATITUDE, 41.7).putExtra(LONGITUDE, 44.8))
        details.binding.etName.setText("Home")
        details.binding.btnSaveAddress.performClick()
        assertTrue(AppRun.waitFor { details.isFinishing })
        val saved = AppRun.backend.addresses.values.single { it.ownerId == account.id }.place
        assertEquals(listOf("12 Rustaveli Ave", "Home"), listOf(saved.address, saved.name))
    }

    @Test
    fun notificationSettingsAreSavedOnTheServer() {
        val account = signIn("+995557100003")
        val screen = open(NotificationsActivity::class.java)
        val list: RecyclerView = screen.binding.rvNotifications
        assertTrue(AppRun.waitFor { list.childCount == 3 })
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // the first topic's first channel: order updates by push
        val first = allViews(list.getChildAt(0)).filterIsInstance<CompoundButton>().first()
        assertTrue(first.isChecked)
        first.performClick()
        screen.binding.btnSave.performClick()
        assertTrue(AppRun.waitFor { screen.isFinishing })
        assertEquals(listOf("SMS"), account.notifications["ORDERS"])
    }

    @Test
    fun addingACardIsRefusedWhileBillingIsUnpaid() {
        val account = signIn("+995557100004")
        AppRun.backend.billingPaid = false
        val payments = open(PaymentsActivity::class.java)
        payments.binding.btnAddAddress.performClick()
        val bank = AppRun.start(shadowOf(payments).nextStartedActivityForResult.intent) as CreateCardActivity
        // the bank page sends the user back to the app, which asks how the binding ended
        bank.presenter.onAppUrlReceived(null)
        assertTrue(AppRun.waitFor { bank.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bank).resultCode)
        assertTrue(shadowOf(bank).resultIntent.getBooleanExtra(CreateCardActivity.RESULT_IS_FAILURE, false))
        assertTrue(AppRun.backend.cards.values.none { it.ownerId == account.id })
    }

    @Test
    fun logOutClearsLocalDataAndReturnsToRegistration() {
        signIn("+995557100005")
        val token = prefs.token
        val profile = open(ProfileActivity::class.java)
        slide(profile.binding.slideButton)
        assertTrue(AppRun.waitFor { prefs.token.isEmpty() })
        assertFalse(runCatching { AppRun.backend.user(token) }.isSuccess)
        assertEquals(RegisterNewAccountActivity::class.java, AppRun.follow(profile).javaClass)
    }

    private fun allViews(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
