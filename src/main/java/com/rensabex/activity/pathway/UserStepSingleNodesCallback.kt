/*
 * Processes the nodes fetched for the steps in stepIds. Each node's progress and user content are
 * stored under nodeId. When a node's step type status shows Success, the steps that depend on it
 * are opened through checkPathway. After the loop it stores stepLastEdited and routes to a pending
 * web or SCORM step or to the node. It then re-arms the web-step flag for any certification point
 * linked to pathwayWeb, and hides loading at the end, as each failure callback also does.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * Stores the progress of the fetched steps and opens the steps whose
 * prerequisites are completed by them.
 */
internal class UserStepSingleNodesCallback(private val nodeId: Int, private val stepIds: Array<Int?>,
                                           private val pathwayActivity: PathwayActivity, private val stepLastEdited: StepLastEdited?) : RemoteCallback<List<DownloadedNode>>() {
    /**
     * The i-th node is paired with stepIds[i] by position, so a response longer than stepIds
     * throws an index exception.
     */
    override fun onSuccess(downloadedNodes: List<DownloadedNode>) {
        for (i in downloadedNodes.indices) {
            downloadedNodes[i].employeeProgress!!.nodeId = nodeId

            if (downloadedNodes[i].userContent != null) {
                val userContent = downloadedNodes[i].userContent
                userContent!!.stepId = downloadedNodes[i].employeeProgress!!.stepId
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(userContent)
            }
            val employeeProgress = downloadedNodes[i].employeeProgress
            if (employeeProgress != null) {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(employeeProgress)
            }

            // The progress must carry stepTypeStatus, schemaId must parse as an Int, and the DAO
            // must find a matching status, or this line throws.
            val imageName = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(downloadedNodes[i].employeeProgress!!.stepTypeStatus!!,
                    PreferenceHelper.getInstance()!!.schemaId!!.toInt())!!.imageType
            // A successful step completes it as a prerequisite and opens the steps depending on it
            if (imageName.equals("Success", ignoreCase = true)) {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStepPrerequisitesToCompleted(stepIds[i]!!, true)

                val stepPreId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(stepIds[i]!!)

                for (k in stepPreId!!.indices) {
                    // Each returned id is compared with every pathway entry. A match such as id 42
                    // at index 3 calls checkPathway(42, 3), and ids not in the list are skipped.
                    for (j in 0 until pathwayActivity.pathwayArrayList.size) {
                        if (stepPreId[k] == pathwayActivity.pathwayArrayList[j].id) {
                            pathwayActivity.checkPathway(stepPreId[k]!!, j)
                        }
                    }
                }
            }

            // A node with no prerequisite list runs the loop zero times.
            for (j in 0 until downloadedNodes[i].stepPrerequisites.orEmpty().size) {
                downloadedNodes[i].stepPrerequisites!![j].nodeId = nodeId
                if (downloadedNodes[i].stepPrerequisites != null) {
                    // Prerequisite rows are updated by nodeId and prerequisite id, and both id and
                    // isCompleted must be non-null.
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .updateStepPrerequisites(nodeId,
                                    downloadedNodes[i].stepPrerequisites!![j].id!!,
                                    downloadedNodes[i].stepPrerequisites!![j].isCompleted!!)
                }
            }
        }

        if (stepLastEdited != null) {
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
        }

        // Uses the same precedence as the single-step callback: web, then SCORM, then moveToNode.
        // Each flag is cleared before use so it fires only once.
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

        // Runs after routing and needs pathwayWeb to be set even when no flag was, otherwise the
        // !! throws.
        val stepId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(pathwayActivity.pathwayWeb!!.id)
        if (stepId != null && stepId.size > 0) {
            for (i in stepId.indices) {
                pathwayActivity.pathwayWebPos = pathwayActivity.mCardAdapter!!.getPathwayPosition(stepId[i]!!)
                pathwayActivity.pathwayWeb = pathwayActivity.mCardAdapter!!.getPathwayFromStepId(stepId[i]!!)
                // The safe call makes a null result compare as false, so missing steps are
                // skipped. With several matches, the shared fields end on the last one.
                if (pathwayActivity.pathwayWeb?.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
                    pathwayActivity.isWebStepSelected = true
                    pathwayActivity.lastEditedSingle(pathwayActivity.pathwayWeb)
                }
            }
        }
        pathwayActivity.hideLoading()
    }

    /**
     * On failure nothing is stored and no routing happens; only the loading is hidden.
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
