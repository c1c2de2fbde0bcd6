package com.rensabex.fragments.task

import com.google.gson.annotations.SerializedName

/**
 * Body and reply of PATCH Tasks/Archive: the task to archive and whether the server archived it.
 */
class DeleteTaskResponse {
    @SerializedName("TaskId")
    var taskId: Int? = null

    @SerializedName("IsArchived")
    var isArchived: Boolean? = null
}
