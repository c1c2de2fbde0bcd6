package com.rensabex.webservice

import android.os.Looper
import android.os.Handler
import com.rensabex.model.systemdata.SystemResponse
import com.rensabex.utils.ConfigBuildType
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the System API, which answers the company settings for a company key. Its root is the
 * chosen environment's address (ConfigBuildType.SYSTEM_ENVIROMENT); no token is sent.
 */
class WebServiceSystem private constructor(private val systemApiUrl: String) {

    private val mApiService: APIService = Retrofit.Builder()
        .baseUrl(systemApiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(APIService::class.java)

    /**
     * Fetches the company settings (URLs, colour, API version, encryption key) for companyKey.
     * Like WebService, the result reaches the caller only through the callback.
     */
    fun systemAPI(companyKey: String, listener: RemoteCallback<out SystemResponse?>): Call<SystemResponse>? {
        // The cast is unchecked: a listener of any SystemResponse subtype is handed on as
        // RemoteCallback<SystemResponse>.
        @Suppress("UNCHECKED_CAST")
        mApiService.systemAPI(ConfigBuildType.version, companyKey).enqueue(listener as RemoteCallback<SystemResponse>)
        // The call is only enqueued and null is returned, so the caller holds no Call to cancel.
        return null
    }

    companion object {
        private var INSTANCE: WebServiceSystem? = null

        /** The client for the current environment; it is built again after the environment changes. */
        @JvmStatic
        fun getInstance(): WebServiceSystem? {
            // Throws when ConfigBuildType has no instance.
            val url = ConfigBuildType.getInstance()!!.getSystemAPIURL()
            // Compared by URL: switching environment rebuilds the client on the next call, and the
            // same URL keeps the existing client.
            if (INSTANCE?.systemApiUrl != url) {
                INSTANCE = WebServiceSystem(url)
            }
            return INSTANCE
        }

        val instance: WebServiceSystem?
            @JvmName("instanceProperty") get() = getInstance()
    }
}
