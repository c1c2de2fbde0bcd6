/*
 * Serves as both a Gson model, reading JSON keys such as TaskId and DueDate, and a Room entity, so
 * one parsed task object can be stored directly as a table row.
 */
package com.rensabex.model.Tasks.Response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The primary key is the server's TaskId rather than a generated one, so two tasks sharing a
 * TaskId collide on insert.
 */
@Entity
data class OtherTaskResponse(

    @SerializedName("TaskId") @PrimaryKey(autoGenerate = false) var taskId: Int? = null,
    @SerializedName("CategoryColor") var categoryColor: String? = null,
    @SerializedName("TaskDescription") var taskdescription: String? = null,
    @SerializedName("AssignedByUser") var assignedByUser: String? = null,
    @SerializedName("TaskName") var taskName: String? = null,
    @SerializedName("AssignedByUserId") var assignedByUserId: Int? = null,
    @SerializedName("AssignedToUser") var assignedToUser: String? = null,
    @SerializedName("TaskCompleted") var taskCompleted: Boolean? = null,
    @SerializedName("TaskProgress") var taskProgress: Double? = null,
    @SerializedName("DueDate") var dueDate: String? = null,
    @SerializedName("AssignedToUserId") var assignedToUserId: Int? = null
)
