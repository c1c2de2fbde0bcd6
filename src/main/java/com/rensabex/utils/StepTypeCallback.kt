/*
 * Saves step types and their last-edited stamps, then calls Constant.getStepStatusTypeLastEdited
 * on success and on each kind of failure alike.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class StepTypeCallback(val lastEditedList: ArrayList<StepTypeLastEdited>): RemoteCallback<List<StepType>>()  {

    override fun onSuccess(result: List<StepType>?) {
        // The types and lastEditedList are written only together. A null or empty result writes
        // neither table and still moves on to the next call.
        if (result?.isNotEmpty() == true) {
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepType(result)
            SignifyApp.instance.appDatabase().stepTyepDao()!!.insertStepTypeLastEdited(lastEditedList)
        }
        Constant.getStepStatusTypeLastEdited()
    }

    override fun onFailure(call: Call<List<StepType>>, t: Throwable) {
        Constant.getStepStatusTypeLastEdited()
    }

    override fun onFailed(result: String?, code: Int) {
        Constant.getStepStatusTypeLastEdited()
    }

    override fun onUnauthorized(result: String?) {
        Constant.getStepStatusTypeLastEdited()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.getStepStatusTypeLastEdited()
    }
}
