/*
 * Handles the server's reply after completed steps are sent to it. On success each step in the
 * list is marked completed in the local course progress table; on any failure nothing is written.
 */
package com.rensabex.activity.home

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * stepCompletedIds are the steps sent in this request, kept so the reply can mark the same steps.
 */
class SetCompletedOnServerCallback(val stepCompletedIds:List<StepCompleted>) : RemoteCallback<ResponseBody>(){
    override fun onSuccess(response: ResponseBody?) {
        for (i in stepCompletedIds.indices) {
            // Marks this step's employee progress with both flags set to true.
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setEmployeeProgressCompleted(stepCompletedIds[i].stepId,true,true)

        }
    }

    /**
     * The failure paths leave the local progress rows unchanged.
     */
    override fun onFailed(message: String, code: Int) {

    }

    override fun onUnExpectedError(code: Int, message: String) {

    }

    override fun onUnauthorized(message: String) {

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

    }
}
