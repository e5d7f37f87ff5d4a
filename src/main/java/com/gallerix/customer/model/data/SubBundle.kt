package com.gallerix.customer.model.data

/**
 * A cleaning bundle offered at checkout: amount cleanings at discount percent off.
 */
data class SubBundle(
    val amount: Int,
    val discount: Int
)
