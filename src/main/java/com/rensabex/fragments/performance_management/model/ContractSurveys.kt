/*
 * Holds one survey result for a review item, mapped by Gson: an exclusion flag, a score with its
 * maximum, and a text score.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Only score has a non-null default, a new Score instance.
 */
data class ContractSurveys(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("reviewItemId")
    var reviewItemId: Int? = null,
    @SerializedName("excluded")
var excluded:Boolean?=null,
    @SerializedName("score")
    var score: Score?=Score(),
    @SerializedName("maximumScore")
    var maximumScore: Int?=null,
    @SerializedName("scoreAsString")
    var scoreAsString: String?=null


)
