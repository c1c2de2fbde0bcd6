/*
 * Gson-mapped latest check-in; every field is nullable and defaults to null, so absent JSON keys
 * stay null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class LatestCheckIn(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("ratingScaleId")
    var ratingScaleId: Int? = null,

    @SerializedName("ratingScaleName")
    var ratingScaleName: String? = null,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("privateComment")
    var privateComment: String? = null
) {
    /**
     * Includes every field, privateComment too, in declaration order, matching the data class's
     * generated format.
     */
    override fun toString(): String {
        return "LatestCheckIn(id=$id, date=$date, ratingScaleId=$ratingScaleId, ratingScaleName=$ratingScaleName, comment=$comment, privateComment=$privateComment)"
    }
}
