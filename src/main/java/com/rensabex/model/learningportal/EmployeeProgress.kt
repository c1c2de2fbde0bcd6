/*
 * Room entity holding one step's completion state parsed by Gson, keyed by stepId. It adds local
 * flags for download, content URL and sync, plus the owning nodeId.
 */
package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class EmployeeProgress(

    @SerializedName("StepTypeStatus")
    var stepTypeStatus: Int? = null,

    @SerializedName("StatusDate")
    var statusDate: String? = null,

    @PrimaryKey(autoGenerate = false)
    @SerializedName("StepId")
    var stepId: Int? = null,

    @SerializedName("IsCompleted")
    var isCompleted: Boolean? = null,

    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("isDownloaded")
    var isDownloaded: Boolean = false,

    @SerializedName("isContentUrl")
    var isContentUrl: Boolean = false,

    @SerializedName("isSync")
    var isSync: Boolean = true,

    var nodeId: Int = 0,
    )
