/*
 * Gson model for one setup attached to a review year, mapped key by key through SerializedName.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing flag reads as null rather than false.
 */
data class ReviewYearSetups(

    @SerializedName("reviewYearSetupId")
    var reviewYearSetupId: Int? = null,

    @SerializedName("reviewSetupId")
    var reviewSetupId: Int? = null,

    @SerializedName("reviewSetupName")
    var reviewSetupName: String? = null,

    @SerializedName("dualApprove")
    var dualApprove: Boolean? = null,

    @SerializedName("hideScores")
    var hideScores: Boolean? = null,

    @SerializedName("allowSurveyEdit")
    var allowSurveyEdit: Boolean? = null

)
