/*
 * Stores step status types with their last edited stamps, then hands on to the step type inclusion
 * part of the sync chain. The stamps come from StepStatusTypeLastEditedCallback and are written
 * only alongside a non-empty list of types. Every outcome, success or failure, continues with
 * getStepTypeInclusionLastEdited.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * lastEditedList holds the stamps fetched just before, to be saved together with the types they
 * describe.
 */
class StepStatusTypeCallback(val lastEditedList: ArrayList<StepStatusTypeLastEdited>) :
    RemoteCallback<List<StepStatusType>>() {
    override fun onSuccess(response: List<StepStatusType>?) {
        // A null or empty response skips both inserts, so the stamps are not stored either.
        if (!response.isNullOrEmpty()) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepStatusType(response)
            // The stamps are written after the types, so stored stamps match types that are in the
            // table.
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepStatusTypeastEdited(lastEditedList)
        }

        // Runs after the inserts or the skip, so the chain goes on either way.
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onFailed(message: String, code: Int) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onUnauthorized(message: String) {
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }

    override fun onFailure(call: Call<List<StepStatusType>>, t: Throwable) {
        // Old stamps are kept, so the types are fetched again on the next sync; the chain goes on.
        NewHomeActivity.getStepTypeInclusionLastEdited()
    }
}
