/*
 * Gson model for a section weight, split into nullable units and nanos integers.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ContractPeriodSectionsWeight(
    @SerializedName("units")
    var units: Int? = null,
    @SerializedName("nanos")
    var nanos: Int? = null
)
