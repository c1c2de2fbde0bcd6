/*
 * Gson model for one check-in, holding its id, a date string, a rating scale id and name, a
 * comment and a separate privateComment. Each field is nullable and defaults to null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class CheckIns (
    @SerializedName("id"                     ) var id                      : Int?     = null,
    @SerializedName("date"                   ) var date                    : String?  = null,
    @SerializedName("ratingScaleId"          ) var ratingScaleId           : Int?     = null,
    @SerializedName("ratingScaleName"        ) var ratingScaleName         : String?  = null,
    @SerializedName("comment"                ) var comment                 : String?  = null,
    @SerializedName("privateComment"         ) var privateComment          : String?  = null)
