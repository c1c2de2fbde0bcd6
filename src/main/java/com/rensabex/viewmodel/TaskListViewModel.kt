/*
 * Gives the UI suspend functions for task operations; each one switches to Dispatchers.IO and then
 * calls the shared TaskRepository, so blocking repository work leaves the caller's thread. Most
 * methods pass their arguments straight through and return the repository result unchanged.
 * allTask filters the other-tasks result locally, and getfilterTask builds a TaskRequest from
 * separate filter values. The repository is the only state held.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.model.Tasks.Repository.TaskRepository
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaFileResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.model.Tasks.Response.TaskResponse
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository is held for the ViewModel's lifetime and shared by every call, so all results
 * depend on its behaviour.
 */
class TaskListViewModel(private val repository: TaskRepository) : ViewModel() {

    suspend fun AssigntoTaskListview(searchCriteria: String): List<AssignToResponse> =
        withContext(Dispatchers.IO) {
            repository.assignTotaskListview(searchCriteria = searchCriteria)
        }

    suspend fun addNewTaskView(response: EditListViewTaskResponse): EditListViewTaskResponse =
        withContext(Dispatchers.IO) {
            repository.addNewTaskView(response)
        }

    suspend fun edittaskListView(taskId: Int): EditListViewTaskResponse =
        withContext(Dispatchers.IO) {
            repository.edittaskListview(taskId)
        }

    suspend fun getRepeatFrequenciesTask(): List<RepeatFrequenciesResponse> =
        withContext(Dispatchers.IO) {
            repository.getRepeatFrequenciesTask()
        }

    suspend fun othertaskListView(request: TaskRequest): List<OtherTaskResponse> =
        withContext(Dispatchers.IO) {
            repository.othertaskListView(request)
        }

    suspend fun patchEditingTask(response: EditListViewTaskResponse): EditListViewTaskResponse =
        withContext(Dispatchers.IO) {
            repository.patchEditingTask(response)
        }

    suspend fun putMediaTask(taskId: Int, file: ArrayList<MultipartBody.Part>): ArrayList<MediaFileResponse> =
        withContext(Dispatchers.IO) {
            repository.putMediaTask(taskId, file)
        }

    suspend fun taskDelete(response: DeleteTaskResponse): DeleteTaskResponse =
        withContext(Dispatchers.IO) {
            repository.taskDelete(response)
        }

    /**
     * The others' tasks the request asks for, narrowed to those whose name contains word.
     */
    suspend fun allTask(word: String, request: TaskRequest): List<OtherTaskResponse> =
        withContext(Dispatchers.IO) {
            // Matching ignores case, and a null taskName counts as empty, so a task with no name
            // is kept only when word is empty; an empty word keeps every task returned.
            repository.othertaskListView(request).filter { it.taskName.orEmpty().contains(word, true) }
        }

    /**
     * The others' tasks by name, due date, least progress and colour; with assignedToMe the
     * tasks assigned to the user instead. A progress of 0 asks for every progress.
     */
    suspend fun getfilterTask(
        assignedToMe: Boolean, word: String, dueDate: String, progress: Int, color: String
    ): List<OtherTaskResponse> =
        withContext(Dispatchers.IO) {
            // The request is built by position: colour, progress as text (for example 50 becomes
            // "50"), criteria with an empty first field plus word and dueDate, and finally the
            // negation of assignedToMe.
            repository.othertaskListView(
                TaskRequest(color, if (progress == 0) "" else progress.toString(),
                    TaskRequest.SearchCriteria("", word, dueDate), !assignedToMe)
            )
        }

    suspend fun taskListView(request: TaskRequest): List<TaskResponse> =
        withContext(Dispatchers.IO) {
            repository.taskListview(request)
        }


}
