/*
 * Room entity and Gson model for one synced additional resource, keyed by resource id, with step,
 * node and last-edited dates.
 */
package com.rensabex.model.learningportal.AddResources

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * additionalResourceDate has no SerializedName, so Gson maps it by its field name.
 */
@Entity
data class SyncAddResResponse (

    @PrimaryKey(autoGenerate = false)
    @SerializedName("ResourceId")
    var resourceId: Int? = null,

    @SerializedName("StepId")
    var stepIds: Int? = null,

    @SerializedName("AdditionalResourceLastEditedDate")
    var additionalResourceLastEditedDate: String? = null,
    var additionalResourceDate: String? = null,

    @SerializedName("NodeId")
    var nodeId: Int? = null,

    @SerializedName("EmployeeProgressLastEditedDate")
    var employeeProgressLastEditedDate: String? = null
    )
