/*
 * Robolectric tests that drive the profile-area screens through their view bindings and check the
 * results on the server that AppRun holds in process, or in Preferences. Each test signs in its
 * own phone number, opens a screen and acts as the user would, by typing, clicking, sliding or
 * pressing dialog buttons. It then waits with AppRun.waitFor for the asynchronous work, and
 * asserts on the server's accounts, addresses, cards, sessions or texts. A screen that another
 * screen starts is taken from the shadow's queue of started activities and launched with
 * AppRun.start, or reached with AppRun.follow. The private helpers hold the steps the tests
 * repeat: signing in, sliding, laying out list rows, confirming dialogs and entering promo codes.
 */
package com.gallerix.customer

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.gallerix.customer.location_picker.LATITUDE
import com.gallerix.customer.location_picker.LOCATION_ADDRESS
import com.gallerix.customer.location_picker.LONGITUDE
import com.gallerix.customer.location_picker.LocationPickerActivity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.ui.AddressDetailsActivity
import com.gallerix.customer.ui.BlockedUserActivity
import com.gallerix.customer.ui.BottomAddPromoCode
import com.gallerix.customer.ui.ConfirmProfileDeletionActivity
import com.gallerix.customer.ui.DeactivatedAccountActivity
import com.gallerix.customer.ui.FAQActivity
import com.gallerix.customer.ui.InviteFriendsActivity
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.MySubscriptionsActivity
import com.gallerix.customer.ui.ProfileDetailsActivity
import com.gallerix.customer.ui.PromoCodesActivity
import com.gallerix.customer.ui.RestorePasswordActivity
import com.gallerix.customer.ui.RestorePasswordCodeVerificationFragment
import com.gallerix.customer.ui.RestorePasswordNewPasswordFragment
import com.gallerix.customer.ui.TermsAndConditionsNewActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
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

    /**
     * A getter rather than a stored value, so each access reads the application that Robolectric
     * has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new Preferences object on every access, so each read sees what the app has stored
     * by then.
     */
    private val prefs get() = Preferences(app)

    /** A signed-in account on a fresh install (the Realm stand-in outlives a test); the account on the server. */
    private fun signIn(phone: String): Backend.Account {
        // Deletes every local object in one transaction and closes the instance through use, so
        // the test starts with no local records.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        // The package name is needed here: an unqualified signIn would resolve to this private
        // member and call itself forever.
        return com.gallerix.customer.signIn(phone)
    }

    /**
     * The cast throws a ClassCastException if AppRun.start hands back a screen of another class,
     * for example when the app sends the user elsewhere.
     */
    private fun <T : Activity> open(type: Class<T>): T = type.cast(AppRun.start(Intent(app, type)))

    /** Drags a slide button's thumb to the far end and lets go, as the user does. */
    private fun slide(bar: SeekBar) {
        // Both events use x = twice the bar's width, past its right edge, so the thumb lands on
        // the maximum. The y of 1 keeps the point inside the bar, and the meta state is 0.
        fun touch(action: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, bar.width * 2f, 1f, 0)
        // Down and then up at the same point make one complete drag; a down alone leaves the
        // gesture open.
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN))
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP))
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        val account = signIn("+995557100001")
        val screen = open(EditProfileActivity::class.java)
        // All three fields are filled, because a missing e-mail stops the save, as
        // profileWithoutAnEmailIsNotSaved shows.
        screen.binding.etFirstName.setText("Nino")
        screen.binding.etLastName.setText("Beridze")
        screen.binding.etEmail.setText("nino@example.com")
        slide(screen.binding.sb)
        // The screen closes only once saving is done, so its finishing is the signal to check the
        // server.
        assertTrue(AppRun.waitFor { screen.isFinishing })
        // Comparing pairs checks both names in one assertion.
        assertEquals("Nino" to "Beridze", account.firstName to account.lastName)
    }

    @Test
    fun theAvatarAddsAPhotoAndOffersToChangeOrDeleteOneThatIsThere() {
        val account = signIn("+995557100007")
        val bare = open(EditProfileActivity::class.java)
        // With no avatar on the account, a tap goes straight to picking a photo, with no menu
        // first.
        bare.binding.ivAvatar.performClick()
        AppRun.settle()
        // the system photo picker
        assertTrue(shadowOf(bare).nextStartedActivityForResult != null)
        // The upload answer is a map whose "image" entry is a map holding "id". Storing that id as
        // the avatar gives the next screen a photo to load.
        account.avatar = (AppRun.backend.upload(byteArrayOf(1, 2, 3), "image/png")["image"] as Map<*, *>)["id"] as Int
        // A new screen is opened because the first one loaded the account before it had an avatar.
        val screen = open(EditProfileActivity::class.java)
        screen.binding.ivAvatar.performClick()
        AppRun.settle()
        // single fails unless exactly one framework AlertDialog has been shown in this test, which
        // is the avatar menu.
        val options = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().single().listView.adapter
        // The menu items are compared in order, as localized strings, so a reordered or renamed
        // option fails the test.
        assertEquals(listOf(R.string.msg_avatar_item_change, R.string.msg_avatar_item_delete).map(app::getString),
            (0 until options.count).map { options.getItem(it).toString() })
        // Only the menu appears; no picker is launched until an option is chosen.
        assertTrue(shadowOf(screen).nextStartedActivityForResult == null)
    }

    @Test
    fun profileWithoutAnEmailIsNotSaved() {
        val account = signIn("+995557100006")
        val screen = open(EditProfileActivity::class.java)
        screen.binding.etFirstName.setText("Nino")
        screen.binding.etLastName.setText("Beridze")
        slide(screen.binding.sb)
        // settle rather than waitFor, because the expected outcome is that nothing finishes.
        AppRun.settle()
        assertFalse(screen.isFinishing)
        // The error is read from the e-mail field's layout, where the screen puts the validation
        // message.
        assertEquals("Enter an e-mail", screen.binding.layoutEmail.error?.toString())
        // A first name still null shows that no update reached the server.
        assertEquals(null, account.firstName)
    }

    @Test
    fun addedAddressIsStoredOnTheServer() {
        val account = signIn("+995557100002")
        val list = open(AddressesActivity::class.java)
        list.binding.btnAddAddress.performClick()
        // Robolectric only records started activities, so the recorded intent is launched by hand.
        val details = AppRun.start(shadowOf(list).nextStartedActivity) as AddressDetailsActivity
        // the queue of started screens is the app's, shared by every screen; the picker is taken from it
        val picker = generateSequence { shadowOf(details).nextStartedActivityForResult }.first { it.intent.component?.className == LocationPickerActivity::class.java.name }
        // Delivers the picker's answer as if it returned OK, with an address and coordinates,
        // under the keys the picker defines.
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(LOCATION_ADDRESS, "12 Rustaveli Ave").putExtra(LATITUDE, 41.7).putExtra(LONGITUDE, 44.8))
        details.binding.etName.setText("Home")
        details.binding.btnSaveAddress.performClick()
        assertTrue(AppRun.waitFor { details.isFinishing })
        // single also proves that exactly one address was stored for this account.
        val saved = AppRun.backend.addresses.values.single { it.ownerId == account.id }.place
        assertEquals(listOf("12 Rustaveli Ave", "Home"), listOf(saved.address, saved.name))
    }

    @Test
    fun notificationSettingsAreSavedOnTheServer() {
        val account = signIn("+995557100003")
        val screen = open(NotificationsActivity::class.java)
        val list: RecyclerView = screen.binding.rvNotifications
        // Waits for the three topics to load from the server before laying out.
        assertTrue(AppRun.waitFor { list.adapter?.itemCount == 3 })
        // Unspecified measure specs and a 1080×5000 layout make the RecyclerView bind and attach
        // its rows; without a layout it has no child views.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // the first topic's first channel: order updates by push
        val first = allViews(list.getChildAt(0)).filterIsInstance<CompoundButton>().first()
        // The setting starts on, so the click below turns it off.
        assertTrue(first.isChecked)
        first.performClick()
        screen.binding.btnSave.performClick()
        assertTrue(AppRun.waitFor { screen.isFinishing })
        // With one channel unchecked, ORDERS keeps only SMS in the saved list.
        assertEquals(listOf("SMS"), account.notifications["ORDERS"])
    }

    @Test
    fun addingACardIsRefusedWhileBillingIsUnpaid() {
        val account = signIn("+995557100004")
        // While billing is unpaid, the server refuses the card binding that this test triggers.
        AppRun.backend.billingPaid = false
        val payments = open(PaymentsActivity::class.java)
        payments.binding.btnAddAddress.performClick()
        // The screen is started for a result, so its intent is taken from the for-result queue.
        val bank = AppRun.start(shadowOf(payments).nextStartedActivityForResult.intent) as CreateCardActivity
        // the bank page sends the user back to the app, which asks how the binding ended
        bank.presenter.onAppUrlReceived(null)
        assertTrue(AppRun.waitFor { bank.isFinishing })
        // A refused binding ends as RESULT_CANCELED, with RESULT_IS_FAILURE set to true in the
        // result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bank).resultCode)
        assertTrue(shadowOf(bank).resultIntent.getBooleanExtra(CreateCardActivity.RESULT_IS_FAILURE, false))
        assertTrue(AppRun.backend.cards.values.none { it.ownerId == account.id })
    }

    @Test
    fun logOutClearsLocalDataAndReturnsToRegistration() {
        signIn("+995557100005")
        // The token is captured first, because logging out empties it in Preferences.
        val token = prefs.token
        val profile = open(ProfileActivity::class.java)
        slide(profile.binding.slideButton)
        assertTrue(AppRun.waitFor { prefs.token.isEmpty() })
        // The server must reject the old token: runCatching fails only if user(token) throws.
        assertFalse(runCatching { AppRun.backend.user(token) }.isSuccess)
        // After logging out, the next screen is registration.
        assertEquals(RegisterNewAccountActivity::class.java, AppRun.follow(profile).javaClass)
    }

    /** The code the server sent to [phone] for [purpose] (it comes back in the answer, as test servers do). */
    private fun smsCode(phone: String, purpose: String) =
        AppRun.backend.sessions.values.last { it.phone == phone && it.purpose == purpose }.code

    /** Lays a list out so that its rows exist, then returns them. */
    private fun rows(list: RecyclerView, count: Int): List<android.view.View> {
        // A missing adapter counts as 0 rows, so waitFor keeps polling instead of throwing.
        assertTrue(AppRun.waitFor { (list.adapter?.itemCount ?: 0) == count })
        // Same layout as in the notifications test: 5000 px is tall enough for every row to be
        // attached.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Returns the attached child views in layout order, so index 0 is the first row.
        return (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * Presses the custom positive button in the most recently shown dialog, which these screens
     * use for delete confirmations.
     */
    private fun clickPositive() = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnPositive).performClick()

    @Test
    fun deletingTheAccountIsConfirmedBySmsCode() {
        val phone = "+995551100001"
        // The names are set on the server account before the profile screen loads it.
        val account = signIn(phone).apply { firstName = "Eka"; lastName = "Kapanadze" }
        val profile = open(ProfileActivity::class.java)
        // A filled phone number means the profile has loaded from the server.
        assertTrue(AppRun.waitFor { profile.binding.tvPhoneNumber.text.isNotEmpty() })
        profile.binding.layoutDeleteProfile.performClick()
        val screen = AppRun.follow(profile) as ConfirmProfileDeletionActivity
        // Agreeing makes the server send a code, after which the code entry appears.
        screen.binding.btnAgree.performClick()
        assertTrue(AppRun.waitFor { screen.binding.confirmationLayout.visibility == android.view.View.VISIBLE })
        // Deletion is confirmed with the code from the session whose purpose is SIGN_IN.
        screen.binding.codeLayout.setText(smsCode(phone, "SIGN_IN"))
        // The account is gone from the server once the code is accepted.
        assertTrue(AppRun.waitFor { account.id !in AppRun.backend.accounts })
        // the app tells the deletion is done; its OK leaves the account
        assertTrue(AppRun.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the dialog is confirmed, the local token is cleared.
        assertTrue(AppRun.waitFor { prefs.token.isEmpty() })
        assertEquals(RegisterNewAccountActivity::class.java, AppRun.follow(screen).javaClass)
        // another number signed up on this device: the More tab shows it, not the deleted account
        com.gallerix.customer.signIn("+995551100013").apply { firstName = "Nana"; lastName = "Beridze" }
        // The app is launched anew with the second account signed in.
        val main = AppRun.launch()
        main.findViewById<android.view.View>(R.id.nav_item_more).performClick()
        // The More tab must show text that begins with the new account's first name and surname
        // initial.
        assertTrue(AppRun.waitFor { AppRun.visibleTexts(main).any { it.startsWith("Nana B") } })
    }

    @Test
    fun anAddressIsEditedMadeFavouriteAndDeleted() {
        val account = signIn("+995551100002")
        // Two addresses are put on the server directly, so the list opens with rows in a known
        // order.
        AppRun.backend.saveAddress(account, null, Backend.Place("Home", "1 Chavchavadze Ave", null, 41.7, 44.7))
        AppRun.backend.saveAddress(account, null, Backend.Place("Work", "5 Pekini St", null, 41.72, 44.76))
        val list = open(AddressesActivity::class.java)
        // Each call lays out the list, expecting 2 rows, clicks one and launches the details
        // screen it started for a result.
        fun details(row: Int): AddressDetailsActivity {
            rows(list.binding.rvAddresses, 2)[row].performClick()
            return AppRun.start(shadowOf(list).nextStartedActivityForResult.intent) as AddressDetailsActivity
        }
        val home = details(0)
        // Waits until the details screen has loaded the address's name.
        assertTrue(AppRun.waitFor { home.binding.etName.text.toString() == "Home" })
        home.binding.etName.setText("Home, 2nd floor")
        // Tapping the non-selected star marks the address as favourite before saving.
        home.binding.tvNonSelectedFavorite.performClick()
        home.binding.btnSaveAddress.performClick()
        assertTrue(AppRun.waitFor { home.isFinishing })
        val work = details(1)
        assertTrue(AppRun.waitFor { work.binding.etName.text.toString() == "Work" })
        work.binding.ivDelete.performClick()
        // The deletion must be confirmed in a dialog before it is sent.
        clickPositive()
        assertTrue(AppRun.waitFor { work.isFinishing })
        val left = AppRun.backend.addresses.values.single { it.ownerId == account.id }
        // Only Home is left on the server, with its edited name and the favourite flag set.
        assertEquals(listOf("Home, 2nd floor", true), listOf(left.place.name, left.favorite))
    }

    @Test
    fun theHubOffersToAddAnAddressOnceTheLastIsDeleted() {
        val account = signIn("+995551100014")
        // saveAddress answers with a map whose "model" entry holds the new id, which is used to
        // make the address the favourite.
        val saved = AppRun.backend.saveAddress(account, null, Backend.Place("Home", "1 Chavchavadze Ave", null, 41.7, 44.7))
        AppRun.backend.setFavoriteAddress(account, (saved["model"] as Map<*, *>)["id"] as Int)
        val hub = open(ProfileActivity::class.java)
        // The hub shows the favourite address's street line.
        assertTrue(AppRun.waitFor { hub.binding.tvAddress.text.toString() == "1 Chavchavadze Ave" })
        hub.binding.layoutAddress.performClick()
        val list = AppRun.follow(hub) as AddressesActivity
        // Exactly one row is expected, so it is the address to delete.
        rows(list.binding.rvAddresses, 1)[0].performClick()
        val home = AppRun.start(shadowOf(list).nextStartedActivityForResult.intent) as AddressDetailsActivity
        assertTrue(AppRun.waitFor { home.binding.etName.text.toString() == "Home" })
        home.binding.ivDelete.performClick()
        clickPositive()
        assertTrue(AppRun.waitFor { home.isFinishing })
        // back on the hub, which reloads on resume
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub)
        // With no address left, the hub offers to add one.
        assertTrue(AppRun.waitFor { hub.binding.tvAddress.text.toString() == "Add address" })
    }

    @Test
    fun cardsAreMadeDefaultAndDeletedOnTheServer() {
        val account = signIn("+995551100003")
        // two cards bound as a paid binding leaves them: the first one is the default
        val backend = AppRun.backend
        // Billing must be paid while binding so each attempt succeeds. It is unset again
        // afterwards, so the screen's own requests see it unpaid.
        backend.billingPaid = true
        // List(2) runs the binding twice, and checkAttempt completes each attempt, giving two card
        // ids in order.
        val ids = List(2) { (backend.startCardBinding(account)["id"] as Int).also { backend.checkAttempt(account, it) } }
        backend.billingPaid = false
        val screen = open(PaymentsActivity::class.java)
        // a card's row is told by the last digits it shows
        fun menu(card: Int, item: Int) {
            // A row is found by the card id's last four digits, padded with zeros. For example, id
            // 7 gives "0007" and id 12345 gives "2345". single fails if both rows match.
            rows(screen.binding.rvPayments, 2).single { it.findViewById<TextView>(R.id.tvCardNumber).text.endsWith("%04d".format(card % 10000)) }
                .findViewById<android.view.View>(R.id.ivCardDetail).performClick()
            // The popup is opened by the click, and its listener is called directly with the
            // chosen item.
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        menu(ids[1], R.id.itemMenuSetAsDefault)
        // The second card becomes the default on the server.
        assertTrue(AppRun.waitFor { backend.cards.getValue(ids[1]).primary })
        menu(ids[0], R.id.itemMenuDelete)
        clickPositive()
        // Deleting the first card removes it from the server.
        assertTrue(AppRun.waitFor { ids[0] !in backend.cards })
        // Waits until the list shrinks to one row, so the screen has reloaded.
        rows(screen.binding.rvPayments, 1)
        // Deleting the other card leaves the default unchanged.
        assertTrue(backend.cards.getValue(ids[1]).primary)
    }

    @Test
    fun anEnteredPromoCodeIsStoredOnTheServerAndListed() {
        val account = signIn("+995551100004")
        val screen = open(PromoCodesActivity::class.java)
        // The list starts with one promo code.
        rows(screen.binding.rvPromoCodes, 1)
        enterPromoCode(screen, "save5")
        // Waits until the server lists 2 among the account's promo codes.
        assertTrue(AppRun.waitFor { 2 in account.promoCodes })
        // The list then grows to two rows.
        rows(screen.binding.rvPromoCodes, 2)
    }

    @Test
    fun anExpiredPromoCodeIsRefused() {
        val account = signIn("+995551100011")
        val screen = open(PromoCodesActivity::class.java)
        // The code is entered without waiting for the list to load.
        enterPromoCode(screen, "SPRING2020")
        // The refusal appears as a dialog whose message is the server's expiry text.
        assertTrue(AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "This promo code has expired" })
        // The account's promo codes must not include 3.
        assertFalse(3 in account.promoCodes)
        // the code is sent once, so the refusal shows once
        AppRun.settle(1000)
        // After the 1000 ms settle, exactly one dialog with that message has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text == "This promo code has expired" })
    }

    /** Types a code in the add sheet and presses Done, as the user does. */
    private fun enterPromoCode(screen: PromoCodesActivity, code: String) {
        // The click opens the BottomAddPromoCode sheet. settle lets the fragment be added before
        // it is looked up.
        screen.binding.btnAddPromoCode.performClick()
        AppRun.settle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomAddPromoCode>().single()
        val field = sheet.requireView().findViewById<EditText>(R.id.etEnterPromoCode)
        field.setText(code)
        // Sending IME_ACTION_DONE runs the field's editor action, the same path as the keyboard's
        // Done key.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun theInviteShareTextHoldsTheUsersCode() {
        val account = signIn("+995551100005")
        val profile = open(ProfileActivity::class.java)
        // Waits until the profile has loaded before following the invite entry.
        assertTrue(AppRun.waitFor { profile.binding.tvPhoneNumber.text.isNotEmpty() })
        profile.binding.btnInviteFriend.performClick()
        val invite = AppRun.follow(profile) as InviteFriendsActivity
        // The referral code is "R" followed by the account id.
        assertEquals("R${account.id}", invite.binding.etReferralCode.text.toString())
        invite.binding.btnShare.performClick()
        // Sharing starts an ACTION_SEND intent whose EXTRA_TEXT holds that code.
        val share = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("R${account.id}"))
    }

    @Test
    fun mySubscriptionsShowTheServersSubscriptions() {
        val account = signIn("+995551100006")
        val backend = AppRun.backend
        backend.billingPaid = true
        // A card is bound and confirmed the same way as in the cards test, while billing is paid.
        val card = backend.startCardBinding(account)["id"] as Int
        backend.checkAttempt(account, card)
        backend.purchaseSubscription(account, 2, card)
        backend.billingPaid = false
        val profile = open(ProfileActivity::class.java)
        profile.binding.layoutMySubscriptions.performClick()
        val screen = AppRun.follow(profile) as MySubscriptionsActivity
        // One active subscription row must appear.
        rows(screen.binding.rvMyActiveSubscriptions, 1)
        // With a subscription present, the empty view is hidden.
        assertEquals(android.view.View.GONE, screen.binding.EmptySubscriptions.visibility)
        // the ones on sale are the server's periods
        rows(screen.binding.rvSubscriptions, backend.periodSubscriptions().size)
    }

    @Test
    fun faqShowsTheHelpPagesAndItsDocumentsLinkOpensTheLegalDocuments() {
        signIn("+995551100007")
        val screen = open(FAQActivity::class.java)
        val web: WebView = screen.binding.faqView
        // The screen's first load is the help page.
        assertEquals("https://help.example/faq", shadowOf(web).lastLoadedUrl)
        // A minimal WebResourceRequest for a main-frame GET of the documents link, as a tap on it
        // would produce.
        val link = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://help.example/documents")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The page's WebViewClient is called directly to decide on the link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // That link leads to the legal documents screen.
        assertEquals(TermsAndConditionsNewActivity::class.java, AppRun.follow(screen).javaClass)
    }

    @Test
    fun legalDocumentsShowTheServersTexts() {
        signIn("+995551100008")
        val screen = open(TermsAndConditionsNewActivity::class.java)
        val text = screen.binding.tvForTextContent
        // The first tab shows the server's "terms_full" text.
        assertTrue(AppRun.waitFor { text.text.toString() == AppRun.backend.text("terms_full") })
        // Tab index 1 switches the text to the server's "cancellation_policy".
        screen.binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(AppRun.waitFor { text.text.toString() == AppRun.backend.text("cancellation_policy") })
    }

    @Test
    fun aDeactivatedAccountIsReactivatedFromItsScreen() {
        val phone = "+995551100009"
        val account = signIn(phone)
        // The status is set both on the server and in Preferences. The launch cast below fails
        // unless the app opens the deactivated screen.
        AppRun.backend.setAccountStatus(phone, "DEACTIVATED")
        prefs.loginStatus = "DEACTIVATED"
        val screen = AppRun.launch() as DeactivatedAccountActivity
        screen.binding.btnActivate.performClick()
        // Activation stores ACTIVE both locally and on the server, and then leads to the main
        // screen.
        assertTrue(AppRun.waitFor { prefs.loginStatus == "ACTIVE" })
        assertEquals("ACTIVE", account.status)
        assertEquals(MainActivity::class.java, AppRun.follow(screen).javaClass)
    }

    @Test
    fun aBlockedUserLogsOutFromTheirScreen() {
        val phone = "+995551100012"
        signIn(phone)
        // The token is captured before logging out, as in the other log-out test.
        val token = prefs.token
        // The account is BLOCKED on the server and locally, so launching the app opens the blocked
        // screen.
        AppRun.backend.setAccountStatus(phone, "BLOCKED")
        prefs.loginStatus = "BLOCKED"
        val screen = AppRun.launch() as BlockedUserActivity
        screen.binding.btnLogout.performClick()
        assertTrue(AppRun.waitFor { prefs.token.isEmpty() })
        // The token is checked with inactiveOk = true, so a failure here turns on the token, not
        // on the account being blocked.
        assertFalse(runCatching { AppRun.backend.user(token, inactiveOk = true) }.isSuccess)
        assertEquals(RegisterNewAccountActivity::class.java, AppRun.follow(screen).javaClass)
    }

    @Test
    fun thePasswordIsChangedFromProfileDetails() {
        val phone = "+995551100010"
        val account = signIn(phone)
        val details = open(ProfileDetailsActivity::class.java)
        assertTrue(AppRun.waitFor { details.binding.tvPhoneNumber.text.isNotEmpty() })
        details.binding.itemChangePassword.performClick()
        val restore = AppRun.follow(details) as RestorePasswordActivity
        // Returns the only fragment of the given type in the restore screen; single fails if there
        // are none or several.
        fun <T> fragment(type: Class<T>) = restore.supportFragmentManager.fragments.filterIsInstance(type).single()
        // Opening the change sends a RESTORE code; the test waits for that session to exist.
        assertTrue(AppRun.waitFor { AppRun.backend.sessions.values.any { it.phone == phone && it.purpose == "RESTORE" } })
        // A correct code moves the flow on to the new-password fragment.
        fragment(RestorePasswordCodeVerificationFragment::class.java).binding.codeLayout.setText(smsCode(phone, "RESTORE"))
        assertTrue(AppRun.waitFor { restore.supportFragmentManager.fragments.any { it is RestorePasswordNewPasswordFragment } })
        // settle lets the new fragment's view finish setting up before its binding is used.
        AppRun.settle()
        val finish = fragment(RestorePasswordNewPasswordFragment::class.java)
        finish.binding.etNewPassword.setText("secret77")
        finish.binding.btnChange.performClick()
        // The new password is stored on the server account.
        assertTrue(AppRun.waitFor { account.password == "secret77" })
    }

    /**
     * Depth-first and pre-order: the view comes first, then each child's subtree in index order. A
     * non-group view returns a list of just itself.
     */
    private fun allViews(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
