package com.gallerix.customer.model.dto.phone_verification

/**
 * Answer to a correct code; its body is not read (a wrong code is an HTTP error).
 */
class CheckCodeResponse
