/*
 * Applies freshly downloaded step progress for one pathway, then opens the training-request
 * dialog. onSuccess stamps nodeId on every element's employeeProgress, stores user content and
 * progress, and updates each prerequisite's completion flag. It then sorts the list with
 * adapter.SORTMaxDate, and the last element decides the last step attempted. The supplied
 * stepLastEdited is saved before adapter.myTraingReqDialog(nodeId) runs. Every outcome hides the
 * loading indicator, and an unauthorized reply asks adapter.getUserStep again with the same
 * arguments.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.Collections

class UserStepCallback(private val nodeId:Int,private val adapter: PathwayCardPagerAdapter,
                       private val stepLastEdited: StepLastEdited, private val lastEditedList:ArrayList<StepsStructure>) : RemoteCallback<List<DownloadedNode>>() {

    override fun onSuccess(node: List<DownloadedNode>?) {
        Constant.newHideLoading()

        for (i in 0..<node!!.size) {
            // Each element must carry a non-null employeeProgress, because the !! throws
            // otherwise.
            node[i].employeeProgress!!.nodeId = nodeId

            if (node[i].userContent != null) {
                // User content takes its stepId from the progress record, not from a step detail.
                node[i].userContent!!.stepId = node[i].employeeProgress!!.stepId
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(node[i].userContent!!)
            }
            node[i].employeeProgress!!.stepId

            if (node[i].employeeProgress != null) {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(node[i].employeeProgress)
            }

            for (j in 0..<node[i].stepPrerequisites.orEmpty().size) {
                node[i].stepPrerequisites!!.get(j).nodeId = nodeId
                if (node[i].stepPrerequisites != null) {
                    // Prerequisites are updated in place by nodeId and id rather than inserted; id
                    // and isCompleted must both be non-null.
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStepPrerequisites(
                        nodeId,
                        node[i].stepPrerequisites!!.get(j).id!!,
                        node[i].stepPrerequisites!!.get(j).isCompleted!!
                    )
                }
            }
        }

        // The sort reorders the list in place, and the element that ends up last is used below;
        // the list must be non-empty.
        Collections.sort(node, adapter.SORTMaxDate())

        // A last statusDate equal to 1900-01-01T00:00:00, ignoring case, skips the update. Any
        // other value looks up that step's detail and records its id and title as the last step
        // attempted.
        if (!node[node.size - 1]
                .employeeProgress!!.statusDate
                .equals("1900-01-01T00:00:00", true)
        ) {
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getStepDetail(node[node.size - 1].employeeProgress!!.stepId!!)!!
            stepDetail.stepId
            stepDetail.title
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateLastStepAttempted(
                nodeId,
                stepDetail.stepId,
                stepDetail.title
            )
        }

        // stepLastEdited is saved only after all progress writes, and the dialog opens last.
        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
        adapter.myTraingReqDialog(nodeId)
    }

    override fun onFailed(errorString: String?, responseCode: Int) {
        Constant.newHideLoading()
    }

    override fun onUnauthorized(output: String?) {
        // Requests the user steps again through the adapter with the same nodeId, list and
        // stepLastEdited.
        adapter.getUserStep(nodeId, lastEditedList,stepLastEdited)
        Constant.newHideLoading()
    }

    override fun onUnExpectedError(responseCode: Int, errorString: String?) {
        Constant.newHideLoading()
    }

    override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
        Constant.newHideLoading()
    }

}
