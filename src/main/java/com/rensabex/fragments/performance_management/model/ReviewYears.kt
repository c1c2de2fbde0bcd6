package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson model of a review year holding its setups.
 */
class ReviewYears {
    @SerializedName("reviewYearId")
    var reviewYearId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("performanceMaxRating")
    var performanceMaxRating: Int? = null

    @SerializedName("reviewYearSetups")
    var reviewYearSetups: ArrayList<ReviewYearSetups> = ArrayList()

    /**
     * Used where the year is shown as text; an empty string is returned if name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
