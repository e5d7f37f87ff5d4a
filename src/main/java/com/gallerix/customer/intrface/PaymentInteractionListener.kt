/*
 * Payment callbacks: an add with no argument, and three others that each take an Int card id.
 */
package com.gallerix.customer.intrface

interface PaymentInteractionListener {

    fun onPaymentAddClick()

    fun onPaymentDeleteClick(cardId: Int)

    fun onPaymentSelectClick(cardId: Int)

    fun onPaymentSetAsDefaultClick(cardId: Int)
}
