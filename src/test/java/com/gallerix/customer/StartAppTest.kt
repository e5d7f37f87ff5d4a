package com.gallerix.customer

import com.gallerix.customer.ui.RegisterNewAccountActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README: the app launched from its launcher against the stub server,
 * following the screens it opens; prints the screen shown and its texts and draws it to a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun launcherTakesANewUserToRegistration() {
        val screen = AppRun.launch()

        println("Screen: ${screen.javaClass.simpleName}")
        AppRun.visibleTexts(screen).forEach { println("  $it") }
        AppRun.snapshot(screen, File("target/start.png"))
        println("Drawn to target/start.png")
        assertTrue(screen is RegisterNewAccountActivity)
    }
}
