/*
 * Turns a Retrofit reply into one outcome callback chosen by HTTP status. Codes 200–203 with a
 * body go to onSuccess, and without a body they go to onFailed. The listed error codes go to
 * onFailed with a message read from the error body. 401 goes to onUnauthorized, and any other code
 * goes to onUnExpectedError.
 */
package com.rensabex.webservice

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RemoteCallback<T> : Callback<T>, RemoteCallbackResult<T> {

    /**
     * Returns the body's JSON "Message", or the HTTP status text if that is empty; a null body,
     * non-JSON text or a missing field all yield the fixed fallback.
     */
    private fun getErrorMessage(response: Response<*>): String {
        return if (response.errorBody() != null) {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                if (TextUtils.isEmpty(jObjError.getString("Message"))) response.message() else jObjError.getString(
                    "Message"
                )
            } catch (e: JSONException) {
                "Something went wrong"
            } catch (e: IOException) {
                "Something went wrong"
            }
        } else {
            "Something went wrong"
        }
    }


    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (response.code()) {
            200, 201, 202, 203 ->
                if (response.body() != null) {
                    onSuccess(response.body()!!)
                } else {
                    onFailed("Empty response body", response.code())
                }
            204, 400, 404, 304, 500 -> {
                val errorMessage = getErrorMessage(response)
                // Empty only when both the JSON Message and the status text are empty.
                if (TextUtils.isEmpty(errorMessage)) {
                    onUnExpectedError(response.code(), getErrorMessage(response))
                } else {
                    onFailed(errorMessage, response.code())
                }
            }
            401 -> {
                onUnauthorized(getErrorMessage(response))
            }
            else -> {
                onUnExpectedError(response.code(), getErrorMessage(response))
            }
        }
    }

}
