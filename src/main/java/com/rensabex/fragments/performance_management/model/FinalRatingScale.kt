/*
 * Gson-mapped rating scale; score defaults to a new Score rather than null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class FinalRatingScale(

    @SerializedName("ratingScaleId")
    var ratingScaleId: Int? = null,

    @SerializedName("score")
    var score: Score? = Score(),

    @SerializedName("name")
    var name: String? = null
) {
    /**
     * Lists all three fields in declaration order; score uses its own toString.
     */
    override fun toString(): String {
        return "FinalRatingScale(ratingScaleId=$ratingScaleId, score=$score, name=$name)"
    }
}
