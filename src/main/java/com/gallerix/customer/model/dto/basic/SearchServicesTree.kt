/*
 * Gson-mapped holder of a Result, category id (JSON "category_id") and answer strings.
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

data class SearchServicesTree (


	var result: Result,
	@SerializedName("category_id") var categoryId:Int,
	var answers: List<String>
)
