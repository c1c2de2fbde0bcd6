/*
 * Handles the server's reply to a step completion. On success it marks the step completed in the
 * local database with the current time. Then, for each step the DAO lists for it, it points the
 * activity's shared pathwayWeb and pathwayWebPos at that step. For certification points it also
 * flags a web step and calls lastEditedSingle. The failure callbacks do nothing, so the local
 * database keeps the step as it was.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

internal class SetCompletedOnServerCallback(private val compaltedOnServer: StepCompleted, private val pathwayActivity: PathwayActivity) : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody) {
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setEmployeeProgressCompleted(compaltedOnServer.stepId, true, true)
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStatusDate(compaltedOnServer.stepId, DateTimeUtil.getAppDateTimeFormat(System.currentTimeMillis()))

        val stepPreId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(compaltedOnServer.stepId)
        if (stepPreId != null && stepPreId.size > 0) {
            for (i in stepPreId.indices) {
                (stepPreId[i].toString())
                // Each pass overwrites these shared fields, so with several ids they end on the
                // last one. pathwayWeb must not be null at the type check, or the !! throws.
                pathwayActivity.pathwayWebPos = pathwayActivity.mCardAdapter!!.getPathwayPosition(stepPreId[i]!!)
                pathwayActivity.pathwayWeb = pathwayActivity.mCardAdapter!!.getPathwayFromStepId(stepPreId[i]!!)
                if (pathwayActivity.pathwayWeb!!.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
                    pathwayActivity.isWebStepSelected = true
                    pathwayActivity.lastEditedSingle(pathwayActivity.pathwayWeb)
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.message
    }

    override fun onFailed(message: String, code: Int) {

    }

    override fun onUnExpectedError(code: Int, message: String) {

    }

    override fun onUnauthorized(message: String) {

    }
}
