/*
 * Handles the Retrofit response for an overlap-image download. On a successful HTTP status, the
 * work lambda of GlobalScope.executeAsyncTask writes the body with
 * Constant.writeResponseBodyToDisk. When the output path ends in ".zip", it unzips the archive
 * into an "overlapImage.unzip" folder under the app's external files directory. It then reports
 * the result through a local "OVERLAPSHAPE" broadcast. A non-2xx status and onFailure send
 * nothing.
 */
package com.rensabex.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensabex.imagepicker.ImageUploadDownloadConst
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOverlapImageCallback(

    private val constant: Constant,
    private val applicationContext: Context,
    private val finalOutputFile: File,
    private val filename: String,
    private val mimeType: String
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            GlobalScope.executeAsyncTask(
                {},
                {
                    try {
                        // writtenToDisk is the flag the broadcasts report, and it also gates the
                        // unzip step and the second broadcast.
                        val writtenToDisk = constant.writeResponseBodyToDisk(
                            applicationContext,
                            response.body(),
                            finalOutputFile,
                            filename,
                            mimeType
                        )
                        if (writtenToDisk) {
                            if (finalOutputFile.toString().endsWith(".zip")) {
                                // The archive is found again by filename in the external files
                                // directory, not through finalOutputFile. If it is not there, the
                                // exists check skips the unzip.
                                val file =
                                    File(applicationContext.getExternalFilesDir(null), filename)
                                if (file.exists()) {
                                    val dataFolder =
                                        ImageUploadDownloadConst.instance!!.dataFolder
                                    val folder =
                                        File(dataFolder, "overlapImage")
                                    val folderName = "overlapImage.unzip"
                                    val zipFileFolder = File(
                                        applicationContext.getExternalFilesDir(
                                            null
                                        ), folderName
                                    )
                                    // The folder is created before unzip receives only its name.
                                    // If the folder already exists, mkdir returns false without
                                    // throwing, so a repeat download reuses it.
                                    zipFileFolder.mkdir()

                                    try {
                                        constant.unzip(
                                            applicationContext,
                                            file,
                                            folderName
                                        )
                                    } catch (e: IOException) {
                                        // A failed unzip is only logged. The broadcast below still
                                        // says isDownload true, because it reflects the disk write
                                        // rather than the extraction.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        val intent = Intent("OVERLAPSHAPE")
                        intent.putExtra("isDownload", writtenToDisk)
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(intent)

                        // When the write succeeded, the same action and extra are sent a second
                        // time. Receivers therefore get two identical true intents in that case,
                        // and one false intent otherwise.
                        if (writtenToDisk) {
                            val intent2 = Intent("OVERLAPSHAPE")
                            intent2.putExtra("isDownload", writtenToDisk)
                            LocalBroadcastManager.getInstance(applicationContext)
                                .sendBroadcast(intent2)
                        }
                    } catch (e: Exception) {

                    }
                },
                { }
            )
        }
    }
}
