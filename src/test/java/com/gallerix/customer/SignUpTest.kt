/*
 * These tests drive the app's sign-up and sign-in screens under Robolectric against the stub
 * server in AppRun.backend, and read that server's sessions, accounts and orders to get SMS codes
 * and check results. reachCodeScreen goes from the launcher through the phone screen to the code
 * screen. codeOf then reads the code the server made for that number, and typeCode enters it and
 * returns whatever screen comes next. Two stores are shared across steps: the app's Preferences
 * (token, loginStatus, isGuest) and the backend. A code can only be read after waitFor or settle
 * has let the app's request reach the server.
 */
package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.CreateAccountActivity
import com.gallerix.customer.ui.EnterPhoneNumberActivity
import com.gallerix.customer.ui.GuestBlockedDialog
import com.gallerix.customer.ui.IntroActivity
import com.gallerix.customer.ui.LoginActivity
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.OrderTotalCleanActivity
import com.gallerix.customer.ui.RegisterNewAccountActivity
import com.gallerix.customer.ui.RestorePasswordActivity
import com.gallerix.customer.ui.RestorePasswordCodeVerificationFragment
import com.gallerix.customer.ui.RestorePasswordNewPasswordFragment
import com.gallerix.customer.ui.RestorePasswordPhoneFragment
import com.gallerix.customer.ui.TermsAndConditionsActivity
import com.gallerix.customer.ui.VerificationCodeActivity
import io.realm.Realm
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
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

