/*
 * Top-level grouping read from JSON: a section number and its level-one check-ins, defaulting to
 * an empty list.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ModelListContractPeriodCheckInsLeveled(

    @SerializedName("section")
    var section: Int? = null,

    @SerializedName("checkIns")
    var checkIns: ArrayList<ModelListContractPeriodCheckInsLevelOne> = ArrayList()

)
