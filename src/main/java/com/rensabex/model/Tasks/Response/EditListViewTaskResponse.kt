package com.rensabex.model.Tasks.Response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EditListViewTaskResponse(

        @SerializedName("CategoryColor")
        var categoryColor: String? = null,

        @SerializedName("TaskId")
        var taskId: Int? = null,

        @SerializedName("EstimatedDurationHours")
        var estimatedDurationHours: Int? = null,

        @SerializedName("IsRepeatable")
        var isRepeatable: Boolean? = null,

        @SerializedName("Comments")
        var comments: String? = null,

        @SerializedName("EstimatedDurationMinutes")
        var estimatedDurationMinutes: Int? = null,

        @SerializedName("TaskCompleted")
        var taskCompleted: Boolean? = null,

        @SerializedName("TaskProgress")
        val taskProgress: Double? = null,

        @SerializedName("TaskMediaItems")
        var taskMediaItems: ArrayList<TaskMediaItems> = ArrayList(),

        @SerializedName("TaskLocation")
        var taskLocation: String? = null,

        @SerializedName("TaskSteps")
        var taskSteps: ArrayList<TaskStepsItem> = ArrayList(),

        @SerializedName("TaskDescription")
        var taskDescription: String? = null,

        @SerializedName("TaskName")
        var taskName: String? = null,

        @SerializedName("RepeatFrequencyId")
        var repeatFrequencyId: Int? = null,

        @SerializedName("AssignedByUserId")
        var assignedByUserId: Int? = null,

        @SerializedName("PercentageComplete")
        var percentageComplete: Double? = null,

        @SerializedName("DueDate")
        var dueDate: String? = null,

        @SerializedName("AssignedToUserId")
        var assignedToUserId: Int? = null,

        @SerializedName("TaskStartTime")
        var taskStartTime: String? = null,

        @SerializedName("TaskEndTime")
        var taskEndTime: String? = null,

        @SerializedName("IsArchived")
        var isArchived: Boolean? = null
) {
    // One step of a task. isSelected has no @SerializedName, so Gson matches it under its own
    // field name and it stays false when that key is absent; as a data class property it also
    // counts in equals, hashCode and copy.
    data class TaskStepsItem(

            @SerializedName("Description")
            var description: String? = null,

            @SerializedName("SchemaId")
            var schemaId: Int? = null,

            @SerializedName("Completed")
            var completed: Boolean? = null,

            @SerializedName("Id")
            var id: Int? = null,

            var isSelected:Boolean=false
    )


    // One media attachment of a task. Properties such as Id and contenturl keep their names as
    // written, because JSON keys come only from the annotations.
    data class TaskMediaItems(

            @SerializedName("Description")
            var description: String? = null,

            @SerializedName("Id")
            var Id: Int? = null,

            @SerializedName("SchemaId")
            var schemaId: Int? = null,

            @SerializedName("IsVoiceNote")
            var isVoicenote: Boolean? = null,

            @SerializedName("ContentUrl")
            var contenturl: String? = null
    )

}
