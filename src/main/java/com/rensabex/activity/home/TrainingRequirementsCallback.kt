/*
 * Last step of the sync chain after schema settings: on success it asks NewHomeActivity to send
 * completed steps to the server, then hides the loading indicator. Failures only hide the
 * indicator.
 */
package com.rensabex.activity.home

import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class TrainingRequirementsCallback: RemoteCallback<List<TrainingRequirements>>() {
    /**
     * The requirements list is not read; success only triggers the next call.
     */
    override fun onSuccess(listData: List<TrainingRequirements>?) {
        // setCompletedOnServer is called before hiding the indicator, so the completion request is
        // made first.
        NewHomeActivity.setCompletedOnServer()
        Constant.hideLoading()
    }

    /**
     * On failure no completed steps are sent.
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

    override fun onFailure(call: Call<List<TrainingRequirements>>, t: Throwable) {
        Constant.hideLoading()
    }

}
