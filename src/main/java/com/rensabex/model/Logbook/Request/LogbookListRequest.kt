/*
 * Holds the filter fields for a logbook list request; each is nullable, defaults to null, and is
 * serialized by Gson under its @SerializedName key.
 */
package com.rensabex.model.Logbook.Request

import com.google.gson.annotations.SerializedName

data class LogbookListRequest(
    @SerializedName("LogbookId")
    val logbookId: Int? = null,
    @SerializedName("LogbookTime")
    val logbookTime: String? = null,
    @SerializedName("TimelineGroup")
    val timelineGroup: String? = null,
    @SerializedName("Location")
    val location: String? = null,
)
