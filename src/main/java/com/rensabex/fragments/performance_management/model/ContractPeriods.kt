/*
 * Holds one review period's progress under Gson SerializedName keys: user and manager approval
 * flags, check-in count and latest date, rating-start flags, score approvals, and the final score
 * as both an object and a string.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars that default to null, except finalScore, which starts as a new
 * FinalScore when that argument is omitted.
 */
data class ContractPeriods(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("reviewItemId")
    var reviewItemId: Int? = null,
    @SerializedName("objectiveSettingsAdded")
    var objectiveSettingsAdded: Boolean? = null,
    @SerializedName("itemsApprovedByUser")
    var itemsApprovedByUser: Boolean? = null,
    @SerializedName("itemsApprovedByManager")
    var itemsApprovedByManager: Boolean? = null,
    @SerializedName("checkIns")
    var checkIns: Int? = null,
    @SerializedName("latestCheckInDate")
    var latestCheckInDate: String? = null,
    @SerializedName("userStartedRatings")
    var userStartedRatings: Boolean? = null,
    @SerializedName("managerStartedRatings")
    var managerStartedRatings: Boolean? = null,
    @SerializedName("userScoreApproved")
    var userScoreApproved: Boolean? = null,
    @SerializedName("managerScoreApproved")
    var managerScoreApproved: Boolean? = null,
    @SerializedName("finalScoreApproved")
    var finalScoreApproved: Boolean? = null,
    @SerializedName("finalScore")
    var finalScore: FinalScore? = FinalScore(),
    @SerializedName("itemsApprovedByManagerDate")
    var itemsApprovedByManagerDate: String? = null,
    @SerializedName("finalScoreAsString")
    var finalScoreAsString: String?=null


)
