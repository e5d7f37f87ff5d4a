package com.gallerix.customer.utils

import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.dto.service.super_category.Category

/*
 * Function forms of the process-wide state in BuildUtils.kt, CleaningUtils.kt and
 * GlobalController.kt, for the callers that use getter/setter calls. They live in their own file
 * because next to the properties they would clash with the properties' JVM accessors of the same
 * names. setFromSearch carries another JVM name, since fromSearch's setter here has its own.
 */

fun getCategories(): List<Category> = categories

fun setCategories(list: List<Category>) {
    categories = list
}

fun setCleaning(value: Boolean) {
    isCleaning = value
}

/**
 * Another name for isFromSearch, for the callers that write it under this one.
 */
var fromSearch: Boolean
    get() = isFromSearch
    set(value) {
        isFromSearch = value
    }

@JvmName("storeFromSearch")
fun setFromSearch(value: Boolean) {
    isFromSearch = value
}

fun setAddresFor(value: String) {
    isAddresFor = value
}

fun setCardSelectedForPaid(value: Boolean) {
    isCardSelectedForPaid = value
}

fun getGlobalAdditionalServices(): ArrayList<ServiceServices.ServiceCategories>? = globalAdditionalServices

fun setEditAnswerIndex(index: Int) {
    editAnswerIndex = index
}
