/*
 * Holds one review year's setup as Gson reads it from JSON, with each property filled from the key
 * named in its SerializedName annotation. Every field is mutable and can be left unset.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; keys missing from
 * the JSON leave the flags null and the item list empty.
 */
data class ModelGetReviewYearSetup(
    @SerializedName("reviewYearId")
    var reviewYearId: Int? = null,

    @SerializedName("reviewYearName")
    var reviewYearName: String? = null,

    @SerializedName("reviewSetupId")
    var reviewSetupId: Int? = null,

    @SerializedName("reviewSetupName")
    var reviewSetupName: String? = null,

    @SerializedName("requirePreviousPeriodCompletion")
    var requirePreviousPeriodCompletion: Boolean? = null,

    @SerializedName("reviewYearSetupItems")
    var reviewYearSetupItems: ArrayList<ReviewYearSetupItems> = arrayListOf(),

    @SerializedName("hideScores")
    var hideScores : Boolean? = null,

    @SerializedName("allowExcludingReviewItems")
    var allowExcludingReviewItems : Boolean? = null
)
