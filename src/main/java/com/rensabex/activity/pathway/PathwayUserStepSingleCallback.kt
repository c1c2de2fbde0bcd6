/*
 * Finishes the single-step flow that starts with a last-edited request. When step ids are given,
 * it hands off to a stepUser request and leaves hiding the loading to UserStepSingleNodesCallback.
 * When there are none, it routes the pathway itself and then hides loading. Every failure callback
 * hides both the shared Constant loading and the activity's own loading.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * Handles the last-edited response of a single step: when step ids are given their
 * progress is fetched with UserStepSingleNodesCallback, otherwise the pathway moves on.
 */
internal class PathwayUserStepSingleCallback(
    private val stepIds: Array<Int?>,
    private val pathwayActivity: PathwayActivity,
    private val nodeId: Int,
    private val stepLastEdited: StepLastEdited?
) : RemoteCallback<StepLastEdited?>() {
    override fun onSuccess(lastEdited: StepLastEdited?) {
        if (stepIds.size > 0) {
            // requireNoNulls throws IllegalArgumentException if any id is null. The constructor's
            // stepLastEdited is passed on so the next callback can store it.
            WebService.getInstance().stepUser(stepIds.requireNoNulls(), UserStepSingleNodesCallback(nodeId, stepIds, pathwayActivity, stepLastEdited))
            return
        } else {
            // A web step wins over SCORM, and SCORM wins over moving to the node. Each flag is
            // cleared before checkPathway so the pending step fires only once, and pathwayWeb must
            // be set or the !! throws.
            if (pathwayActivity.isWebStepSelected) {
                pathwayActivity.isWebStepSelected = false
                pathwayActivity.checkPathway(pathwayActivity.pathwayWeb!!.id, pathwayActivity.pathwayWebPos)
            } else if (pathwayActivity.isScormSelected) {
                pathwayActivity.isScormSelected = false
                SignifyApp.getInstance().setIsScormselected(false)
                pathwayActivity.checkPathway(pathwayActivity.pathwayWeb!!.id, pathwayActivity.pathwayWebPos)
            } else {
                pathwayActivity.moveToNode(nodeId)
            }
        }
        pathwayActivity.hideLoading()
    }

    override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
        Constant.newHideLoading()
        pathwayActivity.hideLoading()
    }

    override fun onFailed(message: String, code: Int) {
        Constant.newHideLoading()
        pathwayActivity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        Constant.newHideLoading()
        pathwayActivity.hideLoading()
    }

    override fun onUnauthorized(message: String) {
        Constant.newHideLoading()
        pathwayActivity.hideLoading()
    }

}
