package com.rensabex.imagepicker

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Implements the upload callbacks, but progress, error and finish are ignored and no work is
 * started.
 */
class ImageUploadService : Service(), ProgressRequestBody.UploadCallbacks {
    private lateinit var notificationManager: NotificationManager

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var downloadModel: FileDownloadModel

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        private val TAG = "ImageUploadService"
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    override fun onError() {
    }

    override fun onFinish() {

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Asks the system to restart the service after it is killed, redelivering the last intent
        // so the non-null parameter always receives one.
        return START_REDELIVER_INTENT
    }
}
