package com.rensabex.utils.downloadUtils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each response on with its body wrapped in a ProgressResponseBody for the listener.
 */
class DownloadProgressInterceptor(
    private val progressListener: ProgressResponseBody.ProgressListener
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The body is wrapped, not read, so progress is reported only as the caller reads it. A
        // response without a body throws at the !!.
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, progressListener))
            .build()
    }
}
