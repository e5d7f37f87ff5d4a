package com.gallerix.customer.ui

import com.gallerix.customer.presenter.ChatPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Creates and binds the presenter of [ChatActivity].
 */
open class `ChatActivity$$PresentersBinder` : moxy.PresenterBinder<ChatActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChatActivity>> =
        mutableListOf(PresenterBinder())

    open inner class PresenterBinder : PresenterField<ChatActivity>(
        "presenter",
        null,
        ChatPresenter::class.java
    ) {

        override fun bind(target: ChatActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatPresenter
        }

        // Creation goes through the activity, so the order and chat ids of its intent reach the
        // presenter.
        override fun providePresenter(delegated: ChatActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
