// Stand-in for the help-desk SDK's HCUser (com.synevik.library, not served by the registry): the
// customer details the app hands to the help desk before opening a chat.
package com.synevik.library.core.models.user

class HCUser private constructor(
    val name: String?,
    val email: String?,
    val phone: String?,
    val userId: String?,
    val company: String?,
    val customData: Map<String, Any?>
) {

    class Builder {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null
        private var userId: String? = null
        private var company: String? = null
        private var customData: Map<String, Any?> = emptyMap()

        fun withName(name: String?) = apply { this.name = name }
        fun withEmail(email: String?) = apply { this.email = email }
        fun withPhone(phone: String?) = apply { this.phone = phone }
        fun withUserId(userId: String?) = apply { this.userId = userId }
        fun withCompany(company: String?) = apply { this.company = company }
        fun withCustomData(customData: Map<String, Any?>) = apply { this.customData = customData }

        fun build() = HCUser(name, email, phone, userId, company, customData)
    }
}
