/*
 * Loads the complaint reasons for one complaint type and gives them to the view in an adapter.
 * Clicks on the adapter come back to this presenter, which opens the details screen with the order
 * id and type. Loading starts on creation, on refresh and on retry.
 */
package com.gallerix.tasker.presenter

import com.gallerix.customer.adapter.ComplaintsAdapter
import com.gallerix.customer.intrface.OnComplaintClickListener
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.tasker.view.SupportView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class SupportPresenter(private val complaintType: ComplaintType, private val orderId: Int?): BasePresenter<SupportView>(), OnComplaintClickListener {

    init {
        // The returned Single already updates the view on success, so callers only add the error
        // branch.
        loadReasons()
                .subscribeBy(onError = { handleError(it) })
    }

    fun onRefresh(){
        // Only the base handler runs here; the error view is not shown
        loadReasons()
                .subscribeBy(onError = { super.handleError(it) })
    }

    fun onTryAgainClick(){
        // Clears the old error view before reloading, and a second failure shows it again through
        // handleError.
        viewState.hideErrorLoadView()
        loadReasons()
                .subscribeBy(onError = { handleError(it) })
    }

    override fun onComplaintClick(complaint: Complaint) {
        viewState.openComplaintDetails(orderId, complaintType, complaint)
    }

    /**
     * Adds the error view on top of the base handling, and onRefresh bypasses this override.
     */
    override fun handleError(t: Throwable?) {
        super.handleError(t)
        viewState.showErrorLoadView()
    }

    private fun loadReasons(): Single<List<Complaint>> {
        return restApi().supportService.getSupportComplaints(complaintType.networkValue)
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.fromIterable(it.collection) }
                .map { Complaint.fromResponse(it) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onSuccessLoadReasons(it) }
    }

    private fun onSuccessLoadReasons(complaints: List<Complaint>){
        viewState.hideProgress()
        viewState.setupAdapter(ComplaintsAdapter(complaints, this))
        // Shows the empty view only when no reasons came back.
        viewState.changeVisibilityEmptyView(complaints.isEmpty())
    }
}
