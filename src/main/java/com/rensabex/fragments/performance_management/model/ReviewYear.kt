/*
 * Gson-mapped review year id and name, both null when missing from the JSON.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ReviewYear(
    @SerializedName("reviewYearId")
var reviewYearId: Int?=null,
@SerializedName("name")
var name: String?=null
)
