/*
 * Gson-mapped rating scale entry holding an id, a name and a nested Score object.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * When the score key is absent, score starts as a new Score() instead of null.
 */
data class UserRatingScale(

    @SerializedName("ratingScaleId" ) var ratingScaleId : Int?        = null,
    @SerializedName("score"         ) var score         : Score?      = Score(),
    @SerializedName("name"          ) var name          : String? = null

)
