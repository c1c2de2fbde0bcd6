/*
 * Carries the review years and the review year setup ids of the user and of subordinates, each
 * read from its own key.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The user's own setups arrive as UserReviewYearSetupId objects, while subordinate setups arrive
 * as plain Int ids.
 */
data class ModelListUserReviewYearSetUp(
    @SerializedName("reviewYears")
    var reviewYears: ArrayList<ReviewYears> = ArrayList(),
    @SerializedName("userReviewYearSetupIds")
    var userReviewYearSetupIds: ArrayList<UserReviewYearSetupId> = ArrayList(),
    @SerializedName("subordinateReviewYearSetupIds")
    var subordinateReviewYearSetupIds: ArrayList<Int> = ArrayList()
)
