/*
 * Receives the last edited stamps for step status types and starts the fetch of those types. A
 * non-null list is handed to getStepStatusType; failures skip the status types and go to the
 * inclusion stamps step.
 */
package com.rensabex.activity.home

import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepStatusTypeLastEditedCallback() : RemoteCallback<ArrayList<StepStatusTypeLastEdited>>() {
    override fun onSuccess(response: ArrayList<StepStatusTypeLastEdited>?) {
        // With no response body, the chain stops here.
        if(response == null)
            return
        // An empty list still goes on to getStepStatusType, unlike the inclusion stamps step,
        // which skips straight to schema settings.
        NewHomeActivity.getStepStatusType(response)
    }

    /**
     * Each failure path skips the status types, leaving earlier rows and stamps as they are.
     */
    override fun onFailed(message: String, code: Int) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onUnauthorized(message: String) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onFailure(call: Call<ArrayList<StepStatusTypeLastEdited>>, t: Throwable) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

}
