package com.gallerix.customer.model.dto.auth

/**
 * Signs an existing account in with a verified session and its SMS code.
 */
class LoginRequest {
    var session: String = ""
    var code: String = ""
}
