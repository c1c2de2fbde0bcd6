/*
 * Pairs a reviewYearSetupId with the linkedToPrimaryContract flag, both nullable and filled from
 * JSON through Gson.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class UserReviewYearSetupId(

    @SerializedName("reviewYearSetupId"      ) var reviewYearSetupId      : Int?     = null,
    @SerializedName("linkedToPrimaryContract") var linkedToPrimaryContract: Boolean? = null
)
