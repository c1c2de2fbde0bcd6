/*
 * Wraps a blocking Retrofit call so that every failure surfaces as an exception and only a
 * successful body is returned. Transport errors become NoInternetException. A 401 broadcasts the
 * unauthorized action locally and then throws ApiException. Other error statuses throw
 * ApiException with the best message found in the error body, the headers or a string resource.
 */
package com.rensabex.webservice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.io.IOException
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

abstract class SafeApiRequest {

    /**
     * The lambda only builds the Call; execute() then runs it synchronously and blocks the calling
     * thread until the reply arrives.
     */
    suspend fun <T : Any> apiRequest(call: suspend (() -> Call<T>)): T {
        val response: Response<T> = try {
            call.invoke().execute()
        } catch (e: IOException) {
            // Uses the IOException's own message when it has one, otherwise the localized
            // no-internet text.
            throw NoInternetException(
                e.message ?: SignifyApp.getInstance().getString(R.string.err_internet)
            )
        }
        return if (response.isSuccessful) {
            // A successful status with no body (for example, 204) throws an ApiException here.
            response.body()
                ?: throw ApiException(SignifyApp.getInstance().getString(R.string.server_not_responding))
        } else {

            var error: String? = null
            if (response.code() == 401) {

                // The 401 broadcast goes out through LocalBroadcastManager before any body
                // parsing, so it is sent even if the body is unreadable.
                val intent: Intent = Intent(Constant.getInstance()!!.HTTP_UNAUTHORIZED)
                LocalBroadcastManager.getInstance(SignifyApp.getInstance())
                    .sendBroadcast(intent)

                if (response.errorBody() != null) {
                    error = response.errorBody()!!.string()
                }
                val errorMessage = StringBuilder()
                if (error != null) {
                    try {
                        // If the body isn't JSON or has no Message, only the newline and code
                        // remain, giving "\nError Code: 401".
                        errorMessage.append(JSONObject(error).getString("Message"))
                    } catch (ignored: JSONException) {

                    }
                    errorMessage.append("\n")
                }
                errorMessage.append("Error Code: " + response.code())
                throw ApiException(errorMessage.toString())

            }
            if (response.errorBody() != null) {
                error = response.errorBody()!!.string()
            }
            val header: Headers = response.headers()
            val errorMessage = StringBuilder()
            if (error != null) {
                try {
                    // Message precedence is the JSON body's Message field, then a "Message"
                    // response header, then the server-not-responding text.
                    if (JSONObject(error).getString("Message").isNullOrEmpty()) {
                        if (header.get("Message").isNullOrEmpty()) {
                            errorMessage.append(SignifyApp.getInstance().getString(R.string.server_not_responding))
                        } else {
                            errorMessage.append(header.get("Message"))
                        }
                    } else {
                        errorMessage.append(JSONObject(error).getString("Message"))
                    }

                } catch (e: JSONException) {
                    // Here the body isn't JSON or lacks a Message field, so only the header is
                    // consulted.
                    try {
                        if (header.get("Message").isNullOrEmpty()) {
                            errorMessage.append(SignifyApp.getInstance().getString(R.string.server_not_responding))
                        } else {
                            errorMessage.append(header.get("Message"))
                        }
                    } catch (e: JSONException) {

                    }
                }
            }
            // Reached with an empty builder when there was no error body, so the thrown message
            // always has text.
            if (errorMessage.isEmpty()) {
                errorMessage.append(SignifyApp.getInstance().getString(R.string.server_not_responding))
            }
            throw ApiException(errorMessage.toString())
        }
    }
}
