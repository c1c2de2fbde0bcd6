/*
 * Stores step types and their last-edited stamps, then calls HomeFragment's
 * getStepStatusTypeLastEdited to start the step status type download. The error callbacks are
 * empty, so a failed request ends the chain with no further downloads and no message.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.ArrayList

class GetStepTypeCallback(
    private val lastEditedList: ArrayList<StepTypeLastEdited>,
    private val fragment: HomeFragment
) : RemoteCallback<List<StepType>>() {

    override fun onSuccess(response: List<StepType>?) {
        response?.let {
            // The stamps are written only together with non-empty data, so a null or empty reply
            // leaves the old last-edited dates in place.
            if (it.isNotEmpty()) {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepType(it)
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepTypeLastEdited(lastEditedList)
            }
        }
        // This is reached for any successful reply, empty or not.
        fragment.getStepStatusTypeLastEdited()
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onFailed(message: String?, code: Int) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }

    override fun onFailure(call: Call<List<StepType>>, throwable: Throwable) {
    }

}
