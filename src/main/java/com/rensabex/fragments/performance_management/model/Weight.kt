/*
 * Has the same nullable units and nanos shape as UserScore, kept as a separate type.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class Weight(

    @SerializedName("units" ) var units : Int? = null,
    @SerializedName("nanos" ) var nanos : Int? = null

)
