/*
 * Stores step types with their last edited stamps, then hands on to the step status type stamps
 * request. The stamps come from StepTypeLastEditedCallback through getStepType and are written
 * only with a non-empty list of types. Every outcome, success or failure, continues with
 * getStepStatusTypeLastEdited.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * lastEditedList holds the stamps fetched just before, saved only together with the types.
 */
class StepTypeCallback(val lastEditedList: List<StepTypeLastEdited>) :
    RemoteCallback<List<StepType>>() {
    override fun onSuccess(response: List<StepType>?) {
        // A null or empty response skips both inserts, so no new stamps are saved.
        if (!response.isNullOrEmpty()) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepType(response)
            // Stamps go in after the types they describe.
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeLastEdited(lastEditedList)
        }

        // Called after the insert or the skip, so the chain does not stop here.
        NewHomeActivity.getStepStatusTypeLastEdited()
    }

    /**
     * Each failure path still moves on, keeping the stored step types unchanged.
     */
    override fun onFailed(message: String, code: Int) {
        NewHomeActivity.getStepStatusTypeLastEdited()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        NewHomeActivity.getStepStatusTypeLastEdited()
    }

    override fun onUnauthorized(message: String) {
        NewHomeActivity.getStepStatusTypeLastEdited()
    }
    override fun onFailure(call: Call<List<StepType>>, t: Throwable) {
        NewHomeActivity.getStepStatusTypeLastEdited()
    }
}
