package com.gallerix.customer.network.services

/**
 * The customer's favorite taskers. RestApi creates this service, but no screen in the app calls it yet.
 */
interface FavoritesService
