/*
 * Stores a node's downloaded step data locally, then sends the activity to its next view. Each
 * downloaded entry has its employee progress tagged with nodeId. Any user content is saved under
 * that progress's step id, the progress is written through both insert and upsert, and each
 * prerequisite's completion flag is updated. Afterwards stepLastEdited is saved, loading is
 * hidden, and a pending web step, a pending SCORM step, or the node itself is opened, in that
 * order of priority. Every failure path only hides loading.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class UserStepCallback
internal constructor(
    private val nodeId: Int,
    private val stepLastEdited: StepLastEdited?,
    private val activity: NewPathwayActivity
) : RemoteCallback<List<DownloadedNode>>() {

    override fun onFailed(message: String?, code: Int) {

        activity.hideLoading()
    }

    override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
        activity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {

        activity.hideLoading()

    }

    override fun onUnauthorized(message: String?) {

        activity.hideLoading()
    }

    override fun onSuccess(response: List<DownloadedNode>?) {
        // A null response list throws here, before any row is written.
        val nodeOtherResponse = response!!

        for (i in nodeOtherResponse.indices) {
            // Progress is stamped with this callback's nodeId before it is stored, so the server's
            // value is replaced.
            nodeOtherResponse[i].employeeProgress!!.nodeId = nodeId

            if (nodeOtherResponse[i].userContent != null) {
                val userContentObj = nodeOtherResponse[i].userContent
                // The user content takes its step id from the progress of the same entry, tying
                // the two rows together.
                userContentObj!!.stepId = nodeOtherResponse[i].employeeProgress!!.stepId
                SignifyApp.instance.appDatabase().allCoursesDao()!!.insertUserContent(userContentObj)
            }

            SignifyApp.instance.appDatabase().allCoursesDao()!!
                .insertEmployeeProgress(nodeOtherResponse[i].employeeProgress!!)


            SignifyApp.instance.appDatabase().allCoursesDao()!!
                .upsertEmployeeProgress(nodeOtherResponse[i].employeeProgress!!)



            // A node with no prerequisite list runs the loop zero times.
            for (j in nodeOtherResponse[i].stepPrerequisites.orEmpty().indices) {
                nodeOtherResponse[i].stepPrerequisites!![j].nodeId = nodeId
                if (nodeOtherResponse[i].stepPrerequisites != null) {

                    SignifyApp.instance.appDatabase().allCoursesDao()!!.updateStepPrerequisites(
                        nodeId,
                        nodeOtherResponse[i].stepPrerequisites!![j].id!!,
                        nodeOtherResponse[i].stepPrerequisites!![j].isCompleted!!
                    )
                }
            }

        }
        // Saved only after every entry is stored; a null stepLastEdited throws at this point.
        SignifyApp.instance.appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited!!)

        activity.hideLoading()
        // Each flag is cleared before checkPathway, so a pending step is handled once; the SCORM
        // branch also resets the app-wide flag.
        if (activity.isWebStepSelected) {
            activity.isWebStepSelected = false
            activity.checkPathway(activity.pathwayWeb!!.id, activity.pathwayWebPos)
        } else if (activity.isScormSelected) {
            activity.isScormSelected = false
            SignifyApp.instance.setIsScormselected(false)
            activity.checkPathway(activity.pathwayWebScorm!!.id, activity.pathwayWebPosScorm)
        } else {
            activity.moveToNode(nodeId)
        }
        // Runs after the navigation choice, on all three branches.
        activity.getUserDownload(nodeId)
    }

}
