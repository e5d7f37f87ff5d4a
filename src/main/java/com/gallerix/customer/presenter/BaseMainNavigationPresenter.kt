/*
 * Base presenter for BaseMainNavigationView views, adding nothing to BasePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.BaseMainNavigationView

open class BaseMainNavigationPresenter<V: BaseMainNavigationView>: BasePresenter<V>() {

}
