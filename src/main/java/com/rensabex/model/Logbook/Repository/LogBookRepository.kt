/*
 * Wraps each logbook endpoint of APIService in a suspend function that runs through the inherited
 * apiRequest helper. Every call passes ConfigBuildType.version as the first argument and returns
 * the endpoint's typed result. Two calls also record an app-level log event before their request.
 */
package com.rensabex.model.Logbook.Repository

import com.rensabex.SignifyApp
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.model.Logbook.Response.LogBookLocationResponse
import com.rensabex.model.Tasks.Response.MediaFileResponse
import com.rensabex.utils.ConfigBuildType
import com.rensabex.webservice.APIService
import com.rensabex.webservice.SafeApiRequest

import okhttp3.MultipartBody

class LogBookRepository(private val api: APIService) : SafeApiRequest() {

    /**
     * search is forwarded unchanged, and an empty string gets no special handling here.
     */
    suspend fun getLogbookList(search: String): List<LogBookListResponse> {
        return apiRequest { api.getLogbookList(ConfigBuildType.version, search) }
    }

    suspend fun addNewLogbook(request: AddLogBookRequest): AddLogBookRequest {
        return apiRequest { api.addNewLogbook(ConfigBuildType.version, request) }
    }

    suspend fun updateNewLogbook(request: AddLogBookRequest): AddLogBookRequest {
        return apiRequest { api.updateNewLogbook(ConfigBuildType.version, request) }
    }

    suspend fun deleteLogbook(logbookId: Int): CommonResponse {
        return apiRequest { api.deleteLogbook(ConfigBuildType.version, logbookId) }
    }

    /**
     * Fetches one logbook by id and returns it as AddLogBookRequest, the same type that
     * updateNewLogbook accepts.
     */
    suspend fun editLogbookList(logbookId: Int): AddLogBookRequest {
        return apiRequest { api.editLogbookList(ConfigBuildType.version, logbookId) }
    }

    suspend fun getLogbookLocation(): List<LogBookLocationResponse> {
        return apiRequest {
            // The logging call sits inside the lambda, so it runs each time apiRequest invokes the
            // block, just before the network call.
            SignifyApp.getAppInstance().getLogbookLocationAPICalledLogsMixPanel()
            api.getLogbookLocation(ConfigBuildType.version)
        }
    }

    /**
     * file may hold null parts, and the list is passed to addLogBookMedia as given.
     */
    suspend fun putMediaLogbook(
        logbookId: Int,
        file: ArrayList<MultipartBody.Part?>
    ): ArrayList<MediaFileResponse> {
        return apiRequest {
            SignifyApp.getAppInstance().addLogBookMediaAPICalledLogsMixPanel()
            api.addLogBookMedia(ConfigBuildType.version, logbookId, file)
        }
    }
}
