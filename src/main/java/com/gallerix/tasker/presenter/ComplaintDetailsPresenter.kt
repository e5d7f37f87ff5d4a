/*
 * Drives the screen for sending one complaint. On creation it shows the given complaint, then
 * stores whatever text is typed. On send it either reports missing input or posts a request. The
 * request runs on the io scheduler and its result is handled on the main thread.
 */
package com.gallerix.tasker.presenter

import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.tasker.model.dto.ComplaintRequest
import com.gallerix.tasker.view.ComplaintDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ComplaintDetailsPresenter(private val orderId: Int?, private val complaintType: ComplaintType, private val complaint: Complaint) : BasePresenter<ComplaintDetailsView>() {

    /**
     * Starts empty, so pressing send before typing shows the error dialog.
     */
    private var message = ""

    init {
        viewState.setupComplaintInfo(complaint)
    }

    fun onMessageChanged(message: String){
        this.message = message
    }

    fun onSendClick() {
        // Whitespace-only text counts as empty, so "  " sends nothing.
        if(message.trim().isNotEmpty()){
            viewState.showProgress()
            tryToSend()
        } else {
            viewState.showNotInputMessageErrorDialog()
        }
    }

    private fun tryToSend(){
        // The trimmed text is sent, and orderId may be null.
        val request = ComplaintRequest(complaint.id, complaintType.networkValue, message.trim(), orderId)

        restApi().supportService.sendComplaint(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { onSuccessSendReason() },
                        onError = { handleError(it) })
    }

    /**
     * Runs on the main thread because of observeOn above.
     */
    private fun onSuccessSendReason(){
        viewState.hideProgress()
        viewState.showSuccessSentComplaint()
    }
}
