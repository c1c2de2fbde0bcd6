package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

class TabUnselectedCallback
/**
 * Only dismisses loading whatever the outcome; the response body is not read.
 */
internal constructor(private val activity: NewPathwayActivity) : RemoteCallback<y0_2>() {
    override fun onFailed(message: String?, code: Int) {
        activity.hideLoading()
    }

    override fun onFailure(call: Call<y0_2>, t: Throwable) {
        activity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {

        activity.hideLoading()
    }

    override fun onUnauthorized(message: String?) {

        activity.hideLoading()
    }


    override fun onSuccess(response: y0_2?) {
        activity.hideLoading()

    }

}
