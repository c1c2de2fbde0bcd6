package com.rensabex.webservice

import android.os.Looper
import android.os.Handler
import com.rensabex.preferences.PreferenceHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Read once, when the object is first touched. It throws if PreferenceHelper or its baseURL is
     * null, so the preference must be set before any use.
     */
    private val BASE_URL = PreferenceHelper.getInstance()?.baseURL!!

    /**
     * Built on first access and then reused. Later changes to the stored base URL are ignored.
     */
    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // Replies reach the callbacks on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
