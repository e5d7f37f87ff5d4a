/*
 * Callback that receives a WizardQuestionAnswer together with an Int index.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.WizardQuestionAnswer

interface OnEditWizardAnswerClickListener {

    fun onEditWizardAnswerClicked(answer: WizardQuestionAnswer, index: Int)
}
