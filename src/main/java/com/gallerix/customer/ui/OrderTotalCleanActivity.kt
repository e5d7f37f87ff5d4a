/*
 * Shows the order summary for a cleaning order before payment: the tasker, time, address, prices,
 * fee rows, promo codes, subscriptions, insurance and payment choice. It works as the Moxy view of
 * OrderTotalCleanPresenter. The presenter pushes state in through the view callbacks, and the
 * click listeners set up in setupView send user actions back to it. The presenter is built from
 * the intent extras in providePresenter, so the screen has to be launched through createIntent.
 * Results from adding a card and from Google Pay come back through onActivityResult, which always
 * ends by asking the presenter to refresh.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gallerix.customer.R
import com.gallerix.customer.adapter.AdditionalServiceAdapter
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.OrderTotalCleanAdapter
import com.gallerix.customer.adapter.OrderTotalCleanReceiptAdapter
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityOrderTotalCleanBinding
import com.gallerix.customer.intrface.OnDismissDialogListener
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.model.enums.PromoType
import com.gallerix.customer.payments.GooglePayUtils
import com.gallerix.customer.presenter.OrderTotalCleanPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.formatNumber
import com.gallerix.customer.utils.capitalizeWords
import com.gallerix.customer.utils.hideKeyboard
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.OrderTotalCleanView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderTotalCleanActivity : BaseActivityView<ActivityOrderTotalCleanBinding>(), OrderTotalCleanView,
    OnDismissDialogListener, CleanPromoDialog.OnAddPromoCodeListener, EditPaymentDialog.OnButtonClick {
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Only results that carry this request code get the Google Pay handling in onActivityResult.
     * Any other code, such as the 10 used for adding a card, only causes a refresh.
     */
    private val LOAD_PAYMENT_DATA_REQUEST_CODE = 92041242

    companion object {
        private const val TIME_OF_ORDER_DATE_FORMAT = "d MMM, HH:mm"
        private const val ORDER_ACCEPTED_DIALOG_TAG = "order_accepted_dialog"
        private const val GUEST_BLOCKED_DIALOG_TAG = "guest_blocked_dialog"

        /**
         * The extra keys must match those read in providePresenter. The date travels as a
         * Serializable and may be null.
         */
        fun createIntent(context: Context, orderId: Int, taskerId: Int, date: Date?) : Intent {
            return Intent(context, OrderTotalCleanActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("tasker_id", taskerId)
                .putExtra("order_date", date)
        }
    }

    @InjectPresenter override lateinit var presenter: OrderTotalCleanPresenter
    /**
     * Created lazily on first use in formatDate, with the default locale at that moment, so a date
     * comes out like "5 Mar, 14:30".
     */
    private val dateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat(TIME_OF_ORDER_DATE_FORMAT, Locale.getDefault()) }


    private lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * Only the order-accepted tag reaches the presenter. Other dialogs, such as the guest-blocked
     * one, close without a callback.
     */
    override fun onDismissDialog(tag: String?) {
        if (tag == ORDER_ACCEPTED_DIALOG_TAG) {
            presenter.onOrderAcceptedDialogDismiss()
        }
    }

    override fun setInsuranceToggleVisibility(isVisible: Boolean) {
        binding.layoutInsurance.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides this screen's own progress overlay as well as whatever the base class hides.
     */
    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupCardsAdapter(adapter: CleanOrderTotalCardsAdapter) {
        binding.rvCards.adapter = adapter
    }

    /**
     * The subscription section is shown only when the order offers a subscription, has no applied
     * promo info and has a null or empty personal promo code. For example, has_subscription true,
     * promoCodeInfo null and personal_promocode "" shows it, while any personal code hides it.
     */
    override fun setupOrderInfo(order: OrderFull) {
        if (order.has_subscription && order.promoCodeInfo == null) {
            if (order.personal_promocode.isNullOrEmpty()) {
                showSubscriptions()
            }
            else {
                hideSubscriptions()
            }
        }
        else hideSubscriptions()



        // A null tasker leaves the name empty and passes a null avatar URL to setImage.
        binding.tvCleanTotalTaskerName.text = order.tasker?.run { displayFullName(firstName, lastName) }.orEmpty()
        binding.ivCleanTotalTaskerAvatar.setImage(order.tasker?.avatar?.url)
        binding.tvOrderTime.text = order.datetime?.run(::formatDate).orEmpty()
        binding.tvAddress.text = order.address?.address.orEmpty()
        updatePayment(order)
        // The base price is truncated to a whole number, so 49.9 shows as "49₾", while the total
        // prints its full Float value, such as "45.5₾".
        binding.tvPrice.text = order.price.toInt().toString() + "₾"
        binding.tvTotalPrice.text = order.totalPrice.toString() + "₾"

        val discount = String.format("%.1f", order.price - order.totalPrice)

        binding.tvDiscount.text = discount + "₾"
        // A new adapter is built on every call, replacing the previous list. The fee rows follow
        // the additional services in call order: transportation, night, insurance, transaction.
        val adapter = AdditionalServiceAdapter()
        adapter.addAll(order.additionalServices)
        adapter.addTransportationFee(context = this, order = order)
        adapter.addNightFee(context = this, order = order)
        adapter.addInsuranceFee(context = this, order = order)
        adapter.addTransactionFee(context = this, order = order)
        binding.rvAdditionalServices.adapter = adapter

        // With a subscription, the discount reads zero and the price line shows the total.
        // Otherwise the discount comes from promoCodeDiscount with one decimal in the default
        // locale, so 7.5 gives "7.5₾".
        if (order.subscription != null) {
            binding.tvDiscount.text = "0.0₾"
            binding.tvPrice.text = order.totalPrice.toString() + "₾"
        } else {
            val discount = String.format("%.1f",order.promoCodeDiscount)
            binding.tvDiscount.text = discount + "₾"
        }
    }

    /**
     * The payment method title is shown only when the order has a card attached.
     */
    private fun updatePayment(order: OrderFull) {
        if (order.card == null) {
            binding.tvPaymentMethodTitle.visibility = View.GONE
        } else {
            binding.tvPaymentMethodTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Both parts are zero-padded to two digits, so 3 minutes 7 seconds fills the string with "03"
     * and "07".
     */
    override fun setTimeout(minutes: Int, seconds: Int) {
        binding.tvOrderTotalMessage.text = getString(
            R.string.label_time_for_paid, "%02d".format(minutes), "%02d".format(seconds)
        )
    }

    /**
     * Only the receipt adapter is attached to rvServices, whose visibility is toggled by
     * layoutDown and layoutUp.
     */
    override fun setupTasksAdapter(
        adapter: OrderTotalCleanAdapter,
        receiptAdapter: OrderTotalCleanReceiptAdapter
    ) {
        binding.rvServices.adapter = receiptAdapter
    }

    /**
     * The text is built as the discount label, a space, the formatted value and the currency sign,
     * so 10 gives "<label> 10₾" with the number shaped by formatNumber.
     */
    override fun showPromoDiscount(promoType: PromoType, value: Float) {
        binding.tvEnteredPromoCode.text = getString(R.string.label_discount) +
                " " + formatNumber(value) + "₾"
    }

    override fun hidePromoDiscount() {
        binding.tvPromoCode.text = getString(R.string.promo_code_text)
    }

    /**
     * Moves to the success screen and finishes, so Back does not return to an order that has been
     * paid.
     */
    override fun showOrderAcceptedDialog(orderId: Int) {
        startActivity(Intent(this, OrderPaymentSuccessActivity::class.java).putExtra("order_id", orderId))
        finish()
    }

    override fun showGuestBlockedDialog() {
        GuestBlockedDialog().show(supportFragmentManager, GUEST_BLOCKED_DIALOG_TAG)
    }

    override fun showNotAttachCardAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.alert_not_attach_card)
            .positiveButton(R.string.ok) {}
            .build()
            .show()
    }

    /**
     * The alert cannot be cancelled, so OK is the only way out. OK tells the presenter first and
     * then closes the screen.
     */
    override fun showTimeoutExpiredAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.alert_timeout_expired)
            .isCancellable(false)
            .positiveButton(R.string.ok) {
                presenter.onTimeoutExpiredAlertOkClick()
                finish()
            }
            .build()
            .show()
    }

    /**
     * Clearing the task leaves the main screen as the only activity.
     */
    override fun openHomeScreen() {
        val homeScreenIntent = MainActivity.createIntent(this, true)
        homeScreenIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(homeScreenIntent)
        finish()
    }

    /**
     * The order id is passed to the dialog under "order_id". The dialog reports back through
     * onPaymendCardLick.
     */
    override fun openPaymentsScreen(orderId: Int) {
        val fragmentDialog = EditPaymentDialog()
        val args = Bundle()
        args.putInt("order_id", orderId)
        fragmentDialog.arguments = args
        fragmentDialog.show(supportFragmentManager, "TAG")
    }

    override fun openSelectTaskerScreen(orderId: Int) {
    }

    override fun openSelectDateTimesScreen(orderId: Int, taskerId: Int, date: Date?) {
    }

    override fun openAddresScreen(orderId: Int) {
    }

    override fun setupAmountPrice(price: Float) {
    }

    override fun setupPromoCodeError(message: String) {
    }

    override fun setupPromoCodeVisibility(isVisible: Boolean) {
    }

    override fun promoBoxChecked(isChecked: Boolean) {
        binding.cbPromoCode.isChecked = isChecked
    }

    /**
     * The list and the empty text are always shown opposite to each other.
     */
    override fun emptyPromoCodesView(isEmpty: Boolean) {
        binding.rvAvailablePromoCodes.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun setPromoCodeAdapter(adapter: SimplePromoAdapter) {
        binding.rvAvailablePromoCodes.adapter = adapter
    }

    /**
     * User-entry mode swaps the list layout for the single entered-code layout. A null code keeps
     * whatever text was there before.
     */
    override fun promoCodeUserEntryMode(isUserEntryMode: Boolean, promoCode: String?) {
        binding.layoutPromoCode.visibility = if (isUserEntryMode) View.GONE else View.VISIBLE
        binding.layoutPromoCodeSingle.visibility = if (isUserEntryMode) View.VISIBLE else View.GONE
        if (promoCode != null) {
            binding.tvEnteredPromoCode.text =promoCode
        }
    }

    override fun showSubscriptions() {
        binding.llcSubscribtion.visibility = View.VISIBLE
        binding.dividerServicesList.visibility = View.VISIBLE
    }

    override fun hideSubscriptions() {
        binding.llcSubscribtion.visibility = View.GONE
        binding.dividerServicesList.visibility = View.GONE
    }

    override fun setSubscriptions(adapter: CleanSubscriptionsAdapter) {
        binding.rvSubscribtions.adapter = adapter
    }

    override fun setSubscriptionDetails(amount: String, startPrice: String, futurePrice: String, discountText: String, periodPrice: String) {
        binding.tvSubscriptionDetails.text = getString(
            R.string.label_subscription_details,
            amount, periodPrice, discountText, startPrice, futurePrice)

    }

    /**
     * Selecting a subscription hides both promo layouts. Unselecting it brings back only the list
     * layout, not the single-code one.
     */
    override fun onSubscriptionSelected(subBundle: SubBundle) {
        binding.tvSubscriptionDetails.visibility = View.VISIBLE
        binding.layoutPromoCodeSingle.visibility = View.GONE
        binding.layoutPromoCode.visibility = View.GONE
    }

    override fun onSubscriptionUnselected() {
        binding.tvSubscriptionDetails.visibility = View.GONE
        binding.layoutPromoCode.visibility = View.VISIBLE
    }

    override fun scrollToSubscriptionItem(position: Int) {
        binding.rvSubscribtions.smoothScrollToPosition(position)
    }

    override fun setupTotalView(tasksCount: Int, totalPrice: Float) {
    }

    override fun showAlert(message: String) {
    }

    override fun showPriceChangedAlert(message: String) {
    }

    /**
     * Called through the presenter binder. A missing id extra becomes -1, and a missing date
     * becomes null.
     */
    @ProvidePresenter
    fun providePresenter(): OrderTotalCleanPresenter {
        return OrderTotalCleanPresenter(
            orderId = intent.getIntExtra("order_id", -1),
            taskerId = intent.getIntExtra("tasker_id", -1),
            orderDate = intent.getSerializableExtra("order_date") as Date?,
        )
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityOrderTotalCleanBinding {
        return ActivityOrderTotalCleanBinding.inflate(inflater)
    }

    /**
     * The subscription section starts hidden until setupOrderInfo decides whether to show it. The
     * title click deletes the order and closes at once, with no confirmation, unlike onDelete.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        hideSubscriptions()
        firebaseAnalytics = Firebase.analytics
        transparentStatusAndNavigation(this)
        binding.rvCards.layoutManager = LinearLayoutManager(this)
        binding.rvServices.layoutManager = LinearLayoutManager(this)
        binding.rvCards.setHasFixedSize(false)
        initializeGooglePayButton()
        binding.tvCleanTotalTitle.setOnClickListener {
            presenter.deleteOrder()
            finish()
        }
        binding.btnAddCard.setOnClickListener {
            startActivityForResult(CreateCardActivity.createIntent(this), 10)
        }
        // Checking the box opens the promo list and hides subscriptions. Unchecking it cancels the
        // promo in the presenter and shows subscriptions again, without rechecking the conditions
        // used in setupOrderInfo.
        binding.cbPromoCode.setOnCheckedChangeListener { compoundButton, isChecked ->
            binding.expandedPromoCodesView.visibility = if (isChecked) View.VISIBLE else View.GONE
            hideSubscriptions()
            if (!isChecked) {
                presenter.onCancelPromoCodeClick()
                showSubscriptions()
            }
        }

        // Unchecking the box programmatically fires the listener above, so this also cancels the
        // promo code.
        binding.ivDeletePromoCode.setOnClickListener {
            binding.cbPromoCode.isChecked = false
        }
        binding.btnAddPromoCode.setOnClickListener {
            val dialog = CleanPromoDialog()
            dialog.show(supportFragmentManager, "promodialogue")
        }

        binding.btnCheckout.setOnClickListener {
            presenter.onCheckoutClick()
        }
        binding.layoutDown.setOnClickListener {
            binding.rvServices.visibility = View.VISIBLE
            binding.layoutDown.visibility = View.GONE
            binding.layoutUp.visibility = View.VISIBLE
        }
        binding.layoutUp.setOnClickListener {
            binding.rvServices.visibility = View.GONE
            binding.layoutDown.visibility = View.VISIBLE
            binding.layoutUp.visibility = View.GONE

        }
        binding.tvCleanDeleteOrder.setOnClickListener { onDelete() }
        binding.layoutInsurance.setOnClickListener {
            presenter.onInsuranceClicked()
        }

        // After the presenter toggles insurance, the checkbox is set from the presenter's state,
        // not from the tap.
        binding.cbInsurance.setOnClickListener {
            presenter.onInsuranceClicked()
            binding.cbInsurance.isChecked = presenter.isInsuranceIncluded()
        }
    }


    /**
     * The payments client must exist before the readiness check, which shows the Google Pay row
     * only when paying is possible. Tapping the row selects Google Pay, and tapping the button
     * starts the payment.
     */
    private fun initializeGooglePayButton() {
        paymentsClient = GooglePayUtils.createPaymentsClient(this)
        GooglePayUtils.possiblyShowGooglePayButton(paymentsClient) { isReadyToPay ->
            binding.googlePayMethod.visibility = if (isReadyToPay) View.VISIBLE else View.GONE
        }

        val googlePayButton: PayButton = binding.btnPayWithGoogle
        googlePayButton.initialize(
            ButtonOptions.newBuilder()
                .setCornerRadius( 16)
                .setButtonType( 6)
                .setButtonTheme( 1)
                .setAllowedPaymentMethods( GooglePayUtils.allowedPaymentMethods.toString())
                .build()
        )

        binding.googlePayMethod.setOnClickListener {
            presenter.onGooglePayButtonClicked()
        }

        binding.btnPayWithGoogle.setOnClickListener {
            presenter.payWithGoogle()
        }
    }

    /**
     * Selecting Google Pay swaps the checkout button for the Google Pay button and keeps the
     * checkbox in step.
     */
    override fun setGooglePaySelected(isSelected: Boolean) {
        binding.btnCheckout.visibility = if (isSelected) View.GONE else View.VISIBLE
        binding.btnPayWithGoogle.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.cbGooglePay.isChecked = isSelected
    }

    override fun isInsuranceIncluded(isIncluded: Boolean) {
        binding.cbInsurance.isChecked = isIncluded
    }

    /**
     * Asks for confirmation first. Cancel does nothing.
     */
    private fun onDelete() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_task)
            .positiveButton(R.string.title_delete) {
                // The presenter opens the home screen once the order is deleted; clearing the task
                // earlier would dispose the delete request.
                presenter.deleteOrder()
            }
            .negativeButton(R.string.label_cancel) {}
            .build()
            .show()
    }

    override fun addPromoCode(promoCode: String) {
        presenter.onApplyPromoCodeClick(promoCode);
        hideKeyboard()
    }

    /**
     * Formats the date, removes every "." (for instance one after an abbreviated month) and
     * capitalizes each word.
     */
    private fun formatDate(date: Date): String {
        return dateTimeFormat.format(date).replace(".", "").capitalizeWords()
    }

    /**
     * Finishes and starts a new instance with the same intent, so the presenter is rebuilt and the
     * order loads again.
     */
    override fun onPaymendCardLick() {
        finish()
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The first callback keeps insurance by adding it, and the second removes it.
     */
    override fun onInsuranceDisabled() {
        InsuranceAlertDialog(this, {presenter.addInsurance()}, {presenter.removeInsurance()}).show()
    }

    /**
     * A null URL opens nothing. The button is enabled again right after the web payment screen is
     * requested.
     */
    override fun beginGooglePayCheckout(transactionUrl: String?, price: Float) {
        binding.btnPayWithGoogle.isClickable = false
        transactionUrl?.run {
            PaymentWebViewActivity.open(this@OrderTotalCleanActivity, this, price)
        }


        binding.btnPayWithGoogle.isClickable = true
    }

    /**
     * Runs for every result. Only Google Pay results are inspected, and all of them end with the
     * superclass call and a presenter refresh. Both success with readable payment data and an
     * error status lead to a transaction check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                    {
                        data?.run {
                            PaymentData.getFromIntent(data)?.run {
                                toastLong("Payment Success!")
                                presenter.checkTransaction()
                            }
                        }
                    }
                    RESULT_CANCELED -> {
// The user cancelled without selecting a payment method.
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.run {
                            toastLong(this.statusCode.toString() + " - " + this.statusMessage)
                            presenter.checkTransaction()
                        }
                    }
                }
// Re-enables the Google Pay payment button.
                binding.btnPayWithGoogle.isClickable = true
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onRefresh()
    }

}
