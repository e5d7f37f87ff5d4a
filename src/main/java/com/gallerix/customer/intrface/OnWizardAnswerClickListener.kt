/*
 * Callback that passes one TreeNode to its implementer.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.dto.order.TreeNode

interface OnWizardAnswerClickListener {

    fun onWizardAnswerClick(serviceTree: TreeNode)
}