/** Signing up and in by phone number: the number, the SMS code the server made, the terms. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * A getter, so each use builds a new Preferences over the application and reads what the app
     * has stored by then, not a copy taken earlier.
     */
    private val prefs get() = Preferences(RuntimeEnvironment.getApplication())

    /** From the launcher, as a person without an account, to the code screen for [local] digits. */
    private fun reachCodeScreen(local: String): VerificationCodeActivity {
        // The cast throws if the launcher opens any other screen, so a wrong route fails the test
        // at this line.
        val register = AppRun.launch() as RegisterNewAccountActivity
        register.binding.btnOpenEnterPhoneNumber.performClick()
        val phone = AppRun.follow(register) as EnterPhoneNumberActivity
        // One digit short first: for "555100001" the field holds "55510000", eight digits, and the
        // continue button must stay disabled until the full number is typed.
        phone.binding.etPhoeneNumber.setText(local.dropLast(1))
        assertFalse(phone.binding.btnEnterPhoneVerification.isEnabled)
        phone.binding.etPhoeneNumber.setText(local)
        assertTrue(phone.binding.btnEnterPhoneVerification.isEnabled)
        phone.binding.btnEnterPhoneVerification.performClick()
        // The code screen starts some time after the click, so following before a started activity
        // is queued would find nothing.
        AppRun.waitFor { shadowOf(phone).peekNextStartedActivity() != null }
        return AppRun.follow(phone) as VerificationCodeActivity
    }

    /**
     * Sessions are keyed by the international form ("+995…") while the screens take local digits.
     * The last matching session wins, so after a resend this gives the newest code. It throws
     * NoSuchElementException if the number has no session.
     */
    private fun codeOf(phone: String) = AppRun.backend.sessions.values.last { it.phone == phone }.code

    /**
     * Entering the code text is what submits it; no button is pressed. follow gives the next
     * screen, or this same screen when the code is refused, as the wrong-code and resend tests
     * check.
     */
    private fun typeCode(screen: VerificationCodeActivity, code: String): Activity {
        screen.binding.codeLayout.setText(code)
        AppRun.settle()
        return AppRun.follow(screen)
    }

    /** The account the app's stored token belongs to on the server. */
    private fun signedInPhone() = AppRun.backend.user(prefs.token).phone

    @Test
    fun newNumberGetsAnAccountThroughCodeAndTerms() {
        val code = reachCodeScreen("555100001")
        // The screen was given "555100001" but the session is found under "+995555100001", so the
        // app adds the country prefix before calling the server.
        val terms = typeCode(code, codeOf("+995555100001")) as TermsAndConditionsActivity
        assertFalse(terms.binding.btnAccept.isEnabled)
        terms.binding.checkBoxAgree.performClick()
        terms.binding.btnAccept.performClick()
        AppRun.settle()
        assertEquals(MainActivity::class.java, AppRun.follow(terms).javaClass)
        assertEquals("+995555100001", signedInPhone())
        // ACTIVE is the stored status that SplashRoutingTest shows the launcher sends to the main
        // screen.
        assertEquals("ACTIVE", prefs.loginStatus)
    }

    @Test
    fun existingNumberSignsInAgain() {
        // With an account already on the server, the same code flow skips the terms screen and
        // lands straight on MainActivity.
        AppRun.newAccount("+995555100002")
        val code = reachCodeScreen("555100002")
        assertEquals(MainActivity::class.java, typeCode(code, codeOf("+995555100002")).javaClass)
        assertEquals("+995555100002", signedInPhone())
        assertEquals("ACTIVE", prefs.loginStatus)
    }

    @Test
    fun wrongCodeIsRefusedOnScreen() {
        val code = reachCodeScreen("555100003")
        // This makes a four-digit code that always differs from the real one: "0412" gives 413,
        // then "0413", and "9999" wraps to 0, then "0000".
        val wrong = ((codeOf("+995555100003").toInt() + 1) % 10000).toString().padStart(4, '0')
        assertEquals(code, typeCode(code, wrong))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("Wrong code", message.toString())
        // A refused code leaves no account on the server and no token stored.
        assertTrue(AppRun.backend.accounts.values.none { it.phone == "+995555100003" })
        assertEquals("", prefs.token)
    }

    @Test
    fun resentCodeReplacesTheFirst() {
        val code = reachCodeScreen("555100004")
        val first = codeOf("+995555100004")
        code.binding.btnResendCode.performClick()
        AppRun.waitFor { codeOf("+995555100004") != first }
        // Once a new code is sent, the first one is refused and the screen stays; only the newest
        // code passes.
        assertEquals(code, typeCode(code, first))
        assertTrue(typeCode(code, codeOf("+995555100004")) is TermsAndConditionsActivity)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The terms of a sign-up agreed to on [terms]. */
    private fun agree(terms: TermsAndConditionsActivity) {
        terms.binding.checkBoxAgree.performClick()
        terms.binding.btnAccept.performClick()
        AppRun.settle()
    }

    @Test
    fun fullFormSignUpGoesThroughCodeAndTerms() {
        // This starts the full form directly from its intent, not through the launcher.
        val form = AppRun.start(CreateAccountActivity.createInstance(app)) as CreateAccountActivity
        with(form.binding) {
            etFirstName.setText("Nino")
            etLastName.setText("Beridze")
            btnGenderFemale.performClick()
            etBirthDate.setText("01-02-1990")
            // Local digits; the session is found under "+995551050011".
            etPhoneNumber.setText("551050011")
            etEmail.setText("nino@example.com")
            etPassword.setText("secret1")
            btnSignUp.performClick()
        }
        AppRun.waitFor { shadowOf(form).peekNextStartedActivity() != null }
        val code = AppRun.follow(form) as VerificationCodeActivity
        agree(typeCode(code, codeOf("+995551050011")) as TermsAndConditionsActivity)
        assertEquals("+995551050011", signedInPhone())
        assertEquals("ACTIVE", prefs.loginStatus)
    }

    @Test
    fun guestFromTheIntroReachesTheMainScreen() {
        // Tapping skip on the intro signs in as a guest. The token is stored some time later,
        // hence the waitFor.
        val intro = AppRun.start(Intent(app, IntroActivity::class.java))
        intro.findViewById<View>(R.id.tvSkip).performClick()
        AppRun.waitFor { prefs.token.isNotEmpty() }
        assertTrue(prefs.isGuest)
        assertEquals("ACTIVE", prefs.loginStatus)
        // A guest's server account has no phone number.
        assertNull(AppRun.backend.user(prefs.token).phone)
        // the new status sends the guest through the splash to the main screen
        assertEquals(MainActivity::class.java, AppRun.follow(intro).javaClass)
    }

    /** The restore screen at its phone step (a profile stored on the device would skip it). */
    private fun restoreScreen(): RestorePasswordActivity {
        // The transaction commits the delete before the activity starts and reads the profile.
        Realm.getDefaultInstance().executeTransaction { it.delete(ProfileRealm::class.java) }
        return AppRun.start(RestorePasswordActivity.createIntentForRestore(app)) as RestorePasswordActivity
    }

    @Test
    fun restoredPasswordIsHeldByTheServer() {
        AppRun.newAccount("+995551050031")
        val restore = restoreScreen()
        // A lambda, so each call reads the fragment container again and sees the next step after
        // the fragment is replaced.
        val shown = { restore.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        val phone = shown() as RestorePasswordPhoneFragment
        phone.binding.etPhoneNumber.setText("551050031")
        phone.binding.btnContinue.performClick()
        AppRun.waitFor { shown() is RestorePasswordCodeVerificationFragment }
        (shown() as RestorePasswordCodeVerificationFragment).binding.codeLayout.setText(codeOf("+995551050031"))
        AppRun.waitFor { shown() is RestorePasswordNewPasswordFragment }
        val password = shown() as RestorePasswordNewPasswordFragment
        password.binding.btnChange.performClick()
        // An empty password stops at a toast, before any request is sent.
        assertEquals("Enter a password", ShadowToast.getTextOfLatestToast())
        password.binding.etNewPassword.setText("newpass1")
        Thread.sleep(600)
        password.binding.btnChange.performClick()
        // single throws if the number has no account or more than one.
        val account = AppRun.backend.accounts.values.single { it.phone == "+995551050031" }
        // The account object is fetched once, before the change, and polled here, so the server's
        // update must be visible on that same object.
        assertTrue(AppRun.waitFor { account.password == "newpass1" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone).performClick()
        // Pressing done in the success dialog closes the whole restore screen.
        assertTrue(restore.isFinishing)
    }

    @Test
    fun invalidFieldsAreRefusedOnTheForms() {
        val form = AppRun.start(CreateAccountActivity.createInstance(app)) as CreateAccountActivity
        with(form.binding) {
            // Gives each layout's error text in a fixed order, with null where the layout shows
            // none.
            val errors = { listOf(layoutFirstName, layoutLastName, layoutPhoneNumber, layoutEmail, layoutPassword).map { it.error?.toString() } }
            btnSignUp.performClick()
            // An empty form reports all five fields at once, and focus goes to the first one.
            assertEquals(listOf("Enter your first name", "Enter your last name", "Enter a phone number", "Enter an e-mail", "Enter a password"), errors())
            assertTrue(etFirstName.hasFocus())
            etFirstName.setText("Nino")
            // Each value breaks one rule: a trailing hyphen in the last name, five digits for the
            // phone, an e-mail with nothing after "@", and a five-character password.
            etLastName.setText("Beridze-")
            etPhoneNumber.setText("55105")
            etEmail.setText("nino@")
            etPassword.setText("12345")
            Thread.sleep(600)
            btnSignUp.performClick()
            // A cleared error may read as an empty string rather than null, so both count as no
            // error. Focus now goes to the first field still invalid.
            assertEquals(listOf(null, "Invalid last name", "Invalid phone number", "Invalid e-mail", "The password needs at least 6 characters"), errors().map { it?.ifEmpty { null } })
            assertTrue(etLastName.hasFocus())
        }
        AppRun.settle()
        // No screen was started, so no sign-up request went through.
        assertNull(shadowOf(form).nextStartedActivity)
        // the restore screen's phone step refuses a short number too
        val phone = restoreScreen().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as RestorePasswordPhoneFragment
        phone.binding.etPhoneNumber.setText("55105")
        phone.binding.btnContinue.performClick()
        assertEquals("Invalid phone number", phone.binding.layoutPhoneNumber.error.toString())
    }

    @Test
    fun aGuestAtCheckoutIsSentToTheLoginScreen() {
        val backend = AppRun.backend
        // The guest's order is built straight on the server, without the UI: create it, add one
        // task and an address, then book the first day with free times at its earliest slot.
        val token = backend.guestLogin()["token"] as String
        prefs.apply { this.token = token; guestToken = token; loginStatus = "ACTIVE"; appScreenFlow = AppScreenFlow.ACTIVE }
        val guest = backend.user(token)
        val order = (backend.createOrder(guest)["order"] as Map<*, *>)["id"] as Int
        backend.createTask(guest, order, Backend.TaskInput(101, 1, null, null, null))
        backend.setOrderAddress(guest, order, Backend.Place("Home", "1 Rustaveli Ave", null, 41.7, 44.8))
        // This throws if the timetable has no day with any free time.
        val (day, times) = backend.timetable(guest, order, 1).entries.first { it.value.isNotEmpty() }
        backend.attachTasker(guest, order, 1, day, times.first())
        // The status is kept so the order can be shown unchanged after the blocked checkout.
        val status = backend.orders.getValue(order).status
        val checkout = AppRun.start(OrderTotalCleanActivity.createIntent(app, order, 1, null)) as FragmentActivity
        checkout.findViewById<View>(R.id.btn_checkout).performClick()
        AppRun.settle()
        // Checkout by a guest shows exactly one GuestBlockedDialog; single throws on none or more.
        val dialog = checkout.supportFragmentManager.fragments.filterIsInstance<GuestBlockedDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btnLogin).performClick()
        val login = AppRun.follow(checkout) as LoginActivity
        // back to the checkout after signing in, which here only Google or Facebook could do
        assertEquals(OrderTotalCleanActivity::class.java.name, login.intent.getParcelableExtra<Intent>("return_intent")!!.component!!.className)
        // The blocked checkout left the order's status on the server as it was.
        assertEquals(status, backend.orders.getValue(order).status)
    }
}
