/*
 * Holds a set of rating details as one mutable record that Gson fills from JSON, with each
 * property bound to the JSON key named in its @SerializedName annotation. Nothing here validates
 * or derives values, so every field is whatever the JSON supplied or its default. Because every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor, which Gson
 * can use to create the object before it sets fields.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * When a key is missing from the JSON, its property keeps its default. Scalar fields stay null,
 * while reviewYear, reviewSetup and the three score objects hold freshly built empty instances. An
 * explicit JSON null can still leave those five properties null, so callers should null-check
 * them. Each score is present twice: once as an object and once in its AsString text field.
 */
data class ModelGetContractPeriodRatingDetails(
    @SerializedName("contractId")
    var contractId: Int? = null,
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("contractCreatedDate")
    var contractCreatedDate: String? = null,
    @SerializedName("reviewYearSetupId")
    var reviewYearSetupId: Int? = null,
    @SerializedName("reviewYear")
    var reviewYear: ReviewYear?= ReviewYear(),
    @SerializedName("reviewSetup")
    var reviewSetup: ReviewSetup? = ReviewSetup(),
    @SerializedName("allowPerspectives")
    var allowPerspectives: Boolean? = null,
    @SerializedName("dualApprove")
    var dualApprove: Boolean? = null,
    @SerializedName("ratingParticipationType")
    var ratingParticipationType: Int? = null,
    @SerializedName("ratingVisibiltyType")
    var ratingVisibiltyType: Int? = null,
    @SerializedName("managerScore")
    var managerScore: ManagerScore? = ManagerScore(),
    @SerializedName("userScore")
    var userScore: UserScore? = UserScore(),
    @SerializedName("finalScore")
    var finalScore: FinalScore? = FinalScore(),
    @SerializedName("itemsApprovedByManager")
    var itemsApprovedByManager: Boolean? = null,
    @SerializedName("itemsApprovedByUser")
    var itemsApprovedByUser: Boolean? = null,
    @SerializedName("managerScoreApproved")
    var managerScoreApproved: Boolean? = null,
    @SerializedName("userScoreApproved")
    var userScoreApproved: Boolean? = null,
    @SerializedName("finalScoreApproved")
    var finalScoreApproved: Boolean? = null,
    @SerializedName("performanceMaxRating")
    var performanceMaxRating: Int? = null,
    @SerializedName("createdFrom")
    var createdFrom: String? = null,
    @SerializedName("reviewItemName")
    var reviewItemName: String? = null,
    @SerializedName("hideScores")
    var hideScores: Boolean? = null,
    @SerializedName("objectivesPhaseActive")
    var objectivesPhaseActive: Boolean? = null,
    @SerializedName("ratingsPhaseActive")
    var ratingsPhaseActive: Boolean? = null,
    @SerializedName("manager")
    var manager: Boolean? = null,
    @SerializedName("performanceManagerId")
    var performanceManagerId: Int? = null,
    @SerializedName("configurationsJson")
    var configurationsJson: String? = null,
    @SerializedName("performanceManager")
    var performanceManager: String? = null,
    @SerializedName("performanceManagerTerminated")
    var performanceManagerTerminated: Boolean? = null,
    @SerializedName("managerScoreAsString")
    var managerScoreAsString: String? = null,
    @SerializedName("userScoreAsString")
    var userScoreAsString: String? = null,
    @SerializedName("finalScoreAsString")
    var finalScoreAsString: String? = null
)
