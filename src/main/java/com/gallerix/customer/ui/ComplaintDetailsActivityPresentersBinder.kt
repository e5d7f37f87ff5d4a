/*
 * Links ComplaintDetailsActivity to Moxy. It exposes one PresenterField for the activity's
 * presenter property. That field creates the presenter through the activity's own
 * @ProvidePresenter method and then writes the result back into the property.
 */
package com.gallerix.customer.ui

class `ComplaintDetailsActivity$$PresentersBinder` :
    moxy.PresenterBinder<com.gallerix.customer.ui.ComplaintDetailsActivity>() {

    /**
     * The null tag applies no custom tag, and the class names the presenter type that Moxy
     * expects.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.customer.ui.ComplaintDetailsActivity>(
        "presenter",
        null,
        com.gallerix.tasker.presenter.ComplaintDetailsPresenter::class.java

    ) {
        override fun bind(
            target: com.gallerix.customer.ui.ComplaintDetailsActivity,
            presenter: moxy.MvpPresenter<*>
        ) {
            // The cast fails if Moxy supplies a presenter of another type.
            target.presenter =
                presenter as com.gallerix.tasker.presenter.ComplaintDetailsPresenter
        }

        override fun providePresenter(delegated: com.gallerix.customer.ui.ComplaintDetailsActivity): moxy.MvpPresenter<*> {
            // Delegating here is what passes the Intent extras into the new presenter.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in com.gallerix.customer.ui.ComplaintDetailsActivity>> {
        // Returns a new list holding exactly one field on each call.
        return arrayListOf(
            PresenterBinder()
        )
    }
}
