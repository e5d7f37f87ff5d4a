package com.gallerix.customer.model.dto.auth

/**
 * Answer to a password change; its body is not read.
 */
class SessionResponse
