package com.rensabex.utils

import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * Failures and an empty list move the chain on to the inclusion stamps.
 */
class StepStatusTypeLastEditedCallback: RemoteCallback<ArrayList<StepStatusTypeLastEdited>>()  {

    override fun onSuccess(result: ArrayList<StepStatusTypeLastEdited>?) {
        // An empty list starts no fetch; getStepStatusType then moves the chain on.
        if (result != null) {
            Constant.getStepStatusType(result)
        }
    }

    override fun onFailure(call: Call<ArrayList<StepStatusTypeLastEdited>>, t: Throwable) {
        Constant.getStepTypeInclusionLastEdited()
    }

    override fun onFailed(result: String?, code: Int) {
        Constant.getStepTypeInclusionLastEdited()
    }

    override fun onUnauthorized(result: String?) {
        Constant.getStepTypeInclusionLastEdited()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.getStepTypeInclusionLastEdited()
    }
}
