/*
 * Loads the order once when the presenter is created. After the map reports ready, it fetches the
 * tasker's location history at once and then every ten minutes, sending the newest point to the
 * view. The order and the map can become ready in either order, so whichever of onMapReady and
 * onSuccessLoadOrder runs second sets the marker image. Requests run on the io scheduler, deliver
 * on the main thread, join the shared subscription and send errors to handleError.
 */
package com.gallerix.customer.presenter

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.R
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.order.LocationHistoryResponse
import com.gallerix.customer.view.TaskerLocationTrackingView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class TaskerLocationTrackingPresenter(private val orderId: Int)
    : BasePresenter<TaskerLocationTrackingView>() {

    companion object {
        /**
         * 600,000 ms is ten minutes, used as both the first delay and the period, so the first
         * timed reload comes ten minutes after onMapReady.
         */
        const val LOCATION_UPDATE_THRESHOLD_MILLIS = 600_000L
    }

    private var isMapReady: Boolean = false
    /**
     * Set only by onSuccessLoadOrder when the response has a model; reading it before then throws,
     * which is why callers check isInitialized first.
     */
    lateinit var order: OrderFull

    init {
        loadOrderDetails()
    }

    fun onMapReady() {
        this.isMapReady = true

        if (this::order.isInitialized) {
            updateTaskerMarkerView()
        }

        tryLoadLocation()
        subscribeLocationsUpdates()
    }

    fun onChatClick() {
        // Clicks are ignored until the order has loaded, because the chat id and tasker details
        // come from it.
        if (!this::order.isInitialized) return
        if (chatManager.isConnected) {
            viewState.openChatWithTasker(orderId, order.chatId, "${order.tasker?.firstName} ${order.tasker?.lastName}", order.tasker?.avatar?.url)
        } else {
            viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
        }
    }

    private fun updateTaskerMarkerView() {

        order.tasker?.let { tasker ->
            viewState.setupTaskerMarkerImage(tasker.avatar?.url
                    ?: "", tasker.gender)
        }
    }

    private fun loadOrderDetails() {
        subscription.add(restApi().orderService.getOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = ::onSuccessLoadOrder, onError = ::handleError))
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {

        // A response with a null model leaves order unset and the view unchanged.
        response.model?.let { orderDto ->
            order = OrderFull.fromDto(orderDto)

            viewState.setupOrderInfo(order)

            if (isMapReady) {
                updateTaskerMarkerView()
            }
        }
    }

    private fun subscribeLocationsUpdates() {

        // Periodically reload the tasker's location
        subscription.add(Observable.interval(LOCATION_UPDATE_THRESHOLD_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { tryLoadLocation() },
                        onError = ::handleError
                ))
    }

    private fun tryLoadLocation() {
        subscription.add(restApi().orderService.getLocationHistory(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = ::onSuccessLoadLocationHistory, onError = ::handleError))
    }

    private fun onSuccessLoadLocationHistory(response: LocationHistoryResponse) {

        if (!response.route.isNullOrEmpty()) {

            // The newest point is taken to be the last non-null entry in the route list.
            val routeItem = response.route.filterNotNull().last()

            // A missing location or coordinate becomes 0.0, so lat 55.7 with a null lng gives
            // LatLng(55.7, 0.0).
            val latLng = routeItem.location?.let {
                LatLng(it.lat ?: 0.0, it.lng ?: 0.0)
            } ?: LatLng(0.0, 0.0)


            viewState.setupLocation(latLng)
        } else {
            viewState.showCannotReceiveTaskerLocationError()
        }
    }
}
