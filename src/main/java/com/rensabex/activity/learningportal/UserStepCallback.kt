package com.rensabex.activity.learningportal

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import com.rensabex.model.learningportal.DownloadedNode

/**
 * Every failure path only hides the loader. Nothing is stored and no dialog opens.
 */
class UserStepCallback(private val nodeId: Int, private val stepLastEditedRes: StepLastEdited?,
                       private val activity: PathwayOpener) : RemoteCallback<List<DownloadedNode>>() {
    override fun onFailed(error: String?, code: Int) {
        Constant.newHideLoading()
    }

    override fun onFailure(call: Call<List<DownloadedNode>?>, t: Throwable) {
        Constant.newHideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.newHideLoading()
    }

    override fun onUnauthorized(error: String?) {
        Constant.newHideLoading()
    }

    override fun onSuccess(body: List<DownloadedNode>?) {
        for (list in body!!.indices) {
            // Progress is stamped with nodeId for every entry, while content is handled only when
            // present.
            val employeeProgressList = body[list].employeeProgress!!
            employeeProgressList.nodeId = nodeId
            if (body[list].userContent != null) {
                val userContentRes = body[list].userContent!!
                val stepDetail = DownloadHelper.findDownloadedNode(userContentRes, body, list).employeeProgress!!
                userContentRes.stepId = stepDetail.stepId
                // A node detail must exist for nodeId, or the check below throws.
                val nodeDetail = DownloadHelper.getAllCoursesDao(SignifyApp).getNodeDetail(nodeId)
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.upsert(userContentRes)
                if (nodeDetail!!.nodedisplaytype.orEmpty().contains("Indicators")) {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .upsert(userContentRes)
                }
            }
            DownloadHelper.getAllCoursesDao(SignifyApp).insertEmployeeProgress(body[list].employeeProgress!!)
            // Each prerequisite needs a non-null id and completion flag, or the update throws.
            for (prerequisite in body[list].stepPrerequisites.orEmpty().indices) {
                val completedPrerequisite = DownloadHelper.getStepPrerequisite(body[list], prerequisite)
                completedPrerequisite.nodeId = nodeId
                if (body[list].stepPrerequisites != null) {
                    DownloadHelper.getAllCoursesDao(SignifyApp).updateStepPrerequisites(
                        nodeId, DownloadHelper.getStepPrerequisite(body[list], prerequisite).id!!,
                        DownloadHelper.getStepPrerequisite(body[list], prerequisite).isCompleted!!
                    )
                }
            }
        }
        // The last-edited record is stored after all entries, then the dialog opens.
        // stepLastEditedRes must be non-null.
        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEditedRes!!)
        Constant.newHideLoading()
        activity.myTrainingReqDialog(nodeId)
    }
}
