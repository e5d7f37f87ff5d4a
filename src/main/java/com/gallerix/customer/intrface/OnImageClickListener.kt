/*
 * Callback that receives an image url as a non-null String.
 */
package com.gallerix.customer.intrface

interface OnImageClickListener {

    fun onImageClick(url: String)
}
