/*
 * Receives the last edited stamps for step type inclusions and decides whether to fetch the
 * inclusions themselves. A non-empty list leads to getStepTypeInclusion; a null or empty list and
 * every failure skip that fetch and go straight to getSchemaSettings.
 */
package com.rensabex.activity.home

import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepTypeInclusionLastEditedCallback() : RemoteCallback<List<StepTypeInclusionLastEdited>>() {
    override fun onSuccess(response: List<StepTypeInclusionLastEdited>?) {
        // For example, an empty list means no inclusion request is made and the chain jumps to
        // schema settings.
        if (!response.isNullOrEmpty())
            NewHomeActivity.getStepTypeInclusion(response)
        else
            NewHomeActivity.getSchemaSettings()
    }

    /**
     * A failure skips the inclusion fetch, so stored inclusions stay as they were.
     */
    override fun onFailed(message: String, code: Int) {
        NewHomeActivity.getSchemaSettings()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        NewHomeActivity.getSchemaSettings()
    }

    override fun onUnauthorized(message: String) {
        NewHomeActivity.getSchemaSettings()
    }

    override fun onFailure(call: Call<List<StepTypeInclusionLastEdited>>, t: Throwable) {
        NewHomeActivity.getSchemaSettings()

    }

}
