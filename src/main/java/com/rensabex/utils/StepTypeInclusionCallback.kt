/*
 * Saves step type inclusions with their last-edited stamps, then calls Constant.getSchemaSettings
 * however the request ends.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepTypeInclusionCallback(val lastEditedList: ArrayList<StepTypeInclusionLastEdited>): RemoteCallback<List<StepTypeInclusion>>()  {

    override fun onSuccess(result: List<StepTypeInclusion>?) {
        // Both inserts are skipped together for a null or empty result, so the stored stamps are
        // only replaced alongside the inclusions.
        if (result?.isNotEmpty() == true) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeInclusion(result)
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeInclusionLastEdited(lastEditedList)
        }
        // Called only after both inserts have returned.
        Constant.getSchemaSettings()

    }

    override fun onFailure(call: Call<List<StepTypeInclusion>>, t: Throwable) {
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
