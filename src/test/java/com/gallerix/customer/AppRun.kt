package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.customer.ui.ProfySplashActivity
import com.gallerix.customer.model.enums.AppScreenFlow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.Backend
import stubserver.StubServer
import java.io.File

/**
 * The one way the tests and the start command launch the app: the stub server in this process,
 * the app pointed at it through `api.url`, and the launcher activity built by Robolectric, then
 * every activity it starts in turn, as Android would.
 */
object AppRun {
    val server: StubServer by lazy {
        // Firebase's own background work fails here (no Google servers); Crashlytics passes such
        // a crash to the default handler and would end the JVM without one, so it is printed.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        StubServer().start().also {
            System.setProperty("api.url", it.url)
            System.setProperty("chat.url", it.chatUrl)
        }
    }

    val backend get() = server.backend

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts the app from its launcher and follows the screens it opens; returns the last one. */
    fun launch(): Activity {
        server
        return follow(start(Intent(Intent.ACTION_MAIN).setClassName(BuildConfigPackage, ProfySplashActivity::class.java.name)))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** Builds [activity] again as a rotation does, its fragments restored by the system; the new one. */
    fun recreate(activity: Activity): Activity = controllers.first { it.get() === activity }.recreate().get().also { settle() }

    /** Opens each activity that [from] (or the one after it) starts, until none starts another. */
    fun follow(from: Activity): Activity {
        var current = from
        repeat(10) {
            // a start posted from another thread (a preference listener, a finished request) lands first
            waitFor(300) { shadowOf(current).peekNextStartedActivity() != null }
            // an intent for another app (a browser, the settings) is not followed
            val next = generateSequence { shadowOf(current).nextStartedActivity }
                .firstOrNull { it.component?.packageName == BuildConfigPackage } ?: return current
            current = start(next)
        }
        return current
    }

    /** Runs the main looper until the app's background calls to the server have come back. */
    fun settle(millis: Long = 400) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until [done] holds, running the main looper, for at most [millis]. */
    fun waitFor(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts a person sees on the screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the screen into a PNG. */
    fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private const val BuildConfigPackage = "com.gallerix.customer"
}

/** An account made on the stub server the way the app makes one (sign-up code, terms); its token. */
fun AppRun.newAccount(phone: String): String {
    val session = backend.signUp(phone)["session"] as String
    backend.verify(session, backend.sessions.getValue(session).code)
    return backend.acceptTerms(session)["token"] as String
}

/** A new account on the server, signed in on the device as an active user. */
fun signIn(phone: String): Backend.Account {
    val token = AppRun.newAccount(phone)
    Preferences(RuntimeEnvironment.getApplication()).apply { this.token = token; loginStatus = "ACTIVE"; appScreenFlow = AppScreenFlow.ACTIVE }
    return AppRun.backend.user(token)
}

/** A signed-in account's order with [tasks] (service to quantity) at a home address, as the order screens leave it. */
fun orderFor(phone: String, vararg tasks: Pair<Int, Int> = arrayOf(101 to 1)): Pair<Backend.Account, Int> {
    val account = signIn(phone)
    val backend = AppRun.backend
    val order = (backend.createOrder(account)["order"] as Map<*, *>)["id"] as Int
    tasks.forEach { (service, quantity) -> backend.createTask(account, order, Backend.TaskInput(service, quantity, null, null, null)) }
    backend.setOrderAddress(account, order, Backend.Place("Home", "1 Rustaveli Ave", null, 41.7, 44.8))
    return account to order
}

/** An order the server holds for [account] in [status]. */
fun orderIn(account: Backend.Account, status: String): Int = synchronized(AppRun.backend) {
    val id = (AppRun.backend.createOrder(account)["order"] as Map<*, *>)["id"] as Int
    AppRun.backend.operatorSetStatus(id, status)
    id
}

/** Books tasker 1's first free time on the server for the order, as picking a tasker does. */
fun attachFirstTasker(account: Backend.Account, order: Int) {
    val (day, times) = AppRun.backend.timetable(account, order, 1).entries.first { it.value.isNotEmpty() }
    AppRun.backend.attachTasker(account, order, 1, day, times.first())
}

/** The visible view under [root] that shows [text]. */
fun find(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}

/** Taps the view that shows [text], as a person would. */
fun tap(root: View, text: String) {
    var v: View = find(root, text) ?: error("no \"$text\"")
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    AppRun.settle()
}
