package com.rensabex.fragments.task

/**
 * Body and reply of PATCH Tasks/Archive: the task to archive, and whether the server archived it.
 */
data class DeleteTaskResponse(
    var taskId: Int? = null,
    var isArchived: Boolean? = null
)
