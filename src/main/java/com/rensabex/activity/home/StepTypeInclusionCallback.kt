/*
 * Stores step type inclusions with their last edited stamps, then hands on to the schema settings
 * request. The stamps come from StepTypeInclusionLastEditedCallback and are written only with a
 * non-empty list of inclusions. Every outcome, success or failure, continues with
 * getSchemaSettings, so this step never ends the chain.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * lastEditedList holds the inclusion stamps fetched just before, saved only with the inclusions.
 */
class StepTypeInclusionCallback(val lastEditedList: List<StepTypeInclusionLastEdited>) :
    RemoteCallback<List<StepTypeInclusion>>() {
    override fun onSuccess(response: List<StepTypeInclusion>?) {
        // A null or empty response skips both inserts.
        if (!response.isNullOrEmpty()) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeInclusion(response)
            // Stamps are written after the inclusions they describe.
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeInclusionLastEdited(lastEditedList)
        }

        NewHomeActivity.getSchemaSettings()
    }

    /**
     * Failure paths go on to schema settings, leaving stored inclusions as they were.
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

    override fun onFailure(call: Call<List<StepTypeInclusion>>, t: Throwable) {
        NewHomeActivity.getSchemaSettings()
    }
}
