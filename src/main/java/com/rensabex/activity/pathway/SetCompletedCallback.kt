/*
 * Handles the server's reply to marking a step completed. Local data changes only on success: the
 * step's employee progress is marked completed, its status date is stamped, and then the step ids
 * the DAO links to it are walked. For each linked id, the card adapter sets the activity's shared
 * pathwayWeb and pathwayWebPos. Certification-point items also raise isWebStepSelected and call
 * lastEditedSingle.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import java.util.Objects
import retrofit2.Call

class SetCompletedCallback
internal constructor(
    private val completedOnServer: StepCompleted,
    private val activity: NewPathwayActivity
) :
    RemoteCallback<ResponseBody>() {

    // None of the four failure paths touches local data or the activity, so the step stays
    // uncompleted locally.
    override fun onFailed(message: String?, code: Int) {

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onUnauthorized(message: String?) {

    }


    override fun onSuccess(response: ResponseBody?) {
        // saved on server so complete locally
        Objects.toString(response)
        // The step is marked completed before its prerequisites are looked up, so the DAO query
        // below sees the new state.
        SignifyApp.instance.appDatabase().allCoursesDao()!!.setEmployeeProgressCompleted(completedOnServer.stepId, true, true)
        SignifyApp.instance.appDatabase().allCoursesDao()!!.updateStatusDate(completedOnServer.stepId, DateTimeUtil.getAppDateTimeFormat(System.currentTimeMillis()))
        val dependentStepIds = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(completedOnServer.stepId)
        // A null list and an empty list both skip the walk, leaving the activity's pathway fields
        // as they were.
        if (dependentStepIds != null) {
            if (dependentStepIds.isNotEmpty()) {
                for (data in dependentStepIds.indices) {
                    Objects.toString(dependentStepIds[data])

                    // Each pass overwrites pathwayWebPos and pathwayWeb, so after the loop they
                    // hold the last linked id's values. For example, with ids 7 and 9 they end on
                    // step 9.
                    activity.pathwayWebPos = activity.mCardAdapter!!.getPathwayPosition(
                        dependentStepIds[data]!!
                    )

                    activity.pathwayWeb =
                        activity.mCardAdapter!!.getPathwayFromStepId(dependentStepIds[data]!!)

                    // The type match is exact and case-sensitive. Other step types only update the
                    // shared fields.
                    if (activity.pathwayWeb!!.type == "LINKITEM_CERTIFICATIONPOINT") {
                        activity.isWebStepSelected = true
                        activity.lastEditedSingle(activity.pathwayWeb)
                    }
                }
            }
        }
    }
}
