/*
 * Holds one contract period's details as parsed from JSON with Gson, where each `@SerializedName`
 * on the backing field ties a property to its JSON key, so renaming a Kotlin property leaves the
 * mapping intact. Every property is a nullable `var`. Callers must null-check each value, and code
 * after parsing may overwrite any field.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call; that is what applies these defaults. A key missing from the JSON keeps its
 * default, so the five nested objects start as fresh empty instances and the other fields start as
 * null. A key sent as explicit `null` still overwrites the default with null.
 */
data class ModelGetContractPeriodDetails(

	@field:SerializedName("contractId")
	var contractId: Int? = null,

	@field:SerializedName("userId")
	var userId: Int? = null,

	@field:SerializedName("contractCreatedDate")
	var contractCreatedDate: String? = null,

	@field:SerializedName("reviewYearSetupId")
	var reviewYearSetupId: Int? = null,

	@field:SerializedName("reviewYear")
	var reviewYear: ReviewYear? = ReviewYear(),

	@field:SerializedName("reviewSetup")
	var reviewSetup: ReviewSetup? = ReviewSetup(),

	@field:SerializedName("allowPerspectives")
	var allowPerspectives: Boolean? = null,

	@field:SerializedName("dualApprove")
	var dualApprove: Boolean? = null,

	@field:SerializedName("ratingParticipationType")
	var ratingParticipationType: Int? = null,

	@field:SerializedName("ratingsToBeSubmittedBeforeVisible")
	var ratingsToBeSubmittedBeforeVisible: Boolean? = null,

	@field:SerializedName("managerScore")
	var managerScore: ManagerScore? = ManagerScore(),

	@field:SerializedName("userScore")
	var userScore: UserScore? = UserScore(),

	@field:SerializedName("finalScore")
	var finalScore: FinalScore? = FinalScore(),

	@field:SerializedName("itemsApprovedByManager")
	var itemsApprovedByManager: Boolean? = null,

	@field:SerializedName("itemsApprovedByUser")
	var itemsApprovedByUser: Boolean? = null,

	@field:SerializedName("managerScoreApproved")
	var managerScoreApproved: Boolean? = null,

	@field:SerializedName("userScoreApproved")
	var userScoreApproved: Boolean? = null,

	@field:SerializedName("finalScoreApproved")
	var finalScoreApproved: Boolean? = null,

	@field:SerializedName("performanceMaxRating")
	var performanceMaxRating: Int? = null,

	@field:SerializedName("createdFrom")
	var createdFrom: String? = null,

	@field:SerializedName("reviewItemName")
	var reviewItemName: String? = null,

	@field:SerializedName("hideScores")
	var hideScores: Boolean? = null,

	@field:SerializedName("objectivesPhaseActive")
	var objectivesPhaseActive: Boolean? = null,

	@field:SerializedName("ratingsPhaseActive")
	var ratingsPhaseActive: Boolean? = null,

	@field:SerializedName("manager")
	var manager: Boolean? = null,

	@field:SerializedName("performanceManagerId")
	var performanceManagerId: Int? = null,

	@field:SerializedName("configurationsJson")
	var configurationsJson: String? = null,

	@field:SerializedName("performanceManager")
	var performanceManager: String? = null,

	@field:SerializedName("performanceManagerTerminated")
	var performanceManagerTerminated: Boolean? = null
)
