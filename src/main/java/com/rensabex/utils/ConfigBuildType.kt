/*
 * Fills API endpoint strings and a version label once, when the companion is first used, from the
 * Signify getters and the stored maxAPIAvailable preference. getInstance lazily creates one shared
 * instance, which returns the device's ANDROID_ID and the system endpoint.
 */
package com.rensabex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.rensabex.activity.learningportal.concatWithInt
import com.rensabex.preferences.PreferenceHelper

class ConfigBuildType {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // A null ANDROID_ID trips the !!, and that or any other exception gives an empty string.
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getSystemAPIURL(): String {
        return SYSTEM_ENVIROMENT
    }

    object Keys {
        fun getPRODUCTIONApi(): String = signify.Signify.getPRODUCTIONApi()

        fun getDEVELOPMENTApi(): String = signify.Signify.getDEVELOPMENTApi()

        fun getSystemApi(): String = signify.Signify.getSystemApi()
    }

    companion object {
        var INSTANCE: ConfigBuildType? = null

        lateinit var version: String
        lateinit var PRODUCTION: String
        lateinit var DEVELOPMENT: String
        lateinit var SYSTEM_ENVIROMENT: String

        /**
         * This runs before any companion member is used. PreferenceHelper must already return an
         * instance, or the !! fails class initialization.
         */
        init {
            signify.Signify.loadLibrary()
            val preferenceHelper = PreferenceHelper.getInstance()!!
            version = "v" concatWithInt preferenceHelper.maxAPIAvailable
            Keys.let {
                PRODUCTION = it.getPRODUCTIONApi()
                DEVELOPMENT = it.getDEVELOPMENTApi()
                SYSTEM_ENVIROMENT = it.getSystemApi()
            }
        }

        @JvmStatic
        fun getInstance(): ConfigBuildType? {
            // The first call creates the instance and later calls return it.
            if (INSTANCE == null) {
                INSTANCE = ConfigBuildType()
            }
            return INSTANCE
        }
    }
}
