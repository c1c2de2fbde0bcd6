package com.rensabex.utils

import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * Failures are ignored here, so a failed check simply stops this chain.
 */
class StepStatusTypeLastEditedCallback: RemoteCallback<ArrayList<StepStatusTypeLastEdited>>()  {

    override fun onSuccess(result: ArrayList<StepStatusTypeLastEdited>?) {
        // An empty or null list starts no fetch, so nothing further happens on this path.
        if (result?.isNotEmpty() == true) {
            Constant.getStepStatusType(result)
        }
    }

    override fun onFailure(call: Call<ArrayList<StepStatusTypeLastEdited>>, t: Throwable) {
    }

    override fun onFailed(result: String?, code: Int) {
    }

    override fun onUnauthorized(result: String?) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }
}
