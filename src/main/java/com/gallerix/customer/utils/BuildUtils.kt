package com.gallerix.customer.utils

import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.service.super_category.Category

/**
 * Top-level state: one instance per process, shared by every caller of this package.
 */
var standartList: MutableList<ServiceFullDto> = ArrayList()
var categories = emptyList<Category>()

var afterRenovationAnswer = ""
