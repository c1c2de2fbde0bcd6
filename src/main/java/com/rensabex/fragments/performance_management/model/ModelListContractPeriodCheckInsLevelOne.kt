/*
 * Holds one level-one section item read from JSON: its id, name and weight, plus the level-two
 * check-ins nested under it. When those keys are missing, weight defaults to a new Weight() and
 * checkIns to an empty list.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ModelListContractPeriodCheckInsLevelOne(


    @SerializedName("level1SectionItemId")
    var level1SectionItemId: Int? = null,

    @SerializedName("weight")
    var weight: Weight? = Weight(),

    @SerializedName("itemName")
    var itemName: String? = null,

    @SerializedName("checkIns")
    var checkIns: ArrayList<ModelListContractPeriodCheckInsLevelTwo> = arrayListOf()

)
