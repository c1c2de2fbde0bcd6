/*
 * Holds one contract-period section's settings as Gson maps them, each property bound to its JSON
 * key by @SerializedName.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and nullable, and all have defaults, so a no-argument constructor
 * exists; weight and maxRatingScaleScore start as empty objects rather than null.
 */
data class ContractPeriodSections(
    @SerializedName("section")
    var section: Int? = null,
    @SerializedName("weight")
    var weight: ContractPeriodSectionsWeight? = ContractPeriodSectionsWeight(),
    @SerializedName("allowModifyingItems")
    var allowModifyingItems: Boolean? = null,
    @SerializedName("allowSectionWeightChange")
    var allowSectionWeightChange: Boolean? = null,
    @SerializedName("autoImportItems")
    var autoImportItems: Boolean? = null,
    @SerializedName("autoDistributeWeights")
    var autoDistributeWeights: Boolean? = null,
    @SerializedName("itemsWeightedOverSection")
    var itemsWeightedOverSection: Boolean? = null,
    @SerializedName("maxRatingScaleScore")
    var maxRatingScaleScore: MaxRatingScaleScore? = MaxRatingScaleScore(),
    @SerializedName("hideScores")
    var hideScores: Boolean? = null
)
