package com.gallerix.customer

import android.app.Activity
import android.widget.TextView
import com.gallerix.customer.ui.EnterPhoneNumberActivity
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.RegisterNewAccountActivity
import com.gallerix.customer.ui.TermsAndConditionsActivity
import com.gallerix.customer.ui.VerificationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signing up and in by phone number: the number, the SMS code the server made, the terms. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private val prefs get() = Preferences(RuntimeEnvironment.getApplication())

    /** From the launcher, as a person without an account, to the code screen for [local] digits. */
    private fun reachCodeScreen(local: String): VerificationCodeActivity {
        val register = AppRun.launch() as RegisterNewAccountActivity
        register.binding.btnOpenEnterPhoneNumber.performClick()
        val phone = AppRun.follow(register) as EnterPhoneNumberActivity
        phone.binding.etPhoeneNumber.setText(local.dropLast(1))
        assertFalse(phone.binding.btnEnterPhoneVerification.isEnabled)
        phone.binding.etPhoeneNumber.setText(local)
        assertTrue(phone.binding.btnEnterPhoneVerification.isEnabled)
        phone.binding.btnEnterPhoneVerification.performClick()
        AppRun.waitFor { shadowOf(phone).peekNextStartedActivity() != null }
        return AppRun.follow(phone) as VerificationCodeActivity
    }

    private fun codeOf(phone: String) = AppRun.backend.sessions.values.last { it.phone == phone }.code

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
        val terms = typeCode(code, codeOf("+995555100001")) as TermsAndConditionsActivity
        assertFalse(terms.binding.btnAccept.isEnabled)
        terms.binding.checkBoxAgree.performClick()
        terms.binding.btnAccept.performClick()
        AppRun.settle()
        assertEquals(MainActivity::class.java, AppRun.follow(terms).javaClass)
        assertEquals("+995555100001", signedInPhone())
        assertEquals("ACTIVE", prefs.loginStatus)
    }

    @Test
    fun existingNumberSignsInAgain() {
        AppRun.newAccount("+995555100002")
        val code = reachCodeScreen("555100002")
        assertEquals(MainActivity::class.java, typeCode(code, codeOf("+995555100002")).javaClass)
        assertEquals("+995555100002", signedInPhone())
        assertEquals("ACTIVE", prefs.loginStatus)
    }

    @Test
    fun wrongCodeIsRefusedOnScreen() {
        val code = reachCodeScreen("555100003")
        val wrong = ((codeOf("+995555100003").toInt() + 1) % 10000).toString().padStart(4, '0')
        assertEquals(code, typeCode(code, wrong))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("Wrong code", message.toString())
        assertTrue(AppRun.backend.accounts.values.none { it.phone == "+995555100003" })
        assertEquals("", prefs.token)
    }

    @Test
    fun resentCodeReplacesTheFirst() {
        val code = reachCodeScreen("555100004")
        val first = codeOf("+995555100004")
        code.binding.btnResendCode.performClick()
        AppRun.waitFor { codeOf("+995555100004") != first }
        assertEquals(code, typeCode(code, first))
        assertTrue(typeCode(code, codeOf("+995555100004")) is TermsAndConditionsActivity)
    }
}
