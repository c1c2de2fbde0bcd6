package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * Stores the downloaded progress, user content and prerequisites of the node's steps,
 * then moves the pathway on and requests the user downloads of the node.
 */
internal class PathwayUserStepCallback(private val nodeId: Int, private val stepLastEdited: StepLastEdited?,
                                       private val pathwayActivity: PathwayActivity) : RemoteCallback<List<DownloadedNode>>() {
    /**
     * Every node must carry employeeProgress, otherwise the !! throws; an
     * empty list stores nothing and still moves the pathway on.
     */
    override fun onSuccess(downloadedNodes: List<DownloadedNode>) {
        for (i in downloadedNodes.indices) {
            downloadedNodes[i].employeeProgress!!.nodeId = nodeId

            if (downloadedNodes[i].userContent != null) {
                val userContent = downloadedNodes[i].userContent
                // The user content is keyed by the step of the progress in the same node, so that
                // progress must be present even when content is.
                userContent!!.stepId = downloadedNodes[i].employeeProgress!!.stepId
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(userContent)
            }
            val employeeProgress = downloadedNodes[i].employeeProgress
            if (employeeProgress != null) {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(employeeProgress)
            }

            // A node with no prerequisite list runs the loop zero times.
            for (j in downloadedNodes[i].stepPrerequisites.orEmpty().indices) {
                downloadedNodes[i].stepPrerequisites!![j].nodeId = nodeId
                if (downloadedNodes[i].stepPrerequisites != null) {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .updateStepPrerequisites(nodeId,
                                    downloadedNodes[i].stepPrerequisites!![j].id!!,
                                    downloadedNodes[i].stepPrerequisites!![j].isCompleted!!)
                }
            }
        }
        // Saved only after every node is stored, so the last-edited record never precedes the
        // progress it describes.
        stepLastEdited?.let {
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(it)
        }
        pathwayActivity.hideLoading()

        // A pending web or SCORM step takes precedence over opening the node; its flag is
        // reset here so it fires once.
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

        // Runs on every success path, after navigation, so the user downloads of the node are
        // requested whichever branch was taken.
        pathwayActivity.getUserDownload(nodeId)
    }

    /**
     * Every failure only hides the loading indicator; nothing is stored and the pathway does not
     * move.
     */
    override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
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
