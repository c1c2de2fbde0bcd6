/*
 * Manager leave summary parsed by Gson; totalRequests and upcomingLeaveDates are strings, while
 * the new and upcoming counts are nullable integers.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveSummaryManagerResponse(

    @SerializedName("TotalRequests")
    val totalRequests: String? = null,

    @SerializedName("UpcomingLeaveCount")
    val upcomingLeaveCount: Int? = null,

    @SerializedName("UpcomingLeaveDates")
    val upcomingLeaveDates: String? = null,

    @SerializedName("NewRequestCount")
    val newRequestCount: Int? = null
)
