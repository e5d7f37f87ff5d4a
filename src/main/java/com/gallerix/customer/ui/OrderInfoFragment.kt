/*
 * Shows one order to the customer and passes the customer's actions to an OrderInfoPresenter. The
 * presenter is created from the "order_id" argument and calls back through the OrderInfoView
 * methods below to fill in the status timeline, the price and payment, the tasks, the chat badge
 * and the tasker map. Click listeners set in setupView send user actions back to that presenter.
 * The embedded map loads asynchronously: onMapReady creates a hidden marker and only then tells
 * the presenter. So setupLocation and setupTaskerMarkerImage only take effect after the map is
 * ready. Requests to show task details go to the host activity through
 * OnFragmentInteractionListener.
 */
package com.gallerix.customer.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.design.HCTheme
import com.gallerix.customer.R
import com.gallerix.customer.adapter.FullscreenAdapter
import com.gallerix.customer.adapter.ListImageAdapter
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.OrderTasksAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.chat.MessageType
import com.gallerix.customer.chat.model.db.ChatRealm
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.FragmentOrderInfoBinding
import com.gallerix.customer.databinding.ItemTaskerTrackingPinBinding
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.Tasker
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.enums.CardType
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.presenter.OrderInfoPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.getOrderStatusText
import com.gallerix.customer.utils.gone
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.OrderInfoView

import java.text.SimpleDateFormat
import java.util.Locale

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The constructor callback onReceiptClick is called by the open-receipt button. Implementing
 * OnMapReadyCallback lets the embedded map fragment report back to onMapReady here.
 */
