/*
 * Models one node of a question-and-answer tree, holding the next question, answer data and
 * services, with child nodes nested recursively in next_answers.
 */
package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.ServiceFullDto

import java.io.Serializable

/**
 * All properties have defaults, so TreeNode() builds an empty, unfinished, unclicked node.
 */
data class TreeNode(
        var next_question: String? = null,
        var next_question_type: String? = null,
        var next_question_image: String? = null,
        var tab_id: Int? = null,
        var has_popup: Int? = null,
        var answer_info: String? = null,
        var answer: String? = null,
        var answer_type: String = "",
        var selectedAnswer: String = "",
        var is_finish: Boolean = false,
        var service: ServiceFullDto? = null,
        var next_answers: List<TreeNode>? = null,
        var image: String? = null,
        var services: List<ServiceFullDto>? = null,
        var possible_services: List<ServiceFullDto>? = null,
        var clicked: Boolean = false,
): Serializable
