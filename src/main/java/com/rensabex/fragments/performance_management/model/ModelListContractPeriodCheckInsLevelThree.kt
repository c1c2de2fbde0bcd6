/*
 * Holds one level-three check-in item as Gson reads it from JSON. Each annotated property takes
 * the value of the key named in its @SerializedName. Lists of these sit in the checkIns of
 * ModelListContractPeriodCheckInsLevelTwo.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys missing from
 * the JSON then leave weight, latestCheckIn and latestCheckInUserComment as new empty objects and
 * the other fields null, while unannotated isSelected and section start at false and 0.
 */
data class ModelListContractPeriodCheckInsLevelThree(

    @SerializedName("contractPeriodSectionItemId")
    var contractPeriodSectionItemId: Int? = null,

    @SerializedName("level3SectionItemId")
    var level3SectionItemId: Int? = null,

    @SerializedName("weight")
    var weight: Weight? = Weight(),

    @SerializedName("itemName")
    var itemName: String? = null,

    @SerializedName("measures")
    var measures: String? = null,

    @SerializedName("ratings")
    var ratings: String? = null,

    @SerializedName("latestCheckIn")
    var latestCheckIn: LatestCheckIn? =LatestCheckIn(),

    @SerializedName("latestCheckInUserComment")
    var latestCheckInUserComment: LatestCheckInUserComment? = LatestCheckInUserComment(),

    @SerializedName("objectiveSettingsComment")
    var objectiveSettingsComment: String? = null,

    @SerializedName("objectiveSettingsManagerComment")
    var objectiveSettingsManagerComment: String? = null,

    @SerializedName("objectiveSettingsPrivateComment")
    var objectiveSettingsPrivateComment: String? = null,

    @SerializedName("documentCount")
    var documentCount: Int? = null,

    var isSelected: Boolean = false,

    var section: Int = 0

)
