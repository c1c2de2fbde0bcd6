/*
 * Builds and posts its notification entirely in the constructor, so creating an instance is the
 * whole call.
 */
package com.rensabex.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.rensabex.R

/**
 * Shows one status notification: the title is the string resource [alertTitle] (the app name
 * when 0), the text [message].
 */
class NotificationUtils(alertTitle: Int, message: String?, context: Context) {
    init {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.notification_channel_desc)
        // Re-creating an existing channel leaves it in place, so this runs on every call without
        // duplicating the channel.
        manager.createNotificationChannel(channel)
        val title = context.getString(if (alertTitle != 0) alertTitle else R.string.app_name)
        // setAutoCancel removes the notification when the user taps it.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        // The fixed id means each new notification replaces the previous one instead of stacking.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "signify_status"
        private const val NOTIFICATION_ID = 1
    }
}
