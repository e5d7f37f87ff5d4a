/*
 * Drives MainActivity under Robolectric against a stub backend reached through AppRun. Most tests
 * first sign in a fresh phone number on a cleared local Realm, then launch the app and check what
 * the main screen shows or which screen it starts. Helpers read the fragment the navigation host
 * shows, drain Robolectric's queue of started intents, and settle the main looper after clicks.
 * Server state is changed directly on the backend's accounts, orders and config, and then awaited
 * on screen with AppRun.waitFor. The assertions therefore follow asynchronous loading rather than
 * fixed delays, and a test that edits shared config restores it in a finally block.
 */
package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.CleanSubcategoryActivity
import com.gallerix.customer.ui.CreateOrderDetailsActivity
import com.gallerix.customer.ui.FAQActivity
import com.gallerix.customer.ui.FavoriteTaskersFragment
import com.gallerix.customer.ui.HomeFragment
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.MainHomeFragment
import com.gallerix.customer.ui.NotificationsActivity
import com.gallerix.customer.ui.OrdersViewPagerFragment
import com.gallerix.customer.ui.ProfileActivity
import com.gallerix.customer.ui.ProfileFragment
import com.gallerix.customer.ui.ProfySplashActivity
import com.gallerix.customer.ui.SearchServiceSubcategoriesActivity
import com.gallerix.customer.ui.TermsAndConditionsNewActivity
import com.gallerix.customer.ui.WizardQuestionsActivity
import com.gallerix.customer.ui.donation.DonationActivity
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import io.realm.Realm
import stubserver.Backend
import java.time.Duration
import java.util.Locale

