/*
 * Gson-mapped settings for a phase; every field is nullable and stays null when its JSON key is
 * absent.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class PhaseDates(
    @SerializedName("phase")
    var phase: Int? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("ignorePhaseEndDate")
    var ignorePhaseEndDate: Boolean? = null,
    @SerializedName("deadlineNotificationDays")
    var deadlineNotificationDays: Int? = null
)
