/*
 * Continues after a step's last-edited record is saved. On success it either requests stepUser for
 * stepIds or, when there are none, goes straight to navigation. Fetched entries are stored with
 * nodeId, user content, progress and prerequisite flags. Each step whose status type is Success
 * also has its prerequisites marked completed and the linked pathway steps rechecked by list
 * position. After storing, stepLastEdited is saved if given, a pending web step, pending SCORM
 * step or nodeId is opened, and steps linked to pathwayWeb are scanned for certification points,
 * which can raise isWebStepSelected again.
 */
package com.rensabex.activity.pathway

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

class UserStepSingleCallback
internal constructor(
    private val stepIds: Array<Int>,
    private val activity: NewPathwayActivity,
    private val nodeId: Int,
    private val stepLastEdited: StepLastEdited?
) :
    RemoteCallback<StepLastEdited?>() {

    // Outer failures dismiss both the shared Constant loader and the activity's. Inner request
    // failures below dismiss only the activity's.
    override fun onFailed(message: String?, code: Int) {
        Constant.newHideLoading()
        activity.hideLoading()
    }

    override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
        Constant.newHideLoading()
        activity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.newHideLoading()
        activity.hideLoading()
    }

    override fun onUnauthorized(message: String?) {
        Constant.newHideLoading()
        activity.hideLoading()
    }

    // The response body is not read; reaching success is what triggers the follow-up.
    override fun onSuccess(response: StepLastEdited?) {
        // With no step ids nothing is fetched or stored, and stepLastEdited is not saved; only
        // navigation runs.
        if (stepIds.isNotEmpty()) {
            // The inner handler pairs response entry i with stepIds[i]. The reply's order must
            // therefore match stepIds, and a longer reply throws on the index.
            WebService.getInstance()
                .stepUser(stepIds,
                    object : RemoteCallback<List<DownloadedNode>>() {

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

                            // Loading is hidden before storing begins and again before navigation.
                            activity.hideLoading()
                            val nodeOtherResponse = response!!

                            for (i in nodeOtherResponse.indices) {
                                nodeOtherResponse[i].employeeProgress!!.nodeId = nodeId

                                if (nodeOtherResponse[i].userContent != null) {
                                    val userContentObj = nodeOtherResponse[i].userContent
                                    userContentObj!!.stepId = nodeOtherResponse[i].employeeProgress!!.stepId
                                    SignifyApp.instance.appDatabase().allCoursesDao()!!
                                        .insertUserContent(userContentObj)
                                }

                                SignifyApp.instance.appDatabase().allCoursesDao()!!
                                    .insertEmployeeProgress(nodeOtherResponse[i].employeeProgress!!)

                                SignifyApp.instance.appDatabase().allCoursesDao()!!
                                    .upsertEmployeeProgress(nodeOtherResponse[i].employeeProgress!!)

                                // Looks up the status row for this progress's stepTypeStatus
                                // within the current schema. schemaId is parsed as an Int, so a
                                // missing or non-numeric value throws, and so does a missing row.
                                val imageImg = SignifyApp.instance.appDatabase().stepTyepDao()!!
                                    .getStepTypeStatus(
                                        nodeOtherResponse[i].employeeProgress!!.stepTypeStatus!!,
                                        Integer.parseInt(PreferenceHelper.getInstance()!!.schemaId!!)
                                    )!!

                                // The match ignores case, so SUCCESS also qualifies. For example,
                                // entry 0 with that status marks stepIds[0]'s prerequisites
                                // completed and rechecks the steps linked to it.
                                if (imageImg.imageType.equals("Success", ignoreCase = true)) {
                                    SignifyApp.instance.appDatabase().allCoursesDao()!!
                                        .updateStepPrerequisitesToCompleted(stepIds[i], true)
                                    val dependentStepIds =
                                        SignifyApp.instance.appDatabase().allCoursesDao()!!
                                            .getStepPrerequisiteCompaleted(stepIds[i])!!
                                    // Each linked id is matched against the activity's pathway
                                    // list and checked at the matching position. An id absent from
                                    // the list is skipped, and an id listed twice is checked at
                                    // both positions.
                                    for (data in dependentStepIds.indices) {
                                        for (pos in activity.pathwayArrayList.indices) {
                                            if (dependentStepIds[data] == activity.pathwayArrayList[pos].id) {
                                                activity.checkPathway(dependentStepIds[data]!!, pos)
                                            }
                                        }
                                    }
                                }



                                // Each prerequisite gets nodeId before its completion flag is
                                // written for that node.
                                for (j in nodeOtherResponse[i].stepPrerequisites.orEmpty().indices) {
                                    nodeOtherResponse[i].stepPrerequisites!![j].nodeId = nodeId
                                    if (nodeOtherResponse[i].stepPrerequisites != null) {
                                        SignifyApp.instance.appDatabase().allCoursesDao()!!
                                            .updateStepPrerequisites(
                                                nodeId,
                                                nodeOtherResponse[i].stepPrerequisites!![j].id!!,
                                                nodeOtherResponse[i].stepPrerequisites!![j].isCompleted!!
                                            )
                                    }
                                }


                            }

                            // Unlike the download path in the node callback, a null record is
                            // simply not saved.
                            if (stepLastEdited != null) {
                                SignifyApp.instance.appDatabase().pathwayStepsDao()!!
                                    .insertStepLastEdited(stepLastEdited)
                            }

                            activity.hideLoading()
                            // The web step takes priority over SCORM, and SCORM over moving to the
                            // node. Each flag is cleared before its check, so the step runs once.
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


                            // Starts null, so a missing pathwayWeb skips the certification scan
                            // entirely.
                            var dependentStepIds: List<Int?>? = null
                            // pathwayWeb is read after navigation, so it is whatever value
                            // checkPathway and the earlier steps left.
                            if (activity.pathwayWeb != null) {
                                dependentStepIds = SignifyApp.instance.appDatabase().allCoursesDao()!!
                                    .getStepPrerequisiteCompaleted(activity.pathwayWeb!!.id)

                            }
                            if (dependentStepIds != null) {
                                if (dependentStepIds.isNotEmpty()) {
                                    // Each pass overwrites pathwayWeb and pathwayWebPos, so after
                                    // the loop they hold the last linked step. A certification
                                    // point re-raises isWebStepSelected and calls
                                    // lastEditedSingle.
                                    for (data in dependentStepIds.indices) {
                                        activity.pathwayWebPos =
                                            activity.mCardAdapter!!.getPathwayPosition(dependentStepIds[data]!!)

                                        activity.pathwayWeb =
                                            activity.mCardAdapter!!.getPathwayFromStepId(dependentStepIds[data]!!)

                                        if (activity.pathwayWeb!!.type == "LINKITEM_CERTIFICATIONPOINT") {
                                            activity.isWebStepSelected = true
                                            activity.lastEditedSingle(activity.pathwayWeb)
                                        }
                                    }
                                }
                            }

                            // Requested last, after all local writes and navigation.
                            activity.getUserDownload(nodeId)

                        }
                    })
        } else {

            // Same priority as the fetched-data branch: web step, then SCORM, then the node.
            if (activity.isWebStepSelected) {
                activity.isWebStepSelected = false
                activity.checkPathway(activity.pathwayWeb!!.id, activity.pathwayWebPos)
            } else if (activity.isScormSelected) {
                activity.isScormSelected = false
                SignifyApp.instance.setIsScormselected(false)
                // This branch uses the SCORM fields, as the fetched-data branch does.
                activity.checkPathway(activity.pathwayWebScorm!!.id, activity.pathwayWebPosScorm)
            } else {
                activity.moveToNode(nodeId)
            }

            // Only the activity's loader is hidden on this path, not the Constant one.
            activity.hideLoading()
        }

    }
}
