/*
 * Handles each alarm broadcast by re-arming the next alarm through AlarmUtils and, when a
 * connection exists, storing a fresh random image signature. At most once per calendar day, from
 * eight o'clock on and only after a theme was downloaded before, it calls the system API with the
 * company key. A successful reply writes the theme colour, base URL, system URL and today's date
 * to PreferenceHelper. That stored date is what the next alarm compares against, so the failure
 * callbacks, which do nothing, leave the date unchanged and later alarms try again.
 */
package com.rensabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.rensabex.backgroundWork.AlarmUtils
import com.rensabex.model.systemdata.SystemResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServiceSystem

import retrofit2.Call

import java.util.Calendar
import java.util.UUID

class AlarmReceiver : BroadcastReceiver() {



    private var isValue: Boolean = false
    private var strFor: String? = ""

    companion object {
        private const val TAG = "AppClassAlarm"

        /**
         * Hands the values to NotificationUtils; context must not be null, since the !! would
         * throw.
         */
        fun makeStatusNotification(
            alertTitle: Int,
            message: String?,
            context: Context?
        ) {
            com.rensabex.utils.NotificationUtils(alertTitle, message, context!!)
        }
    }

    /**
     * Runs only when a non-empty company key is stored, and sends that key trimmed.
     */
    private fun getCompanyData() {
        if (PreferenceHelper.instance?.companyKey != null) {
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.companyKey)) {
                WebServiceSystem.instance!!.systemAPI(
                    PreferenceHelper.instance!!.companyKey.toString().trim(),
                    object : RemoteCallback<SystemResponse>() {
                        override fun onSuccess(response: SystemResponse?) {
                            val apiLastUpdatedDate = DateTimeUtil.getAppDateFormat(
                                Calendar.getInstance().timeInMillis
                            )
                            // Today's date in the app format; onReceive skips the API call while
                            // this equals the current date.
                            PreferenceHelper.instance!!._last_updated_system_api =
                                apiLastUpdatedDate
                            PreferenceHelper.instance!!.isThemeDownloaded = true
                            PreferenceHelper.instance!!.primaryColor = response!!.primaryColor
                            // A trailing slash is appended, so a base ending in /api is stored as
                            // /api/.
                            PreferenceHelper.instance!!.baseURL =
                                response.baseURL + "/"
                            PreferenceHelper.instance!!.systemURL = response.systemUrl
                        }

                        override fun onFailed(message: String?, code: Int) {
                        }

                        override fun onUnauthorized(message: String?) {
                        }

                        override fun onFailure(call: Call<SystemResponse>, t: Throwable) {
                        }

                        override fun onUnExpectedError(code: Int, message: String?) {
                        }
                    }
                )
            }
        }
    }

    private var context: Context? = null
    override fun onReceive(context: Context, intent: Intent) {

        this.context = context

       val strExra = intent.getStringExtra("for")
        strFor = intent.getStringExtra("for")

        // Schedules the next alarm before any other work, so the cycle continues even if a later
        // step throws.
        AlarmUtils.getInstance().setAlarm(context)

             if (Constant.isConnected()) {
                 // Each alarm that finds a connection replaces the signature with a new random
                 // UUID string.
                 val uuid = UUID.randomUUID()
                 val myImageSignature = uuid.toString()
                 PreferenceHelper.instance!!.imageSignature = myImageSignature
             }
        //check time with last update time and theme download
        var apiLastUpdatedDate = DateTimeUtil.getAppDateFormat(
            Calendar.getInstance().timeInMillis
        )

       var  currentDate = DateTimeUtil.getAppDateFormat(
           Calendar.getInstance().timeInMillis
       )

        // Both dates are formatted strings, so once today's string is stored, further alarms that
        // day skip the refresh.
        if (PreferenceHelper.instance!!
                ._last_updated_system_api != currentDate  && PreferenceHelper.instance!!
                .isThemeDownloaded!!) {

            // The hour is read when the broadcast arrives: an alarm at 07:40 makes no call, and
            // one at 08:05 does.
            val calendar = Calendar.getInstance()
            //only refresh from 8 o'clock on
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 8 && calendar.get(Calendar.MINUTE) >= 0) {
                getCompanyData()
            }
        }
    }

}
