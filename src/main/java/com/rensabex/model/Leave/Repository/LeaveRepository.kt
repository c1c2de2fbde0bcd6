/*
 * Wraps the leave endpoints of APIService as suspend functions. Each of the ten methods runs one
 * block through apiRequest, inherited from SafeApiRequest. That block first records an analytics
 * event on SignifyApp.appInstance. It then calls the matching APIService endpoint with
 * ConfigBuildType.version as the first argument, and the endpoint's result becomes the method's
 * typed return value. The repository keeps no state beyond the injected api, so calls have no
 * required order.
 */
package com.rensabex.model.Leave.Repository

import com.rensabex.SignifyApp
import com.rensabex.model.Leave.Request.AddLeaveRequest
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.model.Leave.Response.GetEditUpcomingLeaveResponse
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse
import com.rensabex.model.Leave.Response.GetLeaveCalendarResponse
import com.rensabex.model.Leave.Response.GetLeaveConfigResponse
import com.rensabex.model.Leave.Response.GetLeaveDocumentResponse
import com.rensabex.model.Leave.Response.GetLeaveSummaryManagerResponse
import com.rensabex.model.Leave.Response.GetLeaveSummaryResponse
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.utils.ConfigBuildType
import com.rensabex.webservice.APIService
import com.rensabex.webservice.SafeApiRequest

import okhttp3.MultipartBody

/**
 * The api is supplied through the constructor, and every method goes through it; nothing here
 * builds requests by hand.
 */
class LeaveRepository(private val api: APIService) : SafeApiRequest() {
    suspend fun GetAllLeaveRecords(
        approvedOnly: Boolean,
        isManager: Boolean
    ): List<GetAllLeaveRecordResponse> =
        apiRequest {
            // Logging sits inside the block, so it runs each time apiRequest runs the block and
            // always before the request. If the logging call throws, the API call is never
            // reached.
            SignifyApp.appInstance.getAllLeaveRecordsAPICalledLogsMixPanel()
            // approvedOnly and isManager go through unchanged; no filtering happens here.
            api.getAllLeaveRecords(
                ConfigBuildType.version,
                approvedOnly,
                isManager
            )
        }
    suspend fun GetEditLeaveUpcoming(
        leaveId:Int
    ): GetEditUpcomingLeaveResponse =
        apiRequest {
            SignifyApp.appInstance.getEditLeaveUpcomingAPICalledLogsMixPanel()
            // leaveId selects the leave to load. UpdateLeaveUpcoming takes this same response
            // type, so an edited copy of the result can be sent back.
            api.getEditLeaveUpcoming(
                ConfigBuildType.version,
                leaveId
            )
        }
    suspend fun GetLeaveBalanceSummary(
    ): List<GetLeaveBalanceSummaryResponse> =
        apiRequest {
            SignifyApp.appInstance.getLeaveBalanceSummaryAPICalledLogsMixPanel()
            api.getLeaveBalanceSummary(
                ConfigBuildType.version
            )
        }
    suspend fun GetLeaveCalendar(
        timeSpan: String,
        calendarDate:String,
        isManager: Boolean
    ): List<GetLeaveCalendarResponse> =
        apiRequest {
            SignifyApp.appInstance.getLeaveCalendarAPICalledLogsMixPanel()
            // timeSpan and calendarDate are forwarded as raw strings without parsing or
            // validation.
            api.getLeaveCalendar(
                ConfigBuildType.version,
                timeSpan,
                calendarDate,
                isManager
            )
        }
    suspend fun GetLeaveConfig(
    ): GetLeaveConfigResponse=
        apiRequest {
            SignifyApp.appInstance.getLeaveConfigAPICalledLogsMixPanel()
            api.getLeaveConfig(
                ConfigBuildType.version
            )
        }
    suspend fun GetLeaveSummaryManager(
    ): GetLeaveSummaryManagerResponse=
        apiRequest {
            SignifyApp.appInstance.getLeaveSummaryManagerAPICalledLogsMixPanel()
            api.getLeaveSummaryManager(
                ConfigBuildType.version
            )
        }
    suspend fun GetLeaveUploadDocument(
        leaveId:Int,
        file : ArrayList<MultipartBody.Part>
    ): ArrayList<GetLeaveDocumentResponse> =
        apiRequest {
            SignifyApp.appInstance.getLeaveUploadDocumentAPICalledLogsMixPanel()
            // The parts are sent as the caller built them. Nothing checks the list, so an empty
            // list still makes a request.
            api.getLeaveUploadDocument(
                ConfigBuildType.version,
                leaveId,
                file
            )
        }
    suspend fun UpdateLeaveUpcoming(
        request:GetEditUpcomingLeaveResponse
    ): CommonResponse=
        apiRequest {
            SignifyApp.appInstance.updateLeaveUpcomingAPICalledLogsMixPanel()
            api.updateLeaveUpcoming(
                ConfigBuildType.version,
                request
            )
        }
    /**
     * The result is typed AddLeaveRequest, the same type as the argument, so the caller gets the
     * server's record in request shape.
     */
    suspend fun addLeaveRecord(
        addResponse: AddLeaveRequest
    ): AddLeaveRequest =
        apiRequest {
            SignifyApp.appInstance.addLeaveRecordAPICalledLogsMixPanel()
            api.addLeaveRecord(
                ConfigBuildType.version,
                addResponse
            )
        }

    /**
     * This uses a block body with an explicit return but behaves like the expression-bodied
     * methods above.
     */
    suspend fun getLeaveSummary(): GetLeaveSummaryResponse {
        return apiRequest {
            SignifyApp.appInstance.getLeaveSummaryAPICalledLogsMixPanel()
            api.getLeaveSummary(
                ConfigBuildType.version
            )
        }
    }
}
