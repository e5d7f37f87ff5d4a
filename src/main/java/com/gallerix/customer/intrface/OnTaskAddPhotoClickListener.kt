/*
 * Callback with no arguments; the implementer decides how a photo is added.
 */
package com.gallerix.customer.intrface

interface OnTaskAddPhotoClickListener {

    fun onTaskAddPhotoClick()
}
