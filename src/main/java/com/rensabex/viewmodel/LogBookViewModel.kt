/*
 * Logbook operations for the UI layer, each a suspend function that moves onto Dispatchers.IO,
 * calls the matching repository method and returns its result unchanged. Callers must invoke them
 * from a coroutine, and withContext resumes them on their own dispatcher afterwards. Any exception
 * thrown by the repository is rethrown to the caller. No state is kept between calls.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import com.rensabex.model.Logbook.Repository.LogBookRepository
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.model.Logbook.Response.LogBookLocationResponse
import com.rensabex.model.Tasks.Response.MediaFileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class LogBookViewModel(private val repository: LogBookRepository) : ViewModel() {

    suspend fun getLogbookList(search: String): List<LogBookListResponse> = withContext(Dispatchers.IO){
        repository.getLogbookList(search)
    }

    suspend fun getLogbookLocation(): List<LogBookLocationResponse> = withContext(Dispatchers.IO){
        repository.getLogbookLocation()
    }

    suspend fun addNewLogbook(request: AddLogBookRequest): AddLogBookRequest = withContext(Dispatchers.IO){
        repository.addNewLogbook(request)
    }

    suspend fun updateNewLogbook(request: AddLogBookRequest): AddLogBookRequest = withContext(Dispatchers.IO){
        repository.updateNewLogbook(request)
    }

    /**
     * Returns the same AddLogBookRequest type that updateNewLogbook accepts.
     */
    suspend fun editLogbookList(logbookid: Int): AddLogBookRequest = withContext(Dispatchers.IO) {
        repository.editLogbookList(logbookid)
    }

    suspend fun deleteLogbook(logbookid: Int): CommonResponse = withContext(Dispatchers.IO) {
        repository.deleteLogbook(logbookid)
    }
    /**
     * The list may hold null parts; it is passed through without filtering.
     */
    suspend fun putMediaLogbook(logbookid: Int, file:ArrayList<MultipartBody.Part?>): ArrayList<MediaFileResponse> = withContext(Dispatchers.IO){
        repository.putMediaLogbook(logbookid, file)
    }
}
