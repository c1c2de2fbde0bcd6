/*
 * Sits in an OkHttp chain and asks ConnectivityManager for an active network on each request.
 */
package com.rensabex.utils

import android.content.Context
import android.net.ConnectivityManager
import com.rensabex.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoInternetException before it is sent when the device has no connection.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Only the application context is kept, so the interceptor holds no activity alive.
     */
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) {
            throw NoInternetException(applicationContext.getString(R.string.err_internet))
        }
        return chain.proceed(chain.request())
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts, even one without working internet access; only the absence of
        // a network stops the request.
        return connectivityManager.activeNetwork != null
    }
}
