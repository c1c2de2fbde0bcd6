/*
 * Stores step status types and their last-edited stamps, then calls HomeFragment's
 * getStepTypeInclusionLastEdited to move on to step type inclusions. Together with
 * GetStepTypeCallback and GetStepTypeInclusionCallback it forms a chain: step types, then status
 * types, then inclusions, then schema settings. Its error callbacks never call back into the
 * fragment, so a failed request stops the chain here.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.ArrayList

class GetStepStatusTypeCallback(
    private val lastEditedList: ArrayList<StepStatusTypeLastEdited>,
    private val fragment: HomeFragment
) : RemoteCallback<List<StepStatusType>>() {

    override fun onSuccess(response: List<StepStatusType>?) {
        response?.let {
            // A null or empty list saves nothing, not even the stamps, so the old data and dates
            // stay in place.
            if (it.isNotEmpty()) {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepStatusType(it)
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepStatusTypeastEdited(lastEditedList)
            }
        }
        // This runs even when nothing was saved, so the chain still moves on.
        fragment.getStepTypeInclusionLastEdited()
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onFailed(message: String?, code: Int) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }

    override fun onFailure(call: Call<List<StepStatusType>>, throwable: Throwable) {
        fragment.TAG
    }

}
