/*
 * Gson-mapped rating scale entry plus an unannotated isSelected flag that defaults to false and
 * holds selection state.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * If JSON omits score, it defaults to a new Score rather than null.
 */
data class RatingScales(
    @SerializedName("ratingScaleId")
    var ratingScaleId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("score")
    var score: Score? = Score(),
    @SerializedName("section")
    var section: Int? = null,
    @SerializedName("excluded")
    var excluded: Boolean? = null,
    var isSelected: Boolean= false
)
