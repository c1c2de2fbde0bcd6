/*
 * Wraps the JSON array under checkIns, which defaults to an empty list.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ModelListContractPeriodCheckIns (
    @SerializedName("checkIns")
    var checkIns: ArrayList<CheckInsData> = arrayListOf()
)
