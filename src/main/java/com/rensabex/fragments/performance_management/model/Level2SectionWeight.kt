/*
 * Holds a weight read by Gson from the JSON keys units and nanos as two nullable Ints, each null
 * when its key is absent.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class Level2SectionWeight (

    @SerializedName("units" ) var units : Int? = null,
    @SerializedName("nanos" ) var nanos : Int? = null
)
