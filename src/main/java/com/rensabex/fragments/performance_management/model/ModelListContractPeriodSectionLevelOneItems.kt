/*
 * Describes one level-one section item with its id, name, weight, document count and nested
 * level-two items, all read by Gson.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ModelListContractPeriodSectionLevelOneItems(
    @SerializedName("contractPeriodSectionItemLevel1Id") var contractPeriodSectionItemLevel1Id: Int? = null,
    @SerializedName("weight") var weight: Weight? = Weight(),
    @SerializedName("documentCount") var documentCount: Int? = null,
    @SerializedName("items") var items: ArrayList<ModelListContractPeriodSectionLevelTwoItems> = arrayListOf(),
    @SerializedName("contractPeriodSectionItemLevel1Name") var contractPeriodSectionItemLevel1Name: String? = null)
