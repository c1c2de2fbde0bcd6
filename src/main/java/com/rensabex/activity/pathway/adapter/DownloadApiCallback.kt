/*
 * Saves downloaded step data for one node into the local database. For each DownloadedNode that
 * has userContent, it stores the content, its step detail, the employee progress and the step
 * prerequisites through allCoursesDao. The constructor's nodeId is stamped onto progress and
 * prerequisite records before their inserts, tying them to that node. Elements without userContent
 * are skipped entirely.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class DownloadApiCallback(private val nodeId:Int) : RemoteCallback<List<DownloadedNode>>() {

    override fun onSuccess(node: List<DownloadedNode>?) {

        // The list must be non-null; an empty list stores nothing.
        for (i in 0..<node!!.size) {
            if (node[i].userContent != null) {
                // The stepId is copied only when stepDetail is present.
                if (node[i].stepDetail != null)
                    node[i].userContent!!.stepId = node[i].stepDetail!!.stepId

                // userContent is written before the step detail, so it is kept even if the step
                // detail insert fails.
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(node[i].userContent!!)

                // An exception from insertStepDetail is caught, so this element's progress and
                // prerequisites are still stored.
                try {
                    if (node[i].stepDetail != null)
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(node[i].stepDetail)
                } catch (e: Exception) {
                    e.message
                }

                // A missing employeeProgress is skipped.
                node[i].employeeProgress?.nodeId = nodeId

                node[i].employeeProgress?.stepId

                if (node[i].employeeProgress != null)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(node[i].employeeProgress)


                // A null or empty prerequisite list stores nothing.
                for (j in 0..<node[i].stepPrerequisites.orEmpty().size) {
                    // Each prerequisite is tagged with this node's id just before it is inserted.
                    node[i].stepPrerequisites!!.get(j).nodeId = nodeId
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .insertStepPrerequisite(node[i].stepPrerequisites!!.get(j))
                }
            }
        }
    }

    override fun onFailed(errorString: String?, responseCode: Int) {
    }

    override fun onUnauthorized(response: String?) {
    }

    override fun onUnExpectedError(type: Int, errorBody: String?) {
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.message
    }

}
