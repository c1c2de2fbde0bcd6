package com.rensabex.activity.learningportal

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * nodeId is stamped onto every progress and prerequisite record saved from this response.
 */
class DownloadApiCallback(private val nodeId : Int) : RemoteCallback<List<DownloadedNode>>(){
    override fun onFailed(error: String?, code: Int) {

    }

    override fun onFailure(call: Call<List<DownloadedNode>?>, t: Throwable) {
        val message = t.message
    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onUnauthorized(error: String?) {

    }

    override fun onSuccess(body: List<DownloadedNode>?) {
        for(download in body!!.indices){
            // Entries without userContent are skipped whole, so their progress and prerequisites
            // are not stored.
            if(body[download].userContent != null){
                val userContentRes = body[download].userContent!!
                val stepDetail = DownloadHelper.findDownloadedNode(userContentRes, body, download).stepDetail!!
                // stepId is copied from the step detail before the upsert, so stored content
                // carries its step.
                userContentRes.stepId = stepDetail.stepId
                DownloadHelper.getAllCoursesDao(SignifyApp).upsert(body[download].userContent!!)
                // A failed step-detail insert is swallowed, so progress and prerequisites are
                // still saved.
                try {
                    (SignifyApp.getInstance().appDatabase().allCoursesDao())!!.insertStepDetail(body[download].stepDetail!!)
                }catch (e : Exception){
                    e.message
                }
                // When userContent is present, employeeProgress must be non-null or this throws;
                // a node without a prerequisite list stores no prerequisites.
                val stepProgress = body[download].employeeProgress!!
                stepProgress.nodeId = nodeId
                DownloadHelper.getAllCoursesDao(SignifyApp).insertEmployeeProgress(body[download].employeeProgress!!)
                for(prerequisite in body[download].stepPrerequisites.orEmpty().indices){
                    val updatedPrerequisite = DownloadHelper.getStepPrerequisite(body[download], prerequisite)
                    updatedPrerequisite.nodeId = nodeId
                    DownloadHelper.getAllCoursesDao(SignifyApp).insertStepPrerequisite(DownloadHelper.getStepPrerequisite(body[download], prerequisite))
                }
            }
        }
    }
}
