/*
 * Gson model holding a score's units and nanos, each null when absent from the JSON.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class Score(

    @SerializedName("units")
    var units: Int? = null,

    @SerializedName("nanos")
    var nanos: Int? = null
)
