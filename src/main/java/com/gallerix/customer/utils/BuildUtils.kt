package com.gallerix.customer.utils

import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.dto.service.super_category.Category

/**
 * Top-level state: one instance per process, shared by every caller of this package.
 */
var standartList: MutableList<ServiceFullDto> = ArrayList()
var categories = emptyList<Category>()

var afterRenovationAnswer = ""

/**
 * Additional services carried into the cleaning order details; nothing in the app sets them yet,
 * so they stay null.
 */
var globalAdditionalServices: ArrayList<ServiceServices.ServiceCategories>? = null

/**
 * Index of the wizard answer the user chose to edit from the task details screen.
 */
var editAnswerIndex = 0
