/*
 * Ends the chain. A successful training requirements response calls Constant.setCompaltedOnServer
 * and hides the loading indicator, while any failure only hides it.
 */
package com.rensabex.utils

import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class TrainingRequirementsCallback(): RemoteCallback<List<TrainingRequirements>>() {
    override fun onSuccess(result: List<TrainingRequirements>?) {
        // The result itself is never read or stored here; only the fact of success matters.
        Constant.setCompaltedOnServer()
        Constant.hideLoading()
    }

    override fun onFailure(call: Call<List<TrainingRequirements>>, t: Throwable) {
       Constant.hideLoading()
    }

    override fun onFailed(result: String?, statusCode: Int) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(result: String?) {
        Constant.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.hideLoading()
    }
}
