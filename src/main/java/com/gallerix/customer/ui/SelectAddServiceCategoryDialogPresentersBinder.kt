/*
 * Tells Moxy which field of SelectAddServiceCategoryDialog holds its presenter and how that
 * presenter is made. Moxy reads the list from getPresenterFields. It gets the presenter through
 * the dialog's providePresenter, which reads order_id, and then calls bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SelectAddServiceCategoryPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectAddServiceCategoryDialog$$PresentersBinder` : moxy.PresenterBinder<SelectAddServiceCategoryDialog>() {
  override fun getPresenterFields(): List<PresenterField<in SelectAddServiceCategoryDialog>> =
      arrayListOf<PresenterField<in SelectAddServiceCategoryDialog>>().apply {
        add(PresenterBinder())
      }

  inner class PresenterBinder :
      PresenterField<SelectAddServiceCategoryDialog>("presenter", null, SelectAddServiceCategoryPresenter::class.java)
      {

    override fun bind(target: SelectAddServiceCategoryDialog, presenter: MvpPresenter<*>) {
      // This assignment is what fills the dialog's lateinit presenter; reading it before binding
      // throws.
      target.presenter = presenter as SelectAddServiceCategoryPresenter
    }

    override fun providePresenter(delegated: SelectAddServiceCategoryDialog):
        MvpPresenter<*> = delegated.providePresenter()
  }
}
