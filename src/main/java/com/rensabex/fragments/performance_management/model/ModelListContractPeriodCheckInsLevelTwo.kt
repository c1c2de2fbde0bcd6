/*
 * Holds one level-two check-in group from JSON: its id, weight, name, and the level-three items
 * listed under checkIns.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * checkIns defaults to an empty list, so a group without that key yields no items instead of null.
 */
data class ModelListContractPeriodCheckInsLevelTwo(

    @SerializedName("level2SectionItemId")
    var level2SectionItemId: Int? = null,

    @SerializedName("weight")
    var weight: Weight? = Weight(),

    @SerializedName("itemName")
    var itemName: String? = null,

    @SerializedName("checkIns")
    var checkIns: ArrayList<ModelListContractPeriodCheckInsLevelThree> = ArrayList()

)
