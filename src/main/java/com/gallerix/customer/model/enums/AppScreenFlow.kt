package com.gallerix.customer.model.enums

/**
 * The screen flow the app was last opened in; BasePresenter compares it with the login status to
 * decide when to restart from the splash.
 */
enum class AppScreenFlow {
    LOGIN,
    ACTIVE,
    DEACTIVATE,
    BLOCK
}
