/*
 * Moxy calls `getPresenterFields` to learn which fields of `BlockedUserActivity` to fill. The
 * single `PresenterBinder` creates a fresh `BlockedUserPresenter` in `providePresenter`, and
 * `bind` assigns the presenter it receives to the activity's `presenter` property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.BlockedUserPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Creates and binds the presenter of [BlockedUserActivity].
 */
open class `BlockedUserActivity$$PresentersBinder` : moxy.PresenterBinder<BlockedUserActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BlockedUserActivity>> =
        mutableListOf(PresenterBinder())

    open inner class PresenterBinder : PresenterField<BlockedUserActivity>(
        "presenter",
        null,
        BlockedUserPresenter::class.java
    ) {

        override fun bind(target: BlockedUserActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of a different
            // type.
            target.presenter = presenter as BlockedUserPresenter
        }

        override fun providePresenter(delegated: BlockedUserActivity): MvpPresenter<*> =
            BlockedUserPresenter()
    }
}
