package com.rensabex.activity.learningportal

import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructureSub
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.ArrayList

/**
 * fromDownload picks the path: download the node, or build its step list.
 */
class LastEditedCallback(
    private val fromDownload: Boolean,
    private val activity: PathwayOpener,
    private val item: NodeDetail,
    private val nodeId: Int,
    private val pos: Int,
    private val from: String) : RemoteCallback<StepLastEdited?>() {

    override fun onFailed(error: String?, code: Int) {
        Constant.newHideLoading()
    }

    override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
        Constant.newHideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.newHideLoading()
    }

    override fun onUnauthorized(error: String?) {
        Constant.newHideLoading()
    }

    override fun onSuccess(body: StepLastEdited?) {
        Constant.newHideLoading()
        if (fromDownload) {
            // On the download path a null body skips the download. On the other path it throws.
            body?.let { activity.downloadNode(nodeId, pos, from, it) }
        } else {
            // stepsStructure must be an ArrayList, or the cast throws.
            activity.getSystemStep(body!!.nodeId!!, body.stepsStructure as ArrayList<StepsStructureSub>, body, item)
        }
        // Cleanup of steps not in the database runs after either path whenever the body is
        // non-null.
        body?.let { activity.deleteStepThatIsNotInDb(it, nodeId) }
    }
}
