/*
 * Callback that receives an Int size and an isLastSelf flag.
 */
package com.gallerix.customer.intrface

interface ChatSizeChangedListener {

    fun onChatSizeChanged(size: Int, isLastSelf: Boolean)
}
