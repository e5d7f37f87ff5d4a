/*
 * Maps customers between the API DTO and the app model, turning missing DTO fields into -1, empty
 * strings or null. Birth dates travel as yyyy-MM-dd text and become Date values here.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.CustomerDto

import java.text.SimpleDateFormat
import java.util.Date

class Customer {
    
    var id: Int = -1
    var firstName: String = ""
    var lastName: String = ""
    var gender: String = ""
    var birthDate: Date? = null
    var city: String = ""
    var avatar: Image? = null
    
    
    companion object {
        fun fromDto(dto: CustomerDto): Customer {
            return Customer().apply {
                // An ID of -1 marks a customer whose DTO had no ID.
                id = dto.id ?: -1
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                gender = dto.gender ?: ""
                city = dto.city ?: ""
                avatar = dto.avatar?.let { Image.fromDto(it) }
                // Text whose start cannot be read as yyyy-MM-dd makes parse throw ParseException.
                birthDate = dto.birthDate?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }
            }
        }
        
        fun toDto(customer: Customer): CustomerDto {
            return CustomerDto().apply {
                id = customer.id
                firstName = customer.firstName
                lastName = customer.lastName
                gender = customer.gender
                // A customer without a birth date is sent without one.
                birthDate = customer.birthDate?.let { SimpleDateFormat("yyyy-MM-dd").format(it) }
                city = customer.city
                // A customer with no avatar still gets an avatar DTO, built from a blank Image
                // with an empty URL.
                avatar = Image.toDto(customer.avatar ?: Image())
            }
        }
    }
}
