/*
 * Once the server accepts the request, marks each sent step as completed in the local course
 * progress. Every failure outcome is ignored, and local progress stays unchanged.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class SetCompletedOnServerCallback(val stepCompleteds: List<StepCompleted?>): RemoteCallback<ResponseBody>() {
    override fun onSuccess(result: ResponseBody?) {
        for (p in 0 until  stepCompleteds.size) {
            // A null entry in stepCompleteds throws here, and the steps after it stay unmarked.
            var id = stepCompleteds[p]!!.stepId
            SignifyApp.instance.appDatabase().allCoursesDao()!!.setEmployeeProgressCompleted(id, true, true)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onFailed(result: String?, statusCode: Int) {
    }

    override fun onUnauthorized(result: String?) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }
}
