package com.rensabex.activity.learningportal

import android.app.Activity
import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructureSub
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * A course list that opens a pathway once its steps are stored: LastEditedCallback, then system and user steps
 * (UserStepCallback), then the dialog that continues the pathway or starts it over.
 */
interface PathwayOpener {

    /** The screen that shows the loader and the dialog and starts the pathway. */
    val screen: Activity

    /** Downloads the pathway's steps for offline use (LastEditedCallback's download path). */
    fun downloadNode(nodeId: Int, pos: Int, from: String, stepLastEdited: StepLastEdited)

    /** Loads the steps of the tapped pathway [node] and the user's progress, then asks how to open it; offline it asks at once. */
    fun loadPathway(node: NodeDetail, position: Int) {
        // Offline, the dialog opens straight away and uses whatever steps are already stored.
        if (Constant.isConnected()) {
            Constant.showNewLoading(screen)
            // Throws if the node has no id.
            WebService.getInstance().stepLastEdited(node.id!!, LastEditedCallback(false, this, node, node.id!!, position, "ELEARNING"))
        } else {
            myTrainingReqDialog(node.id!!)
        }
    }

    /** Stores the system steps of the changed step structure, then asks for the user's progress on them. */
    fun getSystemStep(nodeId: Int, steps: ArrayList<StepsStructureSub>, stepLastEdited: StepLastEdited, node: NodeDetail) {
        val ids = steps.map { it.stepId }.toTypedArray()
        // With no steps to fetch, no request is sent and the dialog opens on the stored data.
        if (ids.isEmpty()) {
            myTrainingReqDialog(nodeId)
            return
        }
        Constant.showNewLoading(screen)
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        // Uses the classid of the node's first class, or null when it has none.
        WebService.getInstance().stepSystem(ids, node.node_clasess?.firstOrNull()?.classid, object : RemoteCallback<List<DownloadedNode>>() {
            override fun onSuccess(body: List<DownloadedNode>?) {
                // The system steps are stored before stepUser is requested, so the user-progress
                // callback finds them.
                for (step in body.orEmpty()) {
                    step.stepDetail?.let { dao.insertStepDetail(it) }
                    step.stepPrerequisites?.let { dao.insertStepPrerequisites(it) }
                }
                WebService.getInstance().stepUser(ids, UserStepCallback(nodeId, stepLastEdited, this@PathwayOpener))
            }

            // Every failure only hides the loader; no dialog opens and nothing is stored.
            override fun onFailed(error: String?, code: Int) = Constant.newHideLoading()
            override fun onUnauthorized(error: String?) = Constant.newHideLoading()
            override fun onUnExpectedError(code: Int, message: String?) = Constant.newHideLoading()
            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) = Constant.newHideLoading()
        })
    }

    /** Removes the stored steps that the pathway no longer has. */
    fun deleteStepThatIsNotInDb(stepLastEdited: StepLastEdited, nodeId: Int) {
        val stepIds = stepLastEdited.stepsStructure.orEmpty().map { it.stepId }
        SignifyApp.instance.appDatabase().allCoursesDao()!!.deleteStepDetailPerStepId(nodeId, stepIds)
    }

    /** Asks whether to continue the pathway where it was left or to start it from the beginning. */
    fun myTrainingReqDialog(nodeId: Int) {
        val dialog = MaterialDialog(screen).title(R.string.welcome_back)
            .customView(R.layout.my_traning_req_dialog, scrollable = true).negativeButton(R.string.cancel)
        val view = dialog.getCustomView()
        // The button and its icon do the same thing.
        for (id in listOf(R.id.btnContinue, R.id.iv_continue)) view.findViewById<View>(id).setOnClickListener {
            dialog.dismiss()
            openPathway(nodeId, true)
        }
        for (id in listOf(R.id.btnReturn, R.id.iv_return)) view.findViewById<View>(id).setOnClickListener {
            dialog.dismiss()
            openPathway(nodeId, false)
        }
        dialog.show()
    }

    private fun openPathway(nodeId: Int, resume: Boolean) {
        // Nothing opens when the node is not in the database.
        val node = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId) ?: return
        val target = if (node.nodedisplaytype == "Indicators") PathwayActivity::class.java else NewPathwayActivity::class.java
        // NODE_CONTINUE and NODE_PATHWAY_RETURN are always set to opposite values.
        screen.startActivity(
            Intent(screen, target).putExtra("NODE_PATHWAY_ID", node.id).putExtra("NODE_PATHWAY", node.title)
                .putExtra("NODE_CONTINUE", resume).putExtra("NODE_PATHWAY_RETURN", !resume)
        )
    }
}
