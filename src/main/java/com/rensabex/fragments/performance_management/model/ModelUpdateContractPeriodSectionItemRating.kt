/*
 * Wraps a single calculated score under the calculatedScore key, defaulting to a new
 * CalculatedScore when that key is missing.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ModelUpdateContractPeriodSectionItemRating(
    @SerializedName("calculatedScore")
    var calculatedScore: CalculatedScore? = CalculatedScore()
)
