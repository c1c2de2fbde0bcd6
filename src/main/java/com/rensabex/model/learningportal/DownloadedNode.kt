/*
 * Groups a step's prerequisites, employee progress, step detail and user content into one JSON
 * model.
 */
package com.rensabex.model.learningportal

import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.rensabex.model.pathwaystep.UserContent

/**
 * Every part defaults to null, so any part may be absent.
 */
data class DownloadedNode(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("StepPrerequisites")
    var stepPrerequisites: List<StepPrerequisite>? = null,

    @SerializedName("EmployeeProgress")
    var employeeProgress: EmployeeProgress? = null,

    @SerializedName("StepDetail")
    var stepDetail: StepDetail? = null,

    @SerializedName("UserContent")
    var userContent: UserContent? = null
)
