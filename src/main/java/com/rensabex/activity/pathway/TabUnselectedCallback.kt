/*
 * Request callback whose only effect is to dismiss the activity's loading indicator, whichever way
 * the call ends.
 */
package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class TabUnselectedCallback
internal constructor(private val activity: NewPathwayActivity) : RemoteCallback<ResponseBody>() {
    override fun onFailed(message: String?, code: Int) {
        activity.hideLoading()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        activity.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {

        activity.hideLoading()
    }

    override fun onUnauthorized(message: String?) {

        activity.hideLoading()
    }


    // The body is not read; success and every failure path finish identically.
    override fun onSuccess(response: ResponseBody?) {
        activity.hideLoading()

    }

}
