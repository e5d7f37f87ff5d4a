/*
 * Supplies Moxy with the view state for this presenter, returning a new
 * SearchServiceSubcategoriesView$$State object on each call.
 */
package com.gallerix.customer.presenter;

import com.gallerix.customer.view.SearchServiceSubcategoriesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchServiceSubcategoriesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchServiceSubcategoriesView$$State();
    }
}
