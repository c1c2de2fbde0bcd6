package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

/**
 * The response body is ignored; every outcome only hides the loading indicator.
 */
internal class TabUnselectedCallback(private val pathwayActivity: PathwayActivity) : RemoteCallback<y0_2>() {
    override fun onSuccess(response: y0_2) {
        pathwayActivity.hideLoading()
    }

    override fun onFailure(call: Call<y0_2>, t: Throwable) {
        pathwayActivity.hideLoading()
    }

    override fun onFailed(message: String, code: Int) {
        pathwayActivity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        pathwayActivity.hideLoading()
    }

    override fun onUnauthorized(message: String) {
        pathwayActivity.hideLoading()
    }
}