/** An active user's main screen: the home tab's categories, the bottom tabs, and the service search. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * A getter, so each access reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = AppRun.backend

    /** A new account on the server, signed in on a device that holds no earlier user's data. */
    private fun signIn(phone: String): Backend.Account {
        // Deleting every Realm object before signing in keeps a previous test's cached data out of
        // the new session.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        return com.gallerix.customer.signIn(phone)
    }

    private fun launchActive(phone: String): MainActivity {
        signIn(phone)
        // The cast holds only if launching with a signed-in active user lands on MainActivity; any
        // other screen fails the test with a ClassCastException.
        return AppRun.launch() as MainActivity
    }

    /** The app's screens started since the last call (not other apps' ones, such as the permission request), once [from]'s home tab has its categories. */
    private fun started(from: Activity): List<String> {
        // Four home categories mark the screen as loaded, so any screen the launch starts, such as
        // a deep link's target, is already queued before the drain below.
        AppRun.waitFor { from.findViewById<RecyclerView>(R.id.rvMainServiceForSmallScreenAdapter)?.adapter?.itemCount == 4 }
        AppRun.settle()
        // Pops started intents until the queue returns null; implicit intents have no component,
        // so mapNotNull drops them and only class names of the app's screens remain.
        return generateSequence { shadowOf(from).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    /**
     * Returns performClick's result only after settling the looper, so work the click posted has
     * run before the caller asserts.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { AppRun.settle() }

    /** The fragment the navigation host shows now. */
    private fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun texts(activity: Activity) = AppRun.visibleTexts(activity)

    @Test
    fun homeTabShowsTheServersCategories() {
        val main = launchActive("+995554000001")
        assertTrue(shown(main) is MainHomeFragment)
        // the default test screen is under 650dp high: the compact list, which holds every category
        val list = main.findViewById<RecyclerView>(R.id.rvMainServiceForSmallScreenAdapter)
        // A count of four matches the four category names asserted below.
        assertTrue(AppRun.waitFor { list.adapter?.itemCount == 4 })
        // The list recycles rows, so each position is scrolled into view in turn and the visible
        // texts are gathered after a 100 ms settle. The flattened result may repeat names, which
        // containsAll ignores.
        val seen = (0 until 4).flatMap { list.scrollToPosition(it); AppRun.settle(100); texts(main) }
        assertTrue(seen.containsAll(listOf("Cleaning", "Renovation", "Handyman", "City animal shelter")))
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        val main = launchActive("+995554000002")
        // Each pair is a bottom tab's view id and the fragment class the nav host must show after
        // it is tapped. Home comes last, so the loop also checks that the user can return to the
        // start.
        listOf(
            R.id.nav_item_categories to HomeFragment::class.java,
            R.id.nav_item_orders_list to OrdersViewPagerFragment::class.java,
            R.id.nav_item_favorite_taskers to FavoriteTaskersFragment::class.java,
            R.id.nav_item_more to ProfileFragment::class.java,
            R.id.nav_item_home to MainHomeFragment::class.java,
        ).forEach { (tab, screen) ->
            main.findViewById<View>(tab).performClick()
            AppRun.settle()
            // Compares exact classes through javaClass, so a subclass of the expected fragment
            // would not pass.
            assertEquals(screen, shown(main)?.javaClass)
        }
    }

    /** Drags row [index] of [list] sideways across most of its width, as a finger does, and lets the swipe end. */
    private fun swipe(list: RecyclerView, index: Int) {
        // The row must be laid out before its coordinates can be read; the wait guards the !! on
        // the next line.
        assertTrue(AppRun.waitFor { list.layoutManager!!.findViewByPosition(index) != null })
        val row = list.layoutManager!!.findViewByPosition(index)!!
        val time = SystemClock.uptimeMillis()
        // One gesture shares a single down time: down at x 10, a move to x 60, then a move and an
        // up at 90% of the list width. All events use the row's vertical centre, so a row at top
        // 120 with height 80 is touched at y 160.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to list.width * 0.9f, MotionEvent.ACTION_UP to list.width * 0.9f)
            .forEach { (action, x) -> list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, row.top + row.height / 2f, 0)) }
        // Advancing the looper clock by a second lets the swipe's animation end and its callback
        // run, which is what raises the confirm dialog read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.settle()
    }

    @Test
    fun favoritesTabListsTheTaskersKeptOnTheServer() {
        val phone = "+995554000004"
        val main = launchActive(phone)
        // The account record lives in the stub backend, so adding taskers 1 and 2 here changes
        // what the server returns when the tab loads afterwards.
        val account = AppRun.backend.accounts.values.first { it.phone == phone }
        account.favoriteTaskers += listOf(1, 2)
        main.findViewById<View>(R.id.nav_item_favorite_taskers).performClick()
        // The tab fetches its list when opened, so the test waits until a tasker's name appears.
        assertTrue(AppRun.waitFor { texts(main).any { it.startsWith("Nino") } })

        // a swiped row is deleted once confirmed: Cancel keeps it, and then another row goes
        val list = main.findViewById<RecyclerView>(R.id.rvTaskers)
        swipe(list, 0)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        // Row 1 is swiped only after Cancel, so the cancelled row 0 must still be in place. OK
        // then removes row 1 on the server, which leaves only tasker 1.
        swipe(list, 1)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertTrue(AppRun.waitFor { account.favoriteTaskers == setOf(1) })
        // The removed tasker must leave the screen as well as the server's set.
        assertTrue(AppRun.waitFor { "Tamar G." !in texts(main) })
    }

    @Test
    fun searchFindsAServiceOnTheServerAndOpensItsWizard() {
        val main = launchActive("+995554000003")
        AppRun.waitFor { texts(main).contains("Renovation") }
        main.findViewById<View>(R.id.etSearchServiceForSmallScreen).performClick()  // the field a small screen shows
        // AppRun.follow takes the screen main started; the cast fails if the click led anywhere
        // else.
        val search = AppRun.follow(main) as SearchServiceSubcategoriesActivity
        search.findViewById<android.widget.EditText>(R.id.etQuery).setText("window")
        val list = search.findViewById<RecyclerView>(R.id.rvSubcategories)
        // Results arrive asynchronously after the query text changes, so the wait covers the
        // server's answer.
        assertTrue(AppRun.waitFor { "Standard window cleaning" in texts(search) })
        list.layoutManager!!.findViewByPosition(0)!!.performClick()
        // Only the next started intent is checked, so the wizard itself is never launched.
        val next = shadowOf(search).nextStartedActivity
        assertEquals(WizardQuestionsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aHomeCategoryOpensTheScreenOfItsFlow() {
        val main = launchActive("+995551040001")
        val list = main.findViewById<RecyclerView>(R.id.rvMainServiceForSmallScreenAdapter)
        assertTrue(AppRun.waitFor { list.adapter?.itemCount == 4 })
        // the server's order: cleaning, renovations, other (handyman), donation
        val opened = (0 until 4).map { i ->
            list.scrollToPosition(i)
            AppRun.settle(100)
            list.layoutManager!!.findViewByPosition(i)!!.performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(
            listOf(CleanSubcategoryActivity::class.java, SelectRenovationActivity::class.java,
                WizardQuestionsActivity::class.java, DonationActivity::class.java).map { it.name },
            opened
        )
    }

    @Test
    fun theCategoriesTabContinuesOrDismissesAnUnfinishedOrder() {
        // Local data is cleared by hand, as signIn does, because this test gets its user and order
        // from orderFor.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        val (_, order) = orderFor("+995551040009")
        // Storing the order id as the current order in Preferences is what makes the categories
        // tab offer to continue it.
        Preferences(app).currentOrderId = order
        val main = AppRun.launch() as MainActivity
        click(main, R.id.nav_item_categories)
        assertTrue(AppRun.waitFor { texts(main).any { it.contains("Room cleaning") } })
        tap(main.window.decorView, "Continue")
        val details = shadowOf(main).nextStartedActivity
        assertEquals(CreateOrderDetailsActivity::class.java.name, details.component!!.className)
        // The order id travels as a serializable extra under order_id and must equal the id
        // orderFor returned.
        assertEquals(order, details.getSerializableExtra("order_id"))
        // dismissed, the banner slides back above the list
        tap(main.window.decorView, "Dismiss")
        // One second of looper time lets the slide animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The banner is the parent of the continue label. Fully hidden means translationY equals
        // minus its height, so a 120-pixel banner ends at -120f.
        val banner = main.findViewById<View>(R.id.tvContinue).parent as View
        assertEquals(-banner.height.toFloat(), banner.translationY)
    }

    @Test
    fun aDeepLinkOpensItsCategoryOrTheInviteDialog() {
        signIn("+995551040002")
        // Starts a fresh MainActivity with the link as the intent's data; every call shares the
        // session signed in above.
        fun open(link: String) = AppRun.start(Intent(app, MainActivity::class.java).setData(Uri.parse(link))) as MainActivity
        val byId = open("https://gallerix.page.link/service?id=3")
        // Exactly one app screen, the wizard, may start for a service link.
        assertEquals(listOf(WizardQuestionsActivity::class.java.name), started(byId))
        val invite = open("https://gallerix.page.link/InviteFriend")
        assertTrue(AppRun.waitFor { invite.supportFragmentManager.findFragmentByTag("InviteFriendDialogFragment") != null })
        // The invite link adds a dialog fragment in place and starts no screen.
        assertEquals(emptyList<String>(), started(invite))
    }

    @Test
    fun theHeaderGreetsByNameAndItsGiftOpensTheInviteDialog() {
        val phone = "+995551040003"
        // The name is set on the server's account before launch, so the header takes it from the
        // profile the app loads.
        val account = signIn(phone).apply { firstName = "Nana" }
        val main = AppRun.launch() as MainActivity
        assertTrue(AppRun.waitFor { "Hello, Nana!" in texts(main) })
        click(main, R.id.ivGift)
        // The dialog is looked up under its tag in the shown fragment's parent manager; the !!
        // fails the test if it was never added.
        val dialog = shown(main)!!.parentFragmentManager.findFragmentByTag("InviteFreindDialogFragment")!!
        // the referral code is the one the server gave the profile
        val code = dialog.requireView().findViewById<EditText>(R.id.etReferralCode).text.toString()
        // The expected code is R followed by the account id, for example R17 for account 17.
        assertEquals("R${account.id}", code)
    }

    @Test
    fun ordersTabListsTheActiveAndTheCompletedOrdersFromTheServer() {
        val phone = "+995551040004"
        val main = launchActive(phone)
        val account = backend.accounts.values.first { it.phone == phone }
        // This account gets orders in three statuses; a fourth order belongs to a second account
        // and must not appear on this screen.
        val active = orderIn(account, "IN_PROGRESS")
        val paid = orderIn(account, "PAID")
        orderIn(account, "CANCELLED")
        orderIn(AppRun.backend.user(AppRun.newAccount("+995551040005")), "IN_PROGRESS")
        click(main, R.id.nav_item_orders_list)
        assertTrue(AppRun.waitFor { "Order #$active" in texts(main) && "Order #$paid" in texts(main) })
        val rows = main.findViewById<RecyclerView>(R.id.rvOrders)
        // The main list holds exactly two rows, and the finished list is checked for one entry
        // further down.
        assertEquals(2, rows.adapter!!.itemCount)
        // Finds the attached row whose subtree shows the order's label and returns its time-left
        // view; first throws if no such row is attached.
        fun timeOf(order: Int) = rows.children.first { find(it, "Order #$order") != null }.findViewById<TextView>(R.id.tvTimeLeft)
        // the order under way was started just now (the server counts in seconds); a paid one has no time to show
        assertTrue(timeOf(active).text.toString(), AppRun.waitFor { timeOf(active).text.startsWith("0:00:") })
        assertEquals("", timeOf(paid).text.toString())
        // an order with no tasker yet names none
        assertFalse("null null" in texts(main))
        assertTrue(AppRun.waitFor { main.findViewById<RecyclerView>(R.id.finished_orders_rv).adapter!!.itemCount == 1 })
        // once the screen is gone its rows' clocks stop
        val closed = timeOf(active)
        // After recreate, the old row's view is detached. It is blanked, and 1.5 s of real time
        // passes, so any timer still writing to it would refill the text.
        AppRun.recreate(main)
        closed.text = ""
        Thread.sleep(1500)
        AppRun.settle()
        assertEquals("", closed.text.toString())
    }

    @Test
    fun moreTabShowsTheProfileAndItsItemsOpenTheirScreens() {
        // First and last names are set on the server account, so the More tab can show the first
        // name followed by the last name's initial.
        signIn("+995551040006").apply { firstName = "Nana"; lastName = "Beridze" }
        val main = AppRun.launch() as MainActivity
        click(main, R.id.nav_item_more)
        assertTrue(AppRun.waitFor { texts(main).any { it.startsWith("Nana B") } })
        listOf(
            R.id.itemProfile to ProfileActivity::class.java,
            R.id.itemNotifications to NotificationsActivity::class.java,
            R.id.itemTermsAndConditions to TermsAndConditionsNewActivity::class.java,
            R.id.itemFaq to FAQActivity::class.java,
        ).forEach { (item, screen) ->
            click(main, item)
            // Each click starts its screen, and the intent is popped at once, so the next item's
            // check sees only its own.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Favourite taskers is a tab destination, so this item switches the nav host instead of
        // starting an activity.
        click(main, R.id.itemFavoriteTaskers)
        assertEquals(FavoriteTaskersFragment::class.java, shown(main)?.javaClass)
        // back from the profile in another language, the screen is built again in it
        val profile = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == ProfileActivity::class.java.name }.intent
        val language = Locale.getDefault()
        // The default locale is changed before the result arrives. The finally block restores it,
        // so a failed assertion does not leave later tests running in Japanese.
        Locale.setDefault(Locale.JAPANESE)
        try {
            shadowOf(main).receiveResult(profile, Activity.RESULT_CANCELED, null)
            // 100 ms of looper time lets the posted recreation run, and a destroyed activity shows
            // the screen was rebuilt.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(main.isDestroyed)
        } finally {
            Locale.setDefault(language)
        }
    }

    @Test
    fun aLanguageChosenOnTheMoreTabRestartsTheAppInIt() {
        val main = launchActive("+995551040007")
        click(main, R.id.nav_item_more)
        click(main, R.id.itemChangeLanguage)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // the languages in the enum's order: Georgian, English, Russian
        dialog.listView.performItemClick(null, 2, 2)
        AppRun.settle()
        assertTrue(main.isFinishing)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("ru", Preferences(app).language)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(ProfySplashActivity::class.java.name, restart.component!!.className)
        // CLEAR_TASK is a single bit in the intent flags, tested by masking.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The restart intent is started by hand and followed past the splash screen; with the user
        // still signed in it must reach MainActivity.
        val again = AppRun.follow(AppRun.start(restart))
        assertTrue(again is MainActivity)
        // Checks that the app resources' configuration has switched too, not only the default
        // locale.
        assertEquals("ru", app.resources.configuration.locales[0].language)
    }

    @Test
    fun aNewerVersionOnTheServerPromptsAnUpdate() {
        // The backend's config is raised before launch, so the version check at start sees a newer
        // version. The finally block writes the other value back so the change does not outlast
        // this test.
        backend.config.addProperty("latest_app_version", "493")
        try {
            val main = launchActive("+995551040008")
            assertTrue(AppRun.waitFor { ShadowDialog.getLatestDialog() is AlertDialog })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppRun.settle()
            val store = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The positive button opens a VIEW intent for the app's store listing, addressed by
            // package id.
            assertEquals("https://play.google.com/store/apps/details?id=com.gallerix.customer", store.dataString)
        } finally {
            backend.config.addProperty("latest_app_version", "492")
        }
    }
}
