/*
 * Counts the training requirements returned by the server and stores that count on
 * NewHomeActivity. Every path, success or failure, hides the loading indicator.
 */
package com.rensabex.activity.home

import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class TrainingSizeRequirementsCallback: RemoteCallback<List<TrainingRequirements>>() {
    override fun onSuccess(listData: List<TrainingRequirements>?) {
        // For example, a reply with 3 requirements sets trainingSizeNumber to 3.
        NewHomeActivity.trainingSizeNumber = listData!!.size
        listData.size
        Constant.hideLoading()
    }

    /**
     * On failure trainingSizeNumber keeps its earlier value.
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
