/*
 * Exposes leave operations as suspend functions, each moving the matching LeaveRepository call
 * onto Dispatchers.IO with withContext and handing its result back to the caller's context. No
 * state is held beyond the repository supplied at construction, so calls need no order. Nullable
 * parameters are asserted non-null with !! inside the IO block, so a null argument throws
 * NullPointerException there and it propagates to the suspended caller.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import com.rensabex.model.Leave.Repository.LeaveRepository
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
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveViewModel(
    private val repository: LeaveRepository
): ViewModel(){
    suspend fun GetAllLeaveRecords(approvedOnly: Boolean, isManager: Boolean): List<GetAllLeaveRecordResponse?> {
        // withContext suspends the caller until the repository returns and rethrows any exception
        // it raises; both flags pass through unchanged.
        return withContext(Dispatchers.IO) {
            repository.GetAllLeaveRecords(approvedOnly, isManager)
        }
    }

    suspend fun GetEditLeaveUpcoming(leaveId: Int): GetEditUpcomingLeaveResponse {
        return withContext(Dispatchers.IO) {
            repository.GetEditLeaveUpcoming(leaveId)
        }
    }

    suspend fun GetLeaveBalanceSummary(): List<GetLeaveBalanceSummaryResponse> {
        return withContext(Dispatchers.IO){
            repository.GetLeaveBalanceSummary()
        }
    }

    /**
     * timeSpan and calendarDate must not be null; the list returned is mutable.
     */
    suspend fun GetLeaveCalendar(timeSpan: String?, calendarDate: String?, isManager: Boolean): MutableList<GetLeaveCalendarResponse> {
        return withContext(Dispatchers.IO){
            // toMutableList builds a new list, so the caller's edits never touch the list the
            // repository returned.
            repository.GetLeaveCalendar(timeSpan!!, calendarDate!!, isManager).toMutableList()
        }
    }

    suspend fun GetLeaveConfig(): GetLeaveConfigResponse {
        return withContext(Dispatchers.IO){
            repository.GetLeaveConfig()
        }
    }

    suspend fun GetLeaveSummaryManager(): GetLeaveSummaryManagerResponse {
        return withContext(Dispatchers.IO){
            repository.GetLeaveSummaryManager()
        }
    }

    /**
     * The file list must not be null.
     */
    suspend fun GetLeaveUploadDocument(leaveId: Int, file: ArrayList<MultipartBody.Part>?): ArrayList<GetLeaveDocumentResponse>? {
        return withContext(Dispatchers.IO){
            repository.GetLeaveUploadDocument(leaveId, file!!)
        }
    }

    suspend fun UpdateLeaveUpcoming(request: GetEditUpcomingLeaveResponse?): CommonResponse {
        return withContext(Dispatchers.IO){
            // A null request fails here before the repository is reached, so nothing is sent for
            // it.
            repository.UpdateLeaveUpcoming(request!!)
        }
    }

    suspend fun addLeaveRecord(addResponse: AddLeaveRequest?): AddLeaveRequest{
        return withContext(Dispatchers.IO){
            // The repository's result is returned as is, typed as the same AddLeaveRequest class
            // the caller passed in.
            repository.addLeaveRecord(addResponse!!)
        }
    }
    suspend fun getLeaveSummary(): GetLeaveSummaryResponse {
        return withContext(Dispatchers.IO){
            repository.getLeaveSummary()
        }
    }

}