class OrderInfoFragment(
    private val onReceiptClick: () -> Unit
) : BaseFragmentView<FragmentOrderInfoBinding>(), OrderInfoView, OnMapReadyCallback {

    /**
     * The host activity implements this interface so it can show a task's details. onAttach picks
     * it up, and if the host does not implement it, task detail requests are silently dropped.
     */
    interface OnFragmentInteractionListener {
        fun showTaskDetailsView(
            order: OrderFull,
            task: TaskRealm,
            questionsAdapter: WizardQuestionsAnswersAdapter,
            photoAdapter: OrderTaskPhotosAdapter
        )
    }

    /**
     * This stays null when the host context is not an OnFragmentInteractionListener.
     */
    private var fragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Formats order.datetime in the device locale, so month names follow the device language. For
     * example, "dd MMMM, HH:mm" gives "05 March, 14:30" in an English locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

    /**
     * The map is null until onMapReady runs, so every map call before then uses ?. and does
     * nothing.
     */
    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Created in onMapReady as a hidden marker at 0,0. Later calls move it, show it and replace
     * its icon.
     */
    private var marker: Marker? = null
    private var isMapTracking: Boolean = false

    /**
     * Moxy injects this through OrderInfoFragment$$PresentersBinder. Because it is lateinit,
     * reading it before injection throws, which is why setUserVisibleHint checks isInitialized.
     */
    @InjectPresenter
    override lateinit var presenter: OrderInfoPresenter

    @ProvidePresenter
    fun providePresenter(): OrderInfoPresenter {
        // Falls back to -1 only when the fragment has no arguments at all. When arguments exist
        // but lack "order_id", Bundle.getInt returns 0.
        return OrderInfoPresenter(
            arguments?.getInt("order_id") ?: -1
        )
    }

    override fun viewBinding(inflater: LayoutInflater, containter: ViewGroup?): FragmentOrderInfoBinding {
        return FragmentOrderInfoBinding.inflate(inflater, containter, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null instead of throwing when the host does not
        // implement the interface.
        fragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The "as?" cast leaves mapFragment null if the layout has no map fragment, and then every
        // map step is skipped. getMapAsync calls onMapReady later, once the map is ready.
        mapFragment = (childFragmentManager.findFragmentById(R.id.gmap)) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        // The map overlay's chat button and fabChat below are two separate entry points, handled
        // by different presenter methods.
        binding.fabChatMap.setOnClickListener {
            presenter.onChatClick()
        }
        binding.rvTasks.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is turned off so the task list does not scroll on its own inside the
        // enclosing scrolling layout.
        binding.rvTasks.isNestedScrollingEnabled = false
        binding.fabChat.setDelayedOnClickListener({
            presenter.onFabChatClick()
        })
        binding.btnAction.setDelayedOnClickListener({
            presenter.onActionButtonClick()
        })
        binding.btnCancelOrder.setDelayedOnClickListener({
            presenter.onCancelOrderClick()
        })
        binding.btnSupport.setDelayedOnClickListener({
            presenter.onCustomerSupportClick()
        })

        binding.btnOpenReceipt.setDelayedOnClickListener({
            scrollToReceipt()
        })

        // The retry link on the error view asks the presenter to load the order again.
        binding.error.tvRepeatLoad.setOnClickListener { _ ->
            presenter.onRefresh()
        }
        // Back closes the whole hosting activity, not just this fragment.
        binding.ivBack.setOnClickListener { _ ->
            requireActivity().finish()
        }
    }

    /**
     * Only forwards to the constructor callback; whatever scrolling happens is done by that
     * callback's owner.
     */
    private fun scrollToReceipt(){
        onReceiptClick()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The visibility hint can arrive before Moxy has injected the presenter, and the
        // isInitialized guard keeps that early call from throwing.
        if (isVisibleToUser && ::presenter.isInitialized) {
            presenter.onVisible()
        }
    }
    override fun hideProgress() {
        // Hides the base class's progress and also this layout's own progress overlay.
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupTimer(time: Long?) {
    }

    override fun setupNewMessageBadge(chat: ChatRealm) {
        // Text messages show their content and image messages show a localized label. Any other
        // type, or a chat with no last message, shows an empty string.
        binding.tvLastMessage.setText(
            when (chat.lastMessage?.type) {
                MessageType.TEXT -> chat.lastMessage?.content ?: ""
                MessageType.IMAGE -> requireContext().getString(R.string.msg_image_chat)
                else -> ""
            }
        )
        binding.tvBadge.setText(chat.unread.toString())
        // The unread count is always written, but the badge is only shown when it is above zero.
        binding.tvBadge.visibleIf(chat.unread > 0)
    }

    override fun setupOrderInfo(order: OrderFull) {
        // The call button is only visible while the order is in TRANSPORTATION. The click listener
        // below is set for every status.
        binding.btnCall.visibility = if (order.status == OrderStatus.TRANSPORTATION) View.VISIBLE else View.GONE
        binding.btnCall.setOnClickListener { _ ->
            val i = Intent(Intent.ACTION_DIAL)
            val number = "tel:0123456789"
            i.data = Uri.parse(number)
            startActivity(i)
        }

        // Sets the status timeline and, for TRANSPORTATION, PAUSED and IN_PROGRESS, starts map
        // updates through presenter.onMapStart.
        setupActionButton(order)

        // For example, order 42 is shown as "#42".
        binding.tvOrderId.text = "#${order.id}"
        binding.tvTaskerName.text = order.tasker?.let { displayFullName(it.firstName, it.lastName)
        } ?: ""
        binding.tvDate.text = order.datetime?.let { dateFormat.format(it) } ?: ""
        binding.tvAddress.text = order.address?.address ?: ""
        binding.tvAddressComment.text = order.address?.comment ?: ""
        // The price is shown with its own toString plus the currency sign, without formatPrice,
        // unlike the cancel dialog.
        binding.tvPrice.text = "${order.totalPrice}₾"

        // Only the value 1 counts as wallet payment. In that case the card logo and masked number
        // are replaced by the wallet mark and label.
        val isApplePay = order.applePay == 1
        binding.ivCardLogo.setImageResource(
            when {
                isApplePay -> R.drawable.google_pay_mark_800
                // Any card type other than MASTERCARD, and a missing card, falls through to the
                // Visa logo.
                order.card?.type == CardType.MASTERCARD -> R.drawable.ic_mastercard_logo
                else -> R.drawable.ic_visa_logo
            }
        )
        binding.tvCardNumber.text =
            if (isApplePay) "Google Pay" else "**** ${order.card?.number?.takeLast(4)}"

        // With no tasker or no avatar the URL is empty, so the load fails and the gender
        // placeholder from .error() is shown.
        Glide.with(this)
            .load(order.tasker?.avatar?.url ?: "")
            .apply(RequestOptions().placeholder(getAvatarPlaceholder(order.tasker?.gender ?: ""))
                .error(getAvatarPlaceholder(order.tasker?.gender ?: "")))
            .into(binding.ivTaskerAvatar)

        // Cancel is offered only in PENDING, PAID, VIEWED and TRANSPORTATION.
        binding.btnCancelOrder.visibility =
            if (order.status == OrderStatus.PENDING || order.status == OrderStatus.PAID || order.status == OrderStatus.VIEWED || order.status == OrderStatus.TRANSPORTATION) View.VISIBLE else View.GONE

        // The label names what presenter.onActionButtonClick does for the status; without an
        // action the button hides.
        val actionResId = when (order.status) {
            OrderStatus.PAID, OrderStatus.VIEWED, OrderStatus.PENDING -> R.string.order_status_action_chat
            OrderStatus.TRANSPORTATION -> R.string.order_status_action_track_tasker
            OrderStatus.WAITING_CONFIRMATION -> R.string.order_status_action_confirm
            // A completed order without customer feedback offers to write a review; one with
            // feedback offers to view it.
            OrderStatus.COMPLETED ->
                if (order.customerFeedback == null) R.string.order_status_action_create_review else R.string.order_status_action_see_review
            else -> null
        }
        // Statuses with no action, such as IN_PROGRESS, PAUSED or CANCELLED, hide the button.
        binding.btnAction.visibleIf(actionResId != null)
        actionResId?.let { binding.btnAction.setText(it) }
    }

    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        // Whether the section is shown depends on the item count at the moment the adapter is set.
        binding.llTasks.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.rvTasks.adapter = adapter
    }

    override fun addAdditionalServices(adapter: OrderTasksAdapter, order: OrderFull) {
        // Only hasEveningCost == 1 adds the night fee row, while the transport fee uses a boolean
        // flag. Each row is added only when its own flag is set.
        if (order.hasEveningCost == 1) adapter.addNightServiceFee(requireContext())
        if (order.hasTransportationFee) adapter.addTransportFee(requireContext())
    }

    override fun showTaskInfoDialog(order: OrderFull,task: TaskRealm,questionsAdapter: WizardQuestionsAnswersAdapter,photoAdapter: OrderTaskPhotosAdapter) {
        // Nothing happens when the host activity does not implement OnFragmentInteractionListener.
        fragmentInteractionListener?.showTaskDetailsView(order,task,questionsAdapter,photoAdapter)
    }

    override fun showTaskCancelAlert(task: TaskRealm, quantity: Int) {
    }

    override fun showTaskQuantityCancelSelector(task: TaskRealm) {
    }

    override fun showCannotReceiveTaskerLocationError() {
    }

    override fun showCancelOrderAlertDialog(amount: Float) {
        // The amount is shown through formatPrice with an empty second argument. OK passes the
        // same amount back to the presenter, so the confirmation carries the figure the user saw,
        // and the negative button only closes the dialog.
        ProfyDefaultDialog.Builder(requireActivity())
            .message(getString(R.string.msg_cancel_order, formatPrice(amount, "")))
            .positiveButton(R.string.ok) {
                presenter.onCancelOrderConfirmClick(amount)
            }
            .negativeButton(R.string.label_go_back) { }
            .build()
            .show()
    }

    override fun showCancellationAmountChangedAlert(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_btn_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // The dismiss listener fires however the dialog closes (OK, back or touching
                // outside), so the presenter is always told it has closed.
                presenter.onCancellationAmountChangedAlertDismissed()
            }
            .show()
    }

    override fun openChatWithTasker(
        orderId: Int,
        chatId: String,
        taskerName: String,
        taskerAvatar: String?
    ) {
        // Opens the same chat screen as openChatWithTaskerMap, with identical arguments.
        startActivity(ChatActivity.createIntent(requireContext(), orderId, chatId, taskerName, taskerAvatar))
    }

    override fun openConfirmOrderScreen(orderId: Int) {
        startActivity(ConfirmOrderDoneActivity.createIntent(requireContext(), orderId))
    }

    override fun openCreateReviewScreen(orderId: Int) {
        startActivity(MainReviewActivity.createIntet(requireContext(), orderId))
    }

    override fun openSeeReviewScreen(orderId: Int) {
        startActivity(ReviewActivity.createIntentForSee(requireContext(), orderId))
    }

    override fun openTaskerTrackingScreen(orderId: Int) {
        startActivity(TaskerLocationTrackingActivity.createIntent(requireContext(), orderId))
    }

    override fun openFullscreenPhotos(images: List<ImageRealm>, startPosition: Int) {
        // Only the image URLs are passed on, and startPosition indexes into that list.
        FullscreenAdapter(
            requireContext(),
            images.map { it.url },
            startPosition
        ).show()
    }

    /**
     * Missing profile fields fall back to "User" or "N/A". With no profile, no user id is given.
     */
    override fun openSupport(profile: ProfileRealm?, complaintType: ComplaintType, orderId: Int) {
        // Open Help Chat
      val theme = HCTheme.Builder(R.color.lime, true).build()
        // The help chat uses the app's lime colour as its theme.
        val options = HCOptions.Builder().setTheme(theme).build()
        // The custom data attaches the order number and complaint type to the support
        // conversation.
        val hcUser = HCUser.Builder()
            .withName(profile?.fullName() ?: "User")
            .withEmail(profile?.email ?: "N/A")
            .withPhone(profile?.phone ?: "N/A")
            .withUserId(profile?.id?.toString())
            .withCompany("Client")
            .withCustomData(mapOf("Order #" to orderId, "Complaint Type" to complaintType))
            .build()

        // The user is updated before the chat screen is opened, so the conversation starts with
        // this identity.
        SyneVik.updateUser(hcUser)
        SyneVik.showChatScreen(options, object : Callback<Any> {
            // A successful open needs no further handling here.
            override fun onSuccess(result: Any?) {

            }

            override fun onError(message: String) {
                // Errors from the help chat library are shown to the user as a long toast.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun changeVisibilityBtnCancelOrder(visible: Boolean) {
    }

    override fun changeVisibilityBtnSupport(visible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used elsewhere.
        binding.btnSupport.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun changeVisibilityChatViews(visible: Boolean) {
        binding.fabChat.visibleIf(visible)
        if (!visible) {
            // Hiding the chat views also hides the badge. Showing them again does not bring it
            // back until the next setupNewMessageBadge call.
            binding.tvBadge.gone()
        }
    }

    override fun setupOrderInfoMap(order: OrderFull) {
        // Only fills the tasker header on the map. The tasker's position arrives separately
        // through setupLocation.
        setupTaskerInfo(order.tasker)
    }

    private fun setupTaskerInfo(tasker: Tasker?) {
        // Without a tasker the header keeps whatever it showed before.
        if (tasker == null) return

        // The avatar is centre-cropped, and the gender-based placeholder shows while it loads.
        Glide.with(requireContext())
            .load(tasker.avatar?.url ?: "")
            .apply(RequestOptions.placeholderOf(getAvatarPlaceholder(tasker.gender)))
            .apply(RequestOptions.centerCropTransform())
            .into(binding.ivMapTaskerAvatar)

        binding.tvMapTaskerName.text = displayFullName(tasker.firstName, tasker.lastName)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // The marker is added hidden at 0,0, so later location updates only need to move and show
        // it.
        marker = map.addMarker(
            MarkerOptions()
                .position(LatLng(0.0, 0.0))
                .visible(false)
        )
        // The presenter is told only after the marker exists, so location and icon updates have
        // something to act on.
        presenter.onMapReady()
    }

    override fun setupLocation(latLng: LatLng) {
        // The first location makes the marker visible, and later ones just move it.
        marker?.apply {
            position = latLng
            isVisible = true
        }

        // The camera jumps to the tasker without animation, at zoom level 15 (street level).
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }
    override fun setupTaskerMarkerImage(url: String, gender: String) {
        // submit() loads the bitmap without a target view. The listener then draws it into the
        // marker icon.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the pin is still drawn, with the layout's default avatar.
                    view?.post { setupMarkerByBitmap(null) }
                    // Returning true marks the result as handled by this listener.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // view?.post runs the marker update on the UI thread and skips it once the
                    // fragment's view is gone.
                    view?.post { setupMarkerByBitmap(resource) }
                    return true
                }
            })
            .submit()
    }

    /**
     * Turns the pin layout into a bitmap icon: inflate it detached, measure it to the fixed marker
     * size in both dimensions, lay it out, draw it onto a canvas, then set the result as the
     * marker icon. The local binding shadows the fragment's binding and refers only to the pin
     * layout.
     */
    private fun setupMarkerByBitmap(bitmap: Bitmap?) {
        val root =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_tasker_tracking_pin, null, false)
        val binding = ItemTaskerTrackingPinBinding.bind(root)

        // Measuring has to happen before createBitmap, because the bitmap size comes from the
        // measured width and height.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(
                root.resources.getDimensionPixelSize(R.dimen.track_tasker_marker_size),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                root.resources.getDimensionPixelSize(R.dimen.track_tasker_marker_size),
                View.MeasureSpec.EXACTLY
            )
        )

        val bmp = Bitmap.createBitmap(
            root.measuredWidth,
            root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // A null bitmap keeps the avatar image that the pin layout already has.
        bitmap?.let {
            binding.ivAvatar.setImageBitmap(it)
        }

        val canvas = Canvas(bmp)
        // Layout must come after measure and before draw, or the pin renders with zero size.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        root.draw(canvas)

        // Nothing changes while the marker is null, that is, before onMapReady.
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bmp))
    }

    override fun openChatWithTaskerMap(
        orderId: Int,
        chatId: String,
        taskerName: String,
        taskerAvatar: String?
    ) {
        startActivity(ChatActivity.createIntent(requireContext(), orderId, chatId, taskerName, taskerAvatar))
    }

    override fun setMapImage(url: String) {
        // Shows a static map image from the given URL.
        binding.ivMap.setImage(url)
    }

    override fun setAttachedImagesAdapter(adapter: ListImageAdapter) {
        binding.rvAttachedImages.adapter = adapter
    }

    override fun openConfirmTaskAddedByTasker(tasks: List<TaskDto>) {
        startActivity(
            Intent(requireContext(), AddNewTaskActivity::class.java).apply {
                // The ArrayList copy selects the Serializable overload of putExtra, so the tasks
                // arrive under "tasks" and TaskDto must be serializable.
                putExtra("tasks", ArrayList(tasks))
            }
        )
    }

    private fun setupActionButton(order: OrderFull) {
        val activity = requireActivity()
        // Despite its name, this method draws the four-step status timeline: paid, seen by tasker,
        // transportation, in progress.
        binding.tvStatusText.setText(getOrderStatusText(activity, order.status))
        // Color filters are cleared first, so a red tint from an earlier CANCELLED render does not
        // carry over. Statuses that match no branch below, such as PENDING or
        // WAITING_CONFIRMATION, leave the icons and imageView as they were.
        binding.tvStatusPaid.clearColorFilter()
        binding.tvStatusTaskerSeeOrder.clearColorFilter()
        binding.tvStatusTransportation.clearColorFilter()
        binding.tvStatusInProgress.clearColorFilter()
        // PAID: step one is done and step two is waiting.
        if (order.status == OrderStatus.PAID) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.ic_tasker_paid)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_waiting)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_empty)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_empty)
            mapFragment?.view?.visibility = View.GONE
        }
        if (order.status == OrderStatus.VIEWED) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.order_details_tasker_showed)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_empty)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_empty)
            mapFragment?.view?.visibility = View.GONE
        }
        // TRANSPORTATION is the only status that shows the live map. It also starts location
        // updates through presenter.onMapStart.
        if (order.status == OrderStatus.TRANSPORTATION) {
            binding.imageView.visibility = View.GONE
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_waiting)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_empty)
            mapFragment?.view?.visibility = View.VISIBLE
            presenter.onMapStart()
            isMapTracking = true
        }
        // PAUSED draws the same icons as TRANSPORTATION and also calls onMapStart, but keeps the
        // map hidden.
        if (order.status == OrderStatus.PAUSED) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.order_details_tasker_showed)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_waiting)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_empty)
            mapFragment?.view?.visibility = View.GONE
            presenter.onMapStart()
            isMapTracking = false
        }
        // IN_PROGRESS: the first three steps are done and the last one is waiting. The map stays
        // hidden even though onMapStart is called.
        if (order.status == OrderStatus.IN_PROGRESS) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.order_details_tasker_showed)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_waiting)
            mapFragment?.view?.visibility = View.GONE
            presenter.onMapStart()
            isMapTracking = true
        }
        if (order.status == OrderStatus.COMPLETED) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.done)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_complated)
            mapFragment?.view?.visibility = View.GONE
        }
        // CANCELLED marks all four steps done and tints them red. That tint is why the filters are
        // cleared at the top.
        if (order.status == OrderStatus.CANCELLED) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(R.drawable.order_status_cancelled)
            binding.tvStatusPaid.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTaskerSeeOrder.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusTransportation.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusInProgress.setImageResource(R.drawable.ic_status_complated)
            binding.tvStatusPaid.setColorFilter(ContextCompat.getColor(requireContext(),R.color.red))
            binding.tvStatusTaskerSeeOrder.setColorFilter(ContextCompat.getColor(requireContext(),R.color.red))
            binding.tvStatusTransportation.setColorFilter(ContextCompat.getColor(requireContext(),R.color.red))
            binding.tvStatusInProgress.setColorFilter(ContextCompat.getColor(requireContext(),R.color.red))
            mapFragment?.view?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * For example, 5 March at 14:30 gives "05 March, 14:30" in English.
         */
        const val DATE_FORMAT = "dd MMMM, HH:mm"
    }
}
