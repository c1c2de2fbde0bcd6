package com.rensabex.activity.pathway

import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

/**
 * Every outcome of the end-of-pathway request is ignored, so neither the activity nor the local
 * database changes.
 */
class EndOfPathwayCallback : RemoteCallback<y0_2>() {
    override fun onSuccess(t: y0_2) {

    }

    override fun onFailure(call: Call<y0_2>, t: Throwable) {

    }

    override fun onFailed(message: String, code: Int) {

    }

    override fun onUnExpectedError(code: Int, message: String) {

    }

    override fun onUnauthorized(message: String) {

    }


}
