/*
 * Wraps the rating scales read by Gson from the ratingScales key, starting as an empty list.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelListContractPeriodSectionRatingScales(
    @SerializedName("ratingScales")
    var ratingScales: ArrayList<RatingScales> = ArrayList()
)
