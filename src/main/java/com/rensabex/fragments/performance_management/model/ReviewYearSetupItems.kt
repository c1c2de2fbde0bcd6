/*
 * Gson model for one review-year setup item, with each property mapped to the JSON key named in
 * its SerializedName annotation.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so when the JSON omits weight or phaseDates they hold a new
 * Weight and an empty list instead of null.
 */
data class ReviewYearSetupItems(

    @SerializedName("reviewYearSetupItemId")
    var reviewYearSetupItemId: Int? = null,

    @SerializedName("reviewItemId")
    var reviewItemId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("weight")
    var weight: Weight? = Weight(),

    @SerializedName("startDate")
    var startDate: String? = null,

    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("phaseDates")
    var phaseDates: ArrayList<PhaseDates> = ArrayList(),

    @SerializedName("displayOrder")
    var displayOrder: Int? = null
)
