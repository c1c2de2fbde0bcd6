/*
 * Holds a rating scale entry read by Gson: an id, a name and a Score. Every parameter has a
 * default, so Kotlin provides a no-argument constructor. As a result, an instance built without
 * the score key holds an empty Score instead of null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ManagerRatingScale (

    @SerializedName("ratingScaleId" ) var ratingScaleId : Int?   = null,
    @SerializedName("score"         ) var score         : Score? = Score(),
    @SerializedName("name"          ) var name          : String?      = null
)
