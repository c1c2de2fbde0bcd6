package com.rensabex.activity.pathway.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens a step file that was downloaded earlier in an app that can show it; the file is shared
 * through the app's FileProvider, and nothing happens when no app can open it.
 */
object SignifyUtils {
    fun openFileFromLocal(path: String, context: Context) {
        val file = File(path)
        // The authority must match the provider declared as "<package>.provider". getUriForFile
        // throws IllegalArgumentException for a file outside that provider's paths.
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        // The read grant lets the chosen app open the content URI without storage permission.
        val openFile = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(Intent.createChooser(openFile, "Open File"))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
