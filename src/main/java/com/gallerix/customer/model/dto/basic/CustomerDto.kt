package com.gallerix.customer.model.dto.basic

/**
 * A customer as the server sends it; Customer.toDto also fills one to send back. birthDate is
 * "yyyy-MM-dd".
 */
class CustomerDto {
    var id: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var city: String? = null
    var avatar: ImageDto? = null
}
