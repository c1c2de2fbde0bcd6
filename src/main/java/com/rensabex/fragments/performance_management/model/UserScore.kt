/*
 * Two nullable integers, units and nanos, bound by Gson to same-named JSON keys.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class UserScore(

    @SerializedName("units" ) var units : Int? = null,
    @SerializedName("nanos" ) var nanos : Int? = null

)
