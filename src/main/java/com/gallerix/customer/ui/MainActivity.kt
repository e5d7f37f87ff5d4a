/*
 * Hosts the main screen: a bottom navigation bar driven by the navigation graph, plus dialogs that
 * the MainPresenter triggers through MainView. During setup it may jump straight to order details
 * and asks for notification permission. Each start asks the presenter to check for a guest, and
 * each resume runs an update check. When the presenter reports a newer remote version, the user is
 * sent to a browser link. Registration replaces the whole task.
 */
package com.gallerix.customer.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gallerix.customer.R
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityMainBinding
import com.gallerix.customer.model.app_remote_config.RemoteUpdateResponse
import com.gallerix.customer.presenter.MainPresenter
import com.gallerix.customer.utils.color
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.MainView
import moxy.presenter.InjectPresenter

class MainActivity : BaseActivityView<ActivityMainBinding>(), MainView {

    private lateinit var navController: NavController

    @InjectPresenter
    override lateinit var presenter: MainPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        setupNavigationView()
        // Order details open only when the open-orders flag is true and an order id other than -1
        // is present; the builders below set only the flag.
        if(intent.getBooleanExtra(OPEN_ORDERS_EXTRA, false)) {
            val id = intent.getIntExtra(ORDERS_ID_EXTRA, -1)
            if(id != -1) {
                startActivity(OrderDetailsActivity.createIntent(this, id, false))
            }
        }
        // Permission is requested during setup, so the prompt can appear when the screen first
        // opens.
        requestPostNotificationsPermission()
    }

    override fun openLeaderboard() {
        startActivity(Intent(this, LeaderboardActivity::class.java))
    }

    private fun requestPostNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 on; older versions
        // return immediately.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return // Only needed for Android 13+
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Use modern ActivityResult API
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
        // Trigger permission request
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun showDeviceProtectedAlert(component: ComponentName) {
        val intent = Intent().setComponent(component)
        // The dialog appears only if some activity can handle the given component, so the settings
        // button always has a target.
        if(packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            ).isNotEmpty()) {
            ProfyDefaultDialog.Builder(this)
                .title(R.string.msg_title_set_app_protected)
                .message(R.string.msg_set_app_protected)
                .isCancellable(false)
                .positiveButton(R.string.settings) {
                    startActivity(intent)
                }
                .build()
                .show()
        }
    }

    override fun openRegistrationScreen() {
        // The splash intent is passed along as the screen to return to after registration. The
        // flags start a fresh task, and finishAffinity then closes this activity and the ones
        // below it.
        startActivity(RegisterNewAccountActivity.createIntent(this, ProfySplashActivity.createIntent(this)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        ActivityCompat.finishAffinity(this)
    }

    override fun setupUnreadMessageBadgeFromSupport(allUnreadCount: Int) {

    }

    /**
     * A positive count shows a badge on the More item. For example, 15 is displayed as "9+"
     * because the maximum number is 9. Zero or less removes any existing badge. Any exception
     * during the update is swallowed.
     */
    override fun setFavoritesUnreadMessageCount(count: Int) {
        try {
            if(count > 0)  {
                val badge = binding.bottomNavBar.getOrCreateBadge(R.id.nav_item_more)
                badge.badgeTextColor = color(R.color.white)
                badge.backgroundColor = color(R.color.red)
                badge.maxNumber = 9
                badge.number = count
            } else {
                if (binding.bottomNavBar.getBadge(R.id.nav_item_more) != null) {
                    binding.bottomNavBar.removeBadge(R.id.nav_item_more)
                }
            }
        }catch (e: Exception) {}
    }

    override fun setupOrdersBadgeVisibility(isVisible: Boolean) {
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        // A missing value counts as "0" and a value that does not parse becomes 0, so neither can
        // open the dialog.
        val availableVersionName: Int? = try {
            Integer.parseInt(remoteConfig.REMOTE_VERSION_NAME ?: "0")
        } catch (e: Exception) {
            0
        }
        // The dialog shows only when the parsed remote value is above 492; for example, "500"
        // shows it and "492" does not.
        if (492 < (availableVersionName ?: 0))
            // The dialog cannot be cancelled, so the only way out is the button that opens the
            // link.
            AlertDialog.Builder(this).setTitle(getString(R.string.update_available))
                .setMessage(getString(R.string.update_available_text))
                .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                    val uri = Uri.parse(
                        Uri.decode(
                            Uri.encode(
                                remoteConfig.REDIRECT_URL,
                                "UTF-8"
                            )
                        )
                    )
                    val intent = Intent(Intent.CATEGORY_BROWSABLE, uri)
                    // This replaces the action string passed to the constructor, so the intent is
                    // a plain view of the URI.
                    intent.action = Intent.ACTION_VIEW
                    startActivity(intent)
                }.setCancelable(false).show()
    }

    private fun setupNavigationView() {
        navController = findNavController(R.id.nav_host_fragment)
        val navigationView = binding.bottomNavBar
        // Ties bottom-bar selection to the navigation controller of the nav_host_fragment.
        navigationView.setupWithNavController(navController)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens.
        presenter.checkGuest()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the update dialog can appear again after the user comes back.
        checkUpdate()
    }

    companion object {
        private const val OPEN_ORDERS_EXTRA = "open_orders"
        private const val ORDERS_ID_EXTRA = "order_id"

        fun createIntent(context: Context, openOrders: Boolean = false): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(OPEN_ORDERS_EXTRA, openOrders)

        /**
         * Clearing the task makes this activity the root of a new task.
         */
        fun createIntentInNewTask(context: Activity, openOrders: Boolean = false): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(OPEN_ORDERS_EXTRA, openOrders)

        fun openViaDynamicLink(context: Context, isOpenInviteFriend: Boolean, categoryId: Int){
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("isOpenInviteFriend", isOpenInviteFriend)
            intent.putExtra("dynamicLinkCategoryID", categoryId)
            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
