/*
 * Gson maps the capitalised JSON keys onto these nullable fields, and each defaults to null, so
 * any key missing from the response stays null.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveSummaryResponse(
    @SerializedName("CurrentLeaveType")
    val currentLeaveType: String? = null,
    @SerializedName("CurrentBalance")
    val currentBalance: Double? = null,
    @SerializedName("UpcomingLeaveDates")
    val upcomingLeaveDates: String? = null,
    @SerializedName("UpcomingLeaveType")
    val upcomingLeaveType: String? = null
)
