/*
 * Turns each task endpoint of APIService into a suspend function run through the inherited
 * apiRequest helper. Every method passes apiRequest a block that first records a usage event on
 * the SignifyApp instance and then makes one API call. Each call sends ConfigBuildType.version
 * ahead of the method's own arguments. The only state is the injected api, and the methods must be
 * called from a coroutine.
 */
package com.rensabex.model.Tasks.Repository

import com.rensabex.SignifyApp
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaFileResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.utils.ConfigBuildType
import com.rensabex.webservice.APIService
import com.rensabex.webservice.SafeApiRequest

import okhttp3.MultipartBody

class TaskRepository(private val api: APIService) : SafeApiRequest(){

    suspend fun addNewTaskView(response: EditListViewTaskResponse) : EditListViewTaskResponse{
        return apiRequest {
            // The event call sits inside the block, so it runs only when apiRequest runs the
            // block, just before the request.
            SignifyApp.getAppInstance().addNewTaskViewAPICalledLogsMixPanel()
            api.addNewTask(ConfigBuildType.version,response)
        }
    }

    /**
     * searchCriteria is forwarded unchanged, with no trimming or empty check, so an empty string
     * reaches the API as is.
     */
    suspend fun assignTotaskListview(searchCriteria: String) : List<AssignToResponse>{
        return apiRequest { 
            SignifyApp.getAppInstance().assignToTaskListviewAPICalledLogsMixPanel()
            api.getAssignToTask(ConfigBuildType.version,searchCriteria) }
    }

    suspend fun edittaskListview(taskId: Int) : EditListViewTaskResponse {
        return apiRequest {
            SignifyApp.getAppInstance().editTaskListviewAPICalledLogsMixPanel()
            api.getEditingTask(ConfigBuildType.version,taskId) }
    }

    suspend fun getRepeatFrequenciesTask() : List<RepeatFrequenciesResponse>{
        return apiRequest {
            SignifyApp.getAppInstance().getRepeatFrequenciesTaskAPICalledLogsMixPanel()
            api.getRepeatFrequenciesTask(ConfigBuildType.version) }
    }

    suspend fun othertaskListView(request: TaskRequest) : List<OtherTaskResponse>{
        return apiRequest {
            SignifyApp.getAppInstance().otherTaskListViewAPICalledLogsMixPanel()
            api.othertaskListView(ConfigBuildType.version,request) }
    }

    /**
     * Like addNewTaskView it takes and returns EditListViewTaskResponse, but it goes through
     * patchEditingTask instead of addNewTask.
     */
    suspend fun patchEditingTask(response: EditListViewTaskResponse) : EditListViewTaskResponse{
        return apiRequest { 
            SignifyApp.getAppInstance().patchEditingTaskAPICalledLogsMixPanel()
            api.patchEditingTask(ConfigBuildType.version,response) }
    }

    /**
     * The parts list goes to addMedia as given, so an empty list still issues the request.
     */
    suspend fun putMediaTask(taskId: Int,files:ArrayList<MultipartBody.Part>) : ArrayList<MediaFileResponse>{
        return apiRequest {
            SignifyApp.getAppInstance().addMediaAPICalledLogsMixPanel()
            api.addMedia(ConfigBuildType.version,taskId,files) }
    }

    /**
     * DeleteTaskResponse is used both as the request body and as the return type.
     */
    suspend fun taskDelete(response: DeleteTaskResponse) : DeleteTaskResponse{
        return apiRequest {
            SignifyApp.getAppInstance().taskDeleteAPICalledLogsMixPanel()
            api.taskDelete(ConfigBuildType.version,response) }
    }

    suspend fun taskListview(request: TaskRequest) : List<TaskResponse>{
        return apiRequest {
            SignifyApp.getAppInstance().taskListviewAPICalledLogsMixPanel()
            api.taskListView(ConfigBuildType.version,request)
        }
    }

}
