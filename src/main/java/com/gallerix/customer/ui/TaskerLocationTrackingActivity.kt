/*
 * Shows where a tasker is on a Google Map, using a custom pin that carries the tasker's avatar,
 * with a header for the tasker's name, rating and avatar and a button that opens chat. setupView
 * asks for the map asynchronously. onMapReady keeps the map, adds a hidden placeholder marker and
 * only then tells the presenter, which drives setupOrderInfo, setupTaskerMarkerImage and
 * setupLocation. The pin icon is drawn by loading the avatar with Glide, rendering a pin layout
 * off screen into a fixed-size bitmap, and setting that bitmap as the marker icon.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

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
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityTaskerLocationTrackingBinding
import com.gallerix.customer.databinding.ItemTaskerTrackingPinBinding
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.Tasker
import com.gallerix.customer.presenter.TaskerLocationTrackingPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.view.TaskerLocationTrackingView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TaskerLocationTrackingActivity: BaseActivityView<ActivityTaskerLocationTrackingBinding>(), TaskerLocationTrackingView, OnMapReadyCallback {

    /**
     * Both stay null until onMapReady runs, so the safe calls in setupMarkerByBitmap and
     * setupLocation do nothing if they run before the map exists.
     */
    private var map: GoogleMap? = null
    private var marker: Marker? = null

    companion object {

        /**
         * Zoom level applied each time the camera jumps to a new tasker position.
         */
        const val MAP_ZOOM = 15f

        /**
         * The order id is stored under "order_id", the same key providePresenter reads back.
         */
        fun createIntent(context: Context, orderId: Int) =
                Intent(context, TaskerLocationTrackingActivity::class.java).putExtra("order_id", orderId)
    }

    @InjectPresenter
    override lateinit var presenter: TaskerLocationTrackingPresenter

    /**
     * If the intent has no "order_id" extra, the presenter gets -1.
     */
    @ProvidePresenter
    fun providePresenter() =
            TaskerLocationTrackingPresenter(intent.getIntExtra("order_id", -1))

    override fun viewBinding(i: LayoutInflater) =
            ActivityTaskerLocationTrackingBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.screen_title_location)
        showBackButton(true)

        // The cast assumes the layout holds a SupportMapFragment with id gmap; getMapAsync calls
        // onMapReady later, not inside this call.
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.gmap) as SupportMapFragment
        supportMapFragment.getMapAsync(this@TaskerLocationTrackingActivity)

        // The presenter decides what a chat tap does and answers through openChatWithTasker.
        binding.fabChat.setOnClickListener{
            presenter.onChatClick()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // The marker starts hidden at (0,0) so an icon can be set before any real position
        // arrives; setupLocation moves it and makes it visible.
        marker = map.addMarker(MarkerOptions()
                .position(LatLng(0.0, 0.0))
                .visible(false))
        // Called last, so the map and marker already exist when the presenter reacts.
        presenter.onMapReady()
    }

    override fun setupOrderInfo(order: OrderFull) {
        setupTaskerInfo(order.tasker)
    }

    /**
     * submit() loads the bitmap away from any view target; each callback hops to the UI thread and
     * skips drawing once the activity is destroyed. Returning true marks the result as handled by
     * the listener.
     */
    override fun setupTaskerMarkerImage(url: String, gender: String) {

        Glide.with(this)
                .asBitmap()
                .load(url)
                .listener(object : RequestListener<Bitmap> {

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        runOnUiThread { if (!isDestroyed) setupMarkerByBitmap(resource) }
                        return true
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        // On failure the pin is still drawn, just without an avatar bitmap set on
                        // it.
                        runOnUiThread { if (!isDestroyed) setupMarkerByBitmap(null) }
                        return true
                    }
                }).submit()
    }

    /**
     * Inflates the pin layout without a parent, lays it out off screen and draws it into a new
     * ARGB_8888 bitmap used as the marker icon.
     */
    private fun setupMarkerByBitmap(bitmap: Bitmap?) {

        val view = LayoutInflater.from(this).inflate(R.layout.item_tasker_tracking_pin, null, false)
        val binding = ItemTaskerTrackingPinBinding.bind(view)

        val size = view.getResources().getDimensionPixelSize(R.dimen.track_tasker_marker_size)
        // Both sides are measured EXACTLY to the dimension, so if it resolves to 48 px the icon
        // bitmap is 48×48.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))

        // Uses the measured size, so measure must run before this line.
        val bmPin = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        bitmap?.let{
            binding.ivAvatar.setImageBitmap(it)
        }

        val canvas = Canvas(bmPin)

        // layout gives the view and its children their bounds; without it draw would have nothing
        // sized to render.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)

        // Each call replaces the previous icon.
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bmPin))
    }

    override fun setupLocation(latLng: LatLng) {
        marker?.position = latLng
        marker?.isVisible = true
        // moveCamera jumps straight to the point without animating.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
    }

    override fun openChatWithTasker(
        orderId: Int,
        chatId: String,
        taskerName: String,
        taskerAvatar: String?
    ) {
        startActivity(ChatActivity.createIntent(this, orderId, chatId, taskerName, taskerAvatar))
    }

    override fun showCannotReceiveTaskerLocationError() {
        toastShort(R.string.msg_error_cannot_receive_tasker_location)
    }

    /**
     * A null tasker leaves the header untouched; while the avatar loads, the placeholder picked by
     * gender is shown.
     */
    private fun setupTaskerInfo(tasker: Tasker?) {

        tasker?.let{

            Glide.with(this)
                    .load(it.avatar?.url ?: "")
                    .apply(RequestOptions.placeholderOf(getAvatarPlaceholder(it.gender)))
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.ivTaskerAvatar)

            binding.tvTaskerName.text = displayFullName(it.firstName, it.lastName)
            binding.tvTaskerRating.text = displayRating(it.rating)
        }
    }
}
