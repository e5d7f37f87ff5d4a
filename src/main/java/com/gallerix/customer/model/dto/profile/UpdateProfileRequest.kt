package com.gallerix.customer.model.dto.profile

/**
 * The editable profile fields; birthDate is "yyyy-MM-dd".
 */
class UpdateProfileRequest {
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var email: String? = null
}
