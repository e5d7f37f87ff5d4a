/*
 * Gives Moxy a new InviteFriendsView$$State on each getViewState call, to queue and replay the
 * presenter's view commands.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`InviteFriendsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InviteFriendsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `InviteFriendsView$$State`()
}
