/*
 * Room entity that caches each node's edit dates, completed count and overall rating, read from
 * JSON and keyed by node id.
 */
package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
data class AllCoursesLastEdited(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("NodeId")
    var nodeId: Int = 0,

    @SerializedName("NodeLastEditedDate")
    var nodeLastEditedDate: String? = null,

    @SerializedName("EmployeeProgressLastEditedDate")
    var employeeProgressLastEditedDate: String? = null,

    @SerializedName("CompletedCount")
    var completedCount: String? = null,

    @SerializedName("OverallRating")
    var overallRating: String? = null
)
