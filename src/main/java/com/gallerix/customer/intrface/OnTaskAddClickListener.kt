/*
 * Callback with no arguments; the implementer decides what the add does.
 */
package com.gallerix.customer.intrface

interface OnTaskAddClickListener {

    fun onTaskAddClick()
}
