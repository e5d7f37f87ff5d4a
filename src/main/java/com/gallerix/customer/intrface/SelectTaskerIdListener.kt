/*
 * Callback that passes a tasker id as a non-null String.
 */
package com.gallerix.customer.intrface

interface SelectTaskerIdListener {

    fun onTaskerId(taskerId: String)
}
