/*
 * Presenter for the start of registration. It asks for a language when created and stores the
 * choice through LocaleHelper and preferences. It also passes the intent it was built with on to
 * the phone number screen.
 */
package com.gallerix.customer.presenter

import android.content.Intent
import com.gallerix.customer.model.enums.Language
import com.gallerix.customer.utils.LocaleHelper
import com.gallerix.customer.view.RegisterNewAccountView
import moxy.InjectViewState

@InjectViewState
class RegisterNewAccountPresenter(private var returnIntent: Intent) :
        BasePresenter<RegisterNewAccountView>() {
    fun onOpenEnterPhoneNumberClicked() {
        viewState.openEnterPhoneNumberScreen(returnIntent)
    }

    fun onLanguageSelected(language: Language) {
        val context = applicationContext()
        LocaleHelper.setLanguage(context, language)
        preferences().language = language.toString()
        preferences().pushToken = ""
    }

    init {
        viewState.showChangeLanguageDialog()
    }
}
