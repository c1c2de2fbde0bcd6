/*
 * After the server accepts a list of completed steps, marks each step's employee progress as
 * completed in the local courses store. The failure callbacks are empty, so local progress stays
 * unchanged unless the call succeeds.
 */
package com.rensabex.fragments.home

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

class SetCompletedOnServerCallback(private val stepCompletedData: List<StepCompleted?>) :
    RemoteCallback<y0_2>() {
    override fun onUnauthorized(message: String?) {

    }

    override fun onFailed(message: String?, code: Int) {

    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onSuccess(response: y0_2?) {
        // Each entry must be non-null: a null item throws at the !! and leaves every later step
        // unmarked.
        for (i in stepCompletedData.indices) {
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                .setEmployeeProgressCompleted(stepCompletedData[i]!!.stepId, true, true)
        }
    }

    override fun onFailure(call: Call<y0_2>, throwable: Throwable) {

    }
}
