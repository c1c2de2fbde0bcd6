/*
 * Wraps the level-one section items that Gson reads from the JSON "items" array, defaulting to
 * empty.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ModelListContractPeriodSectionItems(
    @SerializedName("items") var items: ArrayList<ModelListContractPeriodSectionLevelOneItems> = arrayListOf()
)
