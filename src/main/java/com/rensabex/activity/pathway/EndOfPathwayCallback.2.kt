package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Every outcome of the end-of-pathway request is ignored, so neither the activity nor the local
 * database changes.
 */
class EndOfPathwayCallback : RemoteCallback<ResponseBody>() {
    override fun onSuccess(t: ResponseBody) {

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

    }

    override fun onFailed(message: String, code: Int) {

    }

    override fun onUnExpectedError(code: Int, message: String) {

    }

    override fun onUnauthorized(message: String) {

    }


}
