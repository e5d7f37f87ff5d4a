package com.gallerix.customer.network.services

/**
 * Order insurance. RestApi creates this service, but no screen in the app calls it yet.
 */
interface InsuranceService
