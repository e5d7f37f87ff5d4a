/*
 * Links CleanWizardQuestionsDialog to Moxy. getPresenterFields reports one PresenterField for the
 * dialog's presenter property. Its bind writes the presenter that Moxy supplies into that
 * property. Its providePresenter throws instead of returning a presenter.
 */
package com.gallerix.customer.ui

class `CleanWizardQuestionsDialog$$PresentersBinder` :
    moxy.PresenterBinder<com.gallerix.customer.ui.CleanWizardQuestionsDialog>() {

    /**
     * The name "presenter" matches the dialog's property, the null tag applies no custom tag, and
     * the class tells Moxy which presenter type belongs here.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.customer.ui.CleanWizardQuestionsDialog>(
        "presenter",
        null,
        com.gallerix.customer.presenter.CleanWizardQuestionsPresenter::class.java

    ) {
        override fun bind(
            target: com.gallerix.customer.ui.CleanWizardQuestionsDialog,
            presenter: moxy.MvpPresenter<*>
        ) {
            // The cast fails with ClassCastException if Moxy passes any other presenter type.
            target.presenter =
                presenter as com.gallerix.customer.presenter.CleanWizardQuestionsPresenter
        }

        override fun providePresenter(delegated: com.gallerix.customer.ui.CleanWizardQuestionsDialog): moxy.MvpPresenter<*> {
            // This throws every time it runs, because the dialog has no @ProvidePresenter method
            // to delegate to.
            throw java.lang.IllegalStateException(
                "com.gallerix.customer.presenter.CleanWizardQuestionsPresenter hasn't got a default constructor. " +
                        "You can apply @ProvidePresenter to a method which will construct Presenter. " +
                        "Otherwise you can add empty constructor to presenter."
            )

        }
    }

    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in com.gallerix.customer.ui.CleanWizardQuestionsDialog>> {
        // Builds a new single-entry list on each call.
        return arrayListOf(
            PresenterBinder()
        )
    }
}
