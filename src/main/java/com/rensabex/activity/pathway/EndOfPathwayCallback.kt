/*
 * A RemoteCallback over a raw ResponseBody whose five outcome handlers (success, failed, failure,
 * unauthorized and unexpected error) all have empty bodies, so no result of the call is acted on.
 */
package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback

import okhttp3.ResponseBody

import retrofit2.Call

class EndOfPathwayCallback: RemoteCallback<ResponseBody>() {

    override fun onSuccess(response: ResponseBody?) {
    }

    override fun onFailed(message: String?, code: Int) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }
}
