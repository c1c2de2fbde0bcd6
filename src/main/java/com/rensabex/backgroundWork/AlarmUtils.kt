/*
 * Schedules a one-shot alarm-clock alarm that broadcasts to AlarmReceiver. The helper is reached
 * through a lazily created shared instance from getInstance.
 */
package com.rensabex.backgroundWork

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.rensabex.receiver.AlarmReceiver

class AlarmUtils {
    companion object {
        private var alarmManagerInstance: AlarmUtils? = null
        @JvmStatic
        fun getInstance(): AlarmUtils {
            if (alarmManagerInstance == null) {
                alarmManagerInstance = AlarmUtils()
            }
            return alarmManagerInstance!!
        }
    }

     fun setAlarm(context: Context) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        // The receiver gets this label under the key "for".
        alarmIntent.putExtra("for", "24 HR -")

        // The fixed request code 105 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a
        // repeat call replaces the earlier alarm instead of adding one. FLAG_IMMUTABLE is added
        // only from Android 12, where a mutability flag is required.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            context,
            105,
            alarmIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // fires one minute from now
        alarmMgr.setAlarmClock(
            AlarmManager.AlarmClockInfo(
                (System.currentTimeMillis() + 60000),
                alarmPendingIntent
            ), alarmPendingIntent
        )
    }
}
