/*
 * Gson-mapped score split into nullable units and nanos; both stay null when the JSON omits them.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class FinalScore(

    @SerializedName("units")
    var units: Int? = null,

    @SerializedName("nanos")
    var nanos: Int? = null
)
