/*
 * Holds one leave-calendar entry parsed by Gson, mapping capitalized JSON keys to nullable
 * strings, so absent fields stay null.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveCalendarResponse(

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("LeaveEndDate")
    val leaveEndDate: String? = null,

    @SerializedName("LeaveStartDate")
    val leaveStartDate: String? = null,

    @SerializedName("LeaveType")
    val leaveType: String? = null
)
