package com.gallerix.customer.presenter

import com.gallerix.customer.R
import com.gallerix.customer.adapter.FavoriteTaskerAdapter
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto
import com.gallerix.customer.view.FavoriteTaskersView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The favorite taskers: the list with each chat's unread count, opening those chats, and removing
 * a tasker from the favorites.
 */
@InjectViewState
class FavoriteTaskersPresenter : BasePresenter<FavoriteTaskersView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSwipeToDeleteInstructionVisibility(!preferences().isSwipeToDeleteInstructionsHidden)
    }

    /**
     * Loaded on every resume, since the unread counts change while the user is in a chat.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    fun load() {
        subscription += restApi().favoritesService.getFavoriteTaskers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                viewState.setTaskerAdapter(
                    FavoriteTaskerAdapter(response.collection, ::onChatClick) { viewState.onSwipeToDeletePerformed(it) }
                )
                viewState.setEmptyView(response.collection.isEmpty())
            }, onError = { handleError(it) })
    }

    fun delete(taskerId: Int) {
        subscription += restApi().favoritesService.deleteFavoriteTasker(taskerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onComplete = { load() }, onError = {
                handleError(it)
                // Brings the swiped row back, since the tasker is still a favorite.
                load()
            })
    }

    fun neverShowSwipeToDeleteInstructions() {
        preferences().isSwipeToDeleteInstructionsHidden = true
    }

    /**
     * The chat with a tasker lives on an order, so a favorite without an open order has none.
     */
    private fun onChatClick(tasker: FavoriteTaskerDto) {
        val chatId = tasker.chatId
        if (chatId != null) {
            viewState.openChat(chatId, tasker)
        } else {
            viewState.toastLong(R.string.msg_order_chat_not_available)
        }
    }
}
