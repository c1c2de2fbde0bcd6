/*
 * Takes the fetched step type stamps and passes them to Constant.getStepType. Any kind of failure
 * hides the loading indicator instead of continuing.
 */
package com.rensabex.utils

import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * A null success result does nothing further and does not hide the loading indicator.
 */
class StepTypeLastEditedCallback: RemoteCallback<List<StepTypeLastEdited>>()  {

    override fun onSuccess(result: List<StepTypeLastEdited>?) {
        if (result != null) {
            if (result.isNotEmpty()) {
                // The list must be an ArrayList at runtime, or the cast throws.
                Constant.getStepType(result as ArrayList<StepTypeLastEdited>)
            } else {
                // An empty result still calls getStepType, passing a new empty ArrayList.
                Constant.getStepType(ArrayList())
            }
        }
    }

    override fun onFailure(call: Call<List<StepTypeLastEdited>>, t: Throwable) {
        Constant.hideLoading()
    }

    override fun onFailed(result: String?, code: Int) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(result: String?) {
        Constant.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.hideLoading()
    }
}
