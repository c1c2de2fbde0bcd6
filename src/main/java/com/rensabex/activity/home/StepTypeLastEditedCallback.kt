/*
 * First step of the step type part of the sync chain: it receives last edited stamps for step
 * types and passes them to getStepType. Every failure hides the loading indicator and ends the
 * chain, so no later step type, status type, inclusion or schema request is made.
 */
package com.rensabex.activity.home

import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepTypeLastEditedCallback() : RemoteCallback<List<StepTypeLastEdited>>() {
    override fun onSuccess(response: List<StepTypeLastEdited>?) {
        // With no response body, the chain stops here without hiding the loading indicator.
        if (response != null)
        // An empty list is still passed on to getStepType.
        NewHomeActivity.getStepType(response)
    }

    /**
     * Ends the chain here; only the loading indicator is cleared.
     */
    override fun onFailed(message: String, code: Int) {
        Constant.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(message: String) {
        Constant.hideLoading()
    }

    override fun onFailure(call: Call<List<StepTypeLastEdited>>, t: Throwable) {
        Constant.hideLoading()
    }

}
