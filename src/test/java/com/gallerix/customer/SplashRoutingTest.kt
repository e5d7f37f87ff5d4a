/*
 * Each test creates an account on the stub server, gives it a status both on the server and in the
 * app's stored preferences, then launches the app and checks which screen class it lands on.
 * Setting both to the same value means the server and the device agree on the account's state.
 */
package com.gallerix.customer

import com.gallerix.customer.ui.BlockedUserActivity
import com.gallerix.customer.ui.DeactivatedAccountActivity
import com.gallerix.customer.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher routes by the account state that sign-in stored (the splash presenter's table). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private fun launchAs(phone: String, status: String): Class<*> {
        val token = AppRun.newAccount(phone)
        AppRun.backend.setAccountStatus(phone, status)
        // Writing the token here replaces whatever an earlier call stored, so each launch reads
        // the account just made.
        Preferences(RuntimeEnvironment.getApplication()).apply {
            this.token = token
            loginStatus = status
        }
        return AppRun.launch().javaClass
    }

    @Test
    fun activeAccountLandsOnTheMainScreen() {
        assertEquals(MainActivity::class.java, launchAs("+995555000101", "ACTIVE"))
    }

    @Test
    fun blockedAndDeactivatedAccountsGetTheirOwnScreens() {
        assertEquals(BlockedUserActivity::class.java, launchAs("+995555000102", "BLOCKED"))
        assertEquals(DeactivatedAccountActivity::class.java, launchAs("+995555000103", "DEACTIVATED"))
    }
}
