/*
 * Holds a score split into Gson-mapped units and nanos fields, each nullable and null when unset.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class CalculatedScore(
    @SerializedName("units"                     ) var units                       : Int?            = null,
    @SerializedName("nanos"                     ) var nanos                       : Int?            = null)
