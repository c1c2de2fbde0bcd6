/*
 * Saves step status types and their last-edited stamps locally, then calls
 * Constant.getStepTypeInclusionLastEdited on every outcome, so this step never halts the chain.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepStatusTypeCallback(val lastEditedList: ArrayList<StepStatusTypeLastEdited>): RemoteCallback<List<StepStatusType>>()  {

    override fun onSuccess(result: List<StepStatusType>?) {
        // The stamps are stored only together with fresh data. For a null or empty result neither
        // table is written, so the stamps held locally stay as they were.
        if (result?.isNotEmpty() == true) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepStatusType(result)
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepStatusTypeastEdited(lastEditedList)
        }
        Constant.getStepTypeInclusionLastEdited()
    }

    override fun onFailure(call: Call<List<StepStatusType>>, t: Throwable) {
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
