/*
 * Loads a tasker's profile and a paged list of their reviews for the view. Construction and
 * onRefresh run tryLoadData, which zips the first reviews page with the tasker request so progress
 * and error state are handled once for both. Later pages come through the adapter's load-more
 * callback, fetched from reviewsOffset with no progress or error view. The reviews list is shared
 * with the adapter, so each change to it is paired with a notify call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.TaskerReviewsAdapter
import com.gallerix.customer.intrface.OnLoadMoreListener
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.ReviewStats
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.tasker.TaskerResponse
import com.gallerix.customer.view.TaskerReviewsView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
@Suppress("unused", "MemberVisibilityCanPrivate")
class TaskerReviewsPresenter(private val taskerId: Int) :
	BasePresenter<TaskerReviewsView>(), OnLoadMoreListener
{
	companion object
	{
		const val PAGE_SIZE = 1
	}

	private lateinit var tasker: TaskerFull
	private val reviews = mutableListOf<Review>()
	private var reviewsOffset: Int = 0
	private var isDataInit = false

	private val reviewsAdapter = TaskerReviewsAdapter(reviews, this)

	init
	{
		tryLoadData()
		viewState.setupReviewsAdapter(reviewsAdapter)
	}

	fun onRefresh()
	{
		tryLoadData()
	}

	private fun tryLoadData()
	{
		// Zero makes the first page replace the list; if either request fails, the subscriber's
		// onError sets the offset back to the list size.
		reviewsOffset = 0
		subscription.add(loadReviewsSingle()
			.doOnSuccess { successReviewsLoading(it) }
			.map { true }
			.zipWith(
				loadTaskerSingle()
					.doOnSuccess { onSuccessLoadTasker(it) }
					.map { true })
			{ a, b -> a && b }
			.doOnSubscribe()
			{
				viewState.setErrorVisibility(false)
				// Progress and error views appear only before the first full success, so a failed
				// refresh keeps the old content shown.
				if (!isDataInit) viewState.setProgressVisibility(true)
			}
			.doOnError()
			{
				handleError(it)
				if (!isDataInit) viewState.setErrorVisibility(true)
			}
			.doOnSuccess()
			{
				isDataInit = true
				viewState.hideProgress()
			}
			.subscribeBy(onError = { reviewsOffset = reviews.size }))
	}

	private fun loadTaskerSingle() = restApi().taskersService.getTaskerById(taskerId)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())

	private fun onSuccessLoadTasker(response: TaskerResponse)
	{
		if (response.model != null)
		{
			tasker = TaskerFull.fromDto(response.model!!)
			// Tasker info reaches the view only when both the model and the review stats are
			// present.
			if (response.reviewStats != null)
			{
				val reviewStats = ReviewStats.fromDto(response.reviewStats!!)
				viewState.setupTaskerInfo(tasker, reviewStats)
			}
		}
	}

	override fun onLoadingRequested() { loadReviews() }

	private fun loadReviews()
	{
		subscription.add(loadReviewsSingle()
			.subscribeBy(
				onSuccess = { successReviewsLoading(it) },
				onError = { handleError(it) }))
	}

	private fun loadReviewsSingle(): Single<List<Review>> = restApi().taskersService
		.getTaskerReviews(taskerId, offset = reviewsOffset, limit = PAGE_SIZE)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.toObservable()
		.flatMap { Observable.fromIterable(it.collection) }
		.map { Review.fromDto(it) }
		.toList()
		.observeOn(AndroidSchedulers.mainThread())

	private fun successReviewsLoading(reviews: List<Review>)
	{
		// Example: with 3 reviews shown, a refresh returning 1 removes rows 0–2, inserts 1 at
		// position 0, and sets the offset to 1.
		if (reviewsOffset == 0)
		{
			reviewsAdapter.notifyItemRangeRemoved(0, this.reviews.size)
			this.reviews.clear()
		}

		val lastVisibleIndex = this.reviews.size
		this.reviews.addAll(reviews)
		reviewsAdapter.notifyItemRangeInserted(lastVisibleIndex, reviews.size)
		reviewsOffset = this.reviews.size
	}
}
