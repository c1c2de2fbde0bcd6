/*
 * Hides the activity's loading indicator when the step-log request ends, whatever the outcome. The
 * response body, status codes and error messages are not read, and no retry is made.
 */
package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

internal class StepLogCallback(private val pathwayActivity: PathwayActivity) : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody) {
        pathwayActivity.hideLoading()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        pathwayActivity.hideLoading()
    }

    override fun onFailed(message: String, code: Int) {
        pathwayActivity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        pathwayActivity.hideLoading()
    }

    override fun onUnauthorized(message: String) {
        pathwayActivity.hideLoading()
    }
}
