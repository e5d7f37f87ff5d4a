package com.gallerix.customer.presenter.review;

import com.gallerix.customer.view.ReviewView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Moxy finds this provider by its class name.
public class CreateReviewPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new state, so every presenter keeps its own command queue.
        return new ReviewView$$State();
    }
}
