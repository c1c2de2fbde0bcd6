/*
 * Once the server accepts a step completion, this records it in the local course database. It
 * marks the step's employee progress completed and stamps its status date with the current time in
 * the app format. When the step has a prerequisite result, it also asks the adapter to refresh its
 * video pathway. Every error callback is empty, so a failed request leaves local data unchanged.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class SetCompletedOnServerCallback(
    private val completedOnServer: StepCompleted,
    private val adapter: PathwayCardPagerAdapter
) : RemoteCallback<ResponseBody>() {

    override fun onSuccess(data: ResponseBody?) {
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setEmployeeProgressCompleted(
            completedOnServer.stepId,
            true,
            true
        )
        SignifyApp.instance.appDatabase()
            .allCoursesDao()!!
            .updateStatusDate(
                completedOnServer.stepId,
                DateTimeUtil.getAppDateTimeFormat(System.currentTimeMillis())
            )
        // Only null is tested, so an empty prerequisite list still triggers the refresh.
        if (SignifyApp.instance.appDatabase()
                .allCoursesDao()!!
                .getStepPrerequisiteCompaleted(completedOnServer.stepId) != null
        ) {
            adapter.lastEditedSingle(adapter.videoPathway)
        }
    }

    override fun onFailed(message: String?, code: Int) {

    }

    override fun onUnauthorized(message: String?) {

    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

    }

}
