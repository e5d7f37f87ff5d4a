/*
 * Holds one question with the answer chosen for it, converts between this model, its network DTO
 * and its Realm record, and builds a list of such pairs from a path of tree nodes.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.WizardQuestionAnswerRealm
import com.gallerix.customer.model.dto.basic.WizardQuestionAnswerDto
import com.gallerix.customer.model.dto.order.TreeNode

import java.io.Serializable

class WizardQuestionAnswer() : Serializable {

    var question: String = ""
    var answer: String = ""

    fun toDto() = WizardQuestionAnswerDto().also { dto ->
        dto.question = question
        dto.answer = answer
    }

    companion object {
        fun fromDto(dto: WizardQuestionAnswerDto) = WizardQuestionAnswer().also {
            it.question = dto.question ?: ""
            it.answer = dto.answer ?: ""
        }

        /**
         * Unlike fromDto, which turns missing DTO fields into empty strings, this copies the Realm
         * strings as they are.
         */
        fun fromRealm(realm: WizardQuestionAnswerRealm) = WizardQuestionAnswer().also {
            it.question = realm.question
            it.answer = realm.answer
        }

        /**
         * The answers along a wizard path from its root: each node answers the question of the node
         * before it.
         */
        fun fromPath(path: List<TreeNode>) = path.zipWithNext { from, to ->
            WizardQuestionAnswer().also {
                // For a path of nodes A, B and C this yields two pairs: A's next_question with B's
                // answer, then B's next_question with C's answer. A path of zero or one node
                // yields an empty list.
                it.question = from.next_question ?: ""
                it.answer = to.answer ?: ""
            }
        }
    }
}
