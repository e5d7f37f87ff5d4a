/*
 * Five process-wide mutable Boolean flags, each starting false, readable and writable from
 * anywhere.
 */
package com.gallerix.customer.utils

var isCleaning = false
var isSubscriptionActive = false
var isSubscriptionEnabled = false
var isFromSearch = false
var isCardSelectedForPaid: Boolean = false
