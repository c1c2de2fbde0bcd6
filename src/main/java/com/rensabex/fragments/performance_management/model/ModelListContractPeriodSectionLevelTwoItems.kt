/*
 * Holds one second-level item of a contract period section, mapped by Gson from the JSON keys in
 * each annotation, with its third-level items nested under it.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so keys missing from the JSON keep values such as an empty items
 * list and a new Weight.
 */
data class ModelListContractPeriodSectionLevelTwoItems(
    @SerializedName("contractPeriodSectionItemLevel2Id")
    var contractPeriodSectionItemLevel2Id: Int? = null,
    @SerializedName("weight")
    var weight: Weight? = Weight(),
    @SerializedName("documentCount")
    var documentCount: Int? = null,
    @SerializedName("items")
    var items: ArrayList<ModelListContractPeriodSectionLevelThreeItems> = ArrayList(),
    @SerializedName("libraryItem")
    var libraryItem: Boolean? = null,
    @SerializedName("contractPeriodSectionItemLevel2Name")
    var contractPeriodSectionItemLevel2Name: String? = null
)
