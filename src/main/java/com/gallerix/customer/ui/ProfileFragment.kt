/*
 * Shows the customer's profile menu and turns each tap into a presenter call, while the presenter
 * drives the screen back through the ProfileView methods: filling in name and avatar, toggling the
 * refresh indicator, showing dialogs and opening other screens. Clicks are wired once in
 * setupView, and the progress calls keep the swipe-to-refresh spinner in step with loading. The
 * default locale is captured when the fragment is created and compared again when the profile
 * details screen returns, so a language changed there recreates the host activity. Choosing a
 * language here instead restarts the app through the splash screen in a new task.
 */
package com.gallerix.customer.ui

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.gallerix.customer.R
import com.gallerix.customer.adapter.LanguageAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.FragmentProfileBinding
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.ProfilePresenter
import com.gallerix.customer.utils.color
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.ProfileView
import moxy.presenter.InjectPresenter
import java.util.Locale

class ProfileFragment : BaseMainNavigationFragment<FragmentProfileBinding>(), ProfileView {

    @InjectPresenter
    override lateinit var presenter: ProfilePresenter

    /**
     * Snapshot of the default locale taken once, at construction; onActivityResult compares the
     * current default against it, so a language change made in profile details is detected only
     * while this value stays as it was.
     */
    private val locale = Locale.getDefault()
    /**
     * Created lazily on first use; a Handler built with no arguments binds to the looper of the
     * calling thread, which is the main thread when onActivityResult first touches it.
     */
    private val recreateHandler: Handler by lazy { Handler() }

    override fun viewBinding(inflater: LayoutInflater, containter: ViewGroup?): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, containter, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Every row forwards to the presenter except favorites, which navigates inside the nav
        // graph, and FAQ, which starts its activity directly.
        binding.itemProfile.setDelayedOnClickListener {
            presenter.onProfileClicked()
        }
        binding.itemNotifications.setDelayedOnClickListener {
            presenter.onItemNotificationsClick()
        }
        binding.itemHelp.setDelayedOnClickListener {
            presenter.onItemHelpClick()
        }

        binding.itemTermsAndConditions.setDelayedOnClickListener {
            presenter.onTermsAndConditionsClick()
        }
        binding.itemChangeLanguage.setDelayedOnClickListener {
            presenter.onChangeLanguageClick()
        }

        binding.itemFavoriteTaskers.setDelayedOnClickListener {
            onFavoritesClick()
        }

        binding.itemFaq.setDelayedOnClickListener {
            val faqTopicsIntent = Intent(requireContext(), FAQActivity::class.java)
            startActivity(faqTopicsIntent)
        }

