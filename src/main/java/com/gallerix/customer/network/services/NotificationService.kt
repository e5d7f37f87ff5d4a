package com.gallerix.customer.network.services

/**
 * The customer's notification inbox. RestApi creates this service, but no screen in the app calls it yet.
 */
interface NotificationService
