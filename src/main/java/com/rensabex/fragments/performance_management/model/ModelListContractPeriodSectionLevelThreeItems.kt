/*
 * Models one third-level item of a contract period section, read from and written to JSON with
 * Gson. It carries weight, measures, ratings, user, manager and private comments, and separate
 * user, manager and final rating scales, each with its own score-excluded flag; section and
 * isSelected have no @SerializedName, so Gson matches them by their field names.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor; when Gson uses
 * it, keys missing from the JSON keep these defaults: empty scale and Weight objects instead of
 * null, section 0 and isSelected false.
 */
data class ModelListContractPeriodSectionLevelThreeItems(
    @SerializedName("contractPeriodSectionItemId")
    var contractPeriodSectionItemId: Int? = null,
    @SerializedName("contractPeriodSectionItemLevel3Id")
    var contractPeriodSectionItemLevel3Id: Int? = null,
    @SerializedName("weight")
    var weight: Weight? = Weight(),
    @SerializedName("measures")
    var measures: String? = null,
    @SerializedName("ratings")
    var ratings: String? = null,
    @SerializedName("userComment")
    var userComment: String? = null,
    @SerializedName("managerComment")
    var managerComment: String? = null,
    @SerializedName("userRatingScale")
    var userRatingScale: UserRatingScale? = UserRatingScale(),
    @SerializedName("managerRatingScale")
    var managerRatingScale: ManagerRatingScale? = ManagerRatingScale(),
    @SerializedName("finalRatingScale")
    var finalRatingScale: FinalRatingScale? = FinalRatingScale(),
    @SerializedName("userRatingScoreExcluded")
    var userRatingScoreExcluded: Boolean? = null,
    @SerializedName("managerRatingScoreExcluded")
    var managerRatingScoreExcluded: Boolean? = null,
    @SerializedName("finalRatingScoreExcluded")
    var finalRatingScoreExcluded: Boolean? = null,
    @SerializedName("documentCount")
    var documentCount: Int? = null,
    @SerializedName("privateComment")
    var privateComment: String? = null,
    @SerializedName("libraryItem")
    var libraryItem: Boolean? = null,
    @SerializedName("userCommentRating")
    var userCommentRating: String? = null,
    @SerializedName("managerCommentRating")
    var managerCommentRating: String? = null,
    @SerializedName("privateCommentRating")
    var privateCommentRating: String? = null,
    @SerializedName("contractPeriodSectionItemLevel3Name")
    var contractPeriodSectionItemLevel3Name: String? = null,


    var section: Int = 0,
    var isSelected: Boolean = false,
)
