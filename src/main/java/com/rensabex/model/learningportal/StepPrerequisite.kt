/*
 * Stores one prerequisite link between a step and a child step, with its completion state. Every
 * JSON-mapped field is nullable, so a missing key stays null.
 */
package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class StepPrerequisite(
        var nodeId: Int = 0,
        @Expose
        @SerializedName("Id")
        @PrimaryKey(autoGenerate = false)
        var id: Int? = null,
        @Expose
        @SerializedName("StepId")
        var stepId: Int? = null,
        @Expose
        @SerializedName("ChildStepId")
        var childStepId: Int? = null,
        @Expose
        @SerializedName("StepTypeStatus")
        var stepTypeStatus: Int? = null,
        @Expose
        @SerializedName("ChildStepName")
        var childStepName: String? = null,
        @Expose
        @SerializedName("IsCompleted")
        var isCompleted: Boolean? = null
)
