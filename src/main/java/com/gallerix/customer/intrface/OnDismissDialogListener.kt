/*
 * Callback that receives a dialog tag, which may be null.
 */
package com.gallerix.customer.intrface

interface OnDismissDialogListener {

    fun onDismissDialog(tag: String?)
}
