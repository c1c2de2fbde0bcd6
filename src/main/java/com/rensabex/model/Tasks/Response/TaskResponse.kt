/*
 * Holds one task record that is both parsed from JSON by Gson and stored as a Room table row. Each
 * SerializedName key maps a JSON field to its property, and taskId, the primary key, comes with
 * the data rather than being generated by Room.
 */
package com.rensabex.model.Tasks.Response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any JSON key that is absent stays null.
 * Dates and times stay as raw strings and are not parsed here.
 */
@Entity
data class TaskResponse(
    @SerializedName("TaskId") @PrimaryKey(autoGenerate = false)
    var taskId: Int? = null ,
    @SerializedName("CategoryColor") var categoryColor: String? = null ,
    @SerializedName("TaskDescription") var taskdescription: String? = null ,
    @SerializedName("AssignedByUser") var assignedByUser: String? = null ,
    @SerializedName("TaskName") var taskName: String? = null ,
    @SerializedName("AssignedByUserId") var assignedByUserId: Int? = null ,
    @SerializedName("AssignedToUser") var assignedToUser: String? = null ,
    @SerializedName("TaskCompleted") var taskCompleted: Boolean? = null ,
    @SerializedName("TaskProgress") var taskProgress: Double? = null ,
    @SerializedName("DueDate") var dueDate: String? = null ,
    @SerializedName("TaskStartTime") var taskStartTime: String? = null ,
    @SerializedName("TaskEndTime") var taskEndTime: String? = null ,
    @SerializedName("IsArchived") var isArchived: Boolean? = null ,
    @SerializedName("AssignedToUserId") var assignedToUserId:Int? = null
)
