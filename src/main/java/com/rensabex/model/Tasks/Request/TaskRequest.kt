/*
 * Gson request body for task queries, with each JSON key taken from its SerializedName annotation
 * and the search fields nested in SearchCriteria.
 */
package com.rensabex.model.Tasks.Request

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a caller sets only the filters it needs.
 */
data class TaskRequest(

    @SerializedName("CategoryColor")
    val categoryColor: String? = null,

    @SerializedName("ProgressPercentage")
    val progressPercentage: String? = null,

    @SerializedName("SearchCriteria")
	val searchCriteria: SearchCriteria? = null,

    @SerializedName("FilterOnAssignedByUser")
	val filterOnAssignedByUser: Boolean? = null
) {
    /**
     * Due date and names are plain strings, and nothing here checks their format.
     */
    data class SearchCriteria(

        @SerializedName("Assignee")
        val assignee: String? = null,

        @SerializedName("TaskName")
        val taskName: String? = null,

        @SerializedName("DueDate")
        val dueDate: String? = null
    )
}
