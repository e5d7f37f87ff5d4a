package com.gallerix.customer

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.ui.FavoriteTaskersFragment
import com.gallerix.customer.ui.HomeFragment
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.MainHomeFragment
import com.gallerix.customer.ui.OrdersViewPagerFragment
import com.gallerix.customer.ui.ProfileFragment
import com.gallerix.customer.ui.SearchServiceSubcategoriesActivity
import com.gallerix.customer.ui.WizardQuestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An active user's main screen: the home tab's categories, the bottom tabs, and the service search. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun launchActive(phone: String): MainActivity {
        val token = AppRun.newAccount(phone)
        Preferences(RuntimeEnvironment.getApplication()).apply {
            this.token = token
            loginStatus = "ACTIVE"
        }
        return AppRun.launch() as MainActivity
    }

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
        assertTrue(AppRun.waitFor { list.adapter?.itemCount == 4 })
        val seen = (0 until 4).flatMap { list.scrollToPosition(it); AppRun.settle(100); texts(main) }
        assertTrue(seen.containsAll(listOf("Cleaning", "Renovation", "Handyman", "City animal shelter")))
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        val main = launchActive("+995554000002")
        listOf(
            R.id.nav_item_categories to HomeFragment::class.java,
            R.id.nav_item_orders_list to OrdersViewPagerFragment::class.java,
            R.id.nav_item_favorite_taskers to FavoriteTaskersFragment::class.java,
            R.id.nav_item_more to ProfileFragment::class.java,
            R.id.nav_item_home to MainHomeFragment::class.java,
        ).forEach { (tab, screen) ->
            main.findViewById<View>(tab).performClick()
            AppRun.settle()
            assertEquals(screen, shown(main)?.javaClass)
        }
    }

    @Test
    fun favoritesTabListsTheTaskersKeptOnTheServer() {
        val phone = "+995554000004"
        val main = launchActive(phone)
        AppRun.backend.accounts.values.first { it.phone == phone }.favoriteTaskers += 1
        main.findViewById<View>(R.id.nav_item_favorite_taskers).performClick()
        assertTrue(AppRun.waitFor { texts(main).any { it.startsWith("Nino") } })
    }

    @Test
    fun searchFindsAServiceOnTheServerAndOpensItsWizard() {
        val main = launchActive("+995554000003")
        AppRun.waitFor { texts(main).contains("Renovation") }
        main.findViewById<View>(R.id.etSearchService).performClick()
        val search = AppRun.follow(main) as SearchServiceSubcategoriesActivity
        search.findViewById<android.widget.EditText>(R.id.etQuery).setText("window")
        val list = search.findViewById<RecyclerView>(R.id.rvSubcategories)
        assertTrue(AppRun.waitFor { "Standard window cleaning" in texts(search) })
        list.layoutManager!!.findViewByPosition(0)!!.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(WizardQuestionsActivity::class.java.name, next.component!!.className)
    }
}