        // A pull asks the presenter to reload; the spinner is stopped only when hideProgress is
        // called.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    private fun onFavoritesClick() {
        findNavController().navigate(R.id.nav_item_favorite_taskers)
    }

    override fun hideProgress() {
        super.hideProgress()
        // Clears the pull-to-refresh spinner as well, so it stops whether loading began from a
        // pull or from the presenter.
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        super.showProgress()
        binding.swipeToRefreshLayout.isRefreshing = true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true for the logout item to mark the click handled; any other id, or a null
        // item, falls through to the base class.
        return when (item?.itemId) {
            R.id.itemMenuLogout -> {
                presenter.onClickLogout()
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    override fun setupUserInfo(profile: ProfileRealm) {
        // Skips binding when the profile reports itself invalid, so none of its fields are read.
        if (!profile.isValid) return
        binding.tvName.text = displayFullName(profile.firstName, profile.lastName)
        binding.labelMyProfile.text = getString(R.string.title_profile)
        // The gender-based placeholder shows while the avatar loads and again if loading fails.
        Glide.with(this)
                .load(profile.avatar?.url)
                .apply(RequestOptions()
                        .placeholder(getAvatarPlaceholder(profile.gender))
                        .error(getAvatarPlaceholder(profile.gender)))
                .into(binding.ivAvatar)
    }

    override fun showLogoutConfirmationAlert() {
        // Only the positive button reaches the presenter; cancel just closes the dialog.
        ProfyDefaultDialog.Builder(requireActivity())
                .title(R.string.dialog_title_logout_confirmation)
                .message(R.string.dialog_msg_logout_confirmation)
                .positiveButton(R.string.dialog_btn_ok) { presenter.onLogoutConfirmed() }
                .negativeButton(R.string.dialog_btn_cancel) { }
                .build()
                .show()
    }

    override fun showChangeLanguageDialog() {
        val adapter = LanguageAdapter(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_change_language)
            .setAdapter(adapter) { d, which ->
                val language = adapter.getItem(which)
                // The presenter hears about the choice only when the adapter returns an item for
                // the tapped row; the steps below run in either case.
                if (language != null) presenter.onLanguageSelected(language)
                d.dismiss()
                // NEW_TASK with CLEAR_TASK discards every existing activity so all screens are
                // created again from the splash; finishing the current activity ends this one too.
                val languageIntent = Intent(requireActivity(), ProfySplashActivity::class.java)
                languageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(languageIntent)
                requireActivity().finish()
            }
            .show()
    }

    override fun openProfileDetailsScreen() {
        val intent = ProfileActivity.createIntent(requireContext())
        // The avatar view is shared under this transition name, which the profile screen must also
        // use for the animation to connect.
        val avatarPair = Pair<View, String>(binding.ivAvatar, "profileAvatarTransition")
        // Started for a result, so onActivityResult checks the locale on the way back.
        startActivityForResult(intent, RC_PROFILE_DETAILS, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), avatarPair).toBundle())
    }

    override fun openAddressesScreen() {
        startActivity(Intent(context, AddressesActivity::class.java))
    }

    override fun openNotificationsScreen() {
        startActivity(Intent(context, NotificationsActivity::class.java))
    }

    override fun openTermsAndConditions() {
        startActivity(Intent(requireContext(), TermsAndConditionsNewActivity::class.java))
    }

    override fun openInviteFriendsScreen() {
        startActivity(Intent(requireContext(), InviteFriendsActivity::class.java))
    }

    override fun openPaymentScreen() {
        startActivity(PaymentsActivity.createIntent(requireContext()))
    }

    override fun openSupportScreen(complaintType: ComplaintType) {
        startActivity(SupportActivity.createInstance(requireContext(), complaintType))
    }

    override fun openChat(profile: ProfileRealm) {
        // The chat is themed with the app's lime colour, and the current profile is pushed as the
        // chat user before the chat screen opens.
        val lime = requireContext().color(R.color.lime)
        val theme = HCTheme
                .Builder(lime, true)
                .build()
        val options = HCOptions.Builder().setTheme(theme).build()
        // Set user info
        val user = HCUser.Builder()
                .withName(profile.fullName())
                .withEmail(profile.email)
                .withPhone(profile.phone)
                .withUserId(profile.id.toString())
                .withCompany("Client")
                .build()

        SyneVik.updateUser(user)

        // Open chat

        SyneVik.showChatScreen(options, object : Callback<Any> {
            // Success needs no action; an error message is shown as a long toast.
            override fun onSuccess(result: Any?) {
            }

            override fun onError(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })
    }
    override fun setupUnreadSupportMsgCounter(count: Int) {
    }

    override fun setUnreadFavoriteMessagesCount(count: Int) {
        // The badge hides for zero or negative counts; the text is still set, so it is already
        // correct when the badge shows again.
        binding.favoritesMessageCount.isVisible = count > 0
        binding.favoritesMessageCount.text = count.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, so backing out of profile details still triggers the check.
        // Example: created under en-US, the user switches to German there; the default is now de,
        // differs from the snapshot, and recreate runs 50 ms later, after this callback has
        // returned.
        if (requestCode == RC_PROFILE_DETAILS) {
            if (locale != Locale.getDefault()) {
                recreateHandler.postDelayed({
                    // The activity may be null by then if the fragment has been detached, in which
                    // case nothing happens.
                    activity?.recreate()
                }, 50)
            }
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the return from profile details.
         */
        const val RC_PROFILE_DETAILS = 2422
    }

}
