/*
 * Receives the inclusion stamps and decides the next call. A non-empty list goes to
 * Constant.getStepTypeInclusion, while a null or empty list and each failure skip to
 * Constant.getSchemaSettings.
 */
package com.rensabex.utils

import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepTypeInclusionLastEditedCallback: RemoteCallback<List<StepTypeInclusionLastEdited>>()  {

    override fun onSuccess(result: List<StepTypeInclusionLastEdited>?) {
        if (result != null && result.isNotEmpty()) {
            // The cast assumes the list is an ArrayList; any other List type throws
            // ClassCastException here.
            Constant.getStepTypeInclusion(result as ArrayList<StepTypeInclusionLastEdited>)
        }
        else {
            Constant.getSchemaSettings()
        }
    }

    override fun onFailure(call: Call<List<StepTypeInclusionLastEdited>>, t: Throwable) {
        Constant.getSchemaSettings()
    }

    override fun onFailed(result: String?, code: Int) {
        Constant.getSchemaSettings()
    }

    override fun onUnauthorized(result: String?) {
        Constant.getSchemaSettings()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.getSchemaSettings()
    }
}
