/*
 * Supplies Moxy with the view state for the phone-entry presenter, returning a new
 * RestorePasswordPhoneView$$State on each call.
 */
package com.gallerix.customer.presenter;

import com.gallerix.customer.view.RestorePasswordPhoneView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RestorePasswordPhonePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RestorePasswordPhoneView$$State();
    }
}
