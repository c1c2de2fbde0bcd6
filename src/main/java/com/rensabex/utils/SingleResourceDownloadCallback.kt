package com.rensabex.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Downloads a single resource into the given file, name and MIME type.
 */
class SingleResourceDownloadCallback(
    private val resId: Int,
    private val context: Context,
    private val constant: Constant,
    private val outputFile: File,
    private val filename: String,
    private val mimeType: String
) : Callback<ResponseBody> {

    /**
     * No DOWNLOADAD_RESOURCE broadcast is sent here, so receivers waiting on resId get no result
     * for a network failure.
     */
    override fun onFailure(
        call: Call<ResponseBody?>,
        t: Throwable
    ) {
        // Stop the loading progress bar when the download fails.
        Constant.Companion.newHideLoading()
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        // The filename and mimeType refs must be non-null by now; the !! below throws inside the
        // background block otherwise.
        if (response.isSuccessful) {
            GlobalScope.executeAsyncTask(
                {},
                // This block runs on a background thread.
                {
                    // Write the response body to a file on the disk.
                    val writtenToDisk = constant.writeResponseBodyToDiskAddRes(
                        context,
                        response.body(), outputFile,
                        filename,
                        mimeType
                    )
                    if (writtenToDisk) {
                        if (outputFile.toString().endsWith(".zip")) {
                            val file =
                                File(context.getExternalFilesDir(null), filename)
                            if (file.exists()) {
                                    // The extraction folder is named from the resource id, e.g.
                                    // resId 7 gives "7.unzip".
                                    val folderName = resId.toString() + ".unzip"
                                    val zipFileFolder =
                                        File(context.getExternalFilesDir(null), folderName)
                                    zipFileFolder.mkdir()
                                    try {
                                        constant.unzip_AddDownload(context, file, folderName)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }

                            }
                        }

                    }

                    // Broadcast the download status to the main thread.
                    val intent = Intent("DOWNLOADAD_RESOURCE")
                    // isDownload reflects only the disk write; an IOException during unzip is
                    // logged and still reports true.
                    intent.putExtra("isDownload", writtenToDisk)
                    intent.putExtra("id", resId)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    Log.e("TAG", "file download was a success? $writtenToDisk")
                },
                // Stop the loading progress bar after the download is processed.
                { Constant.Companion.newHideLoading() }
            )
        } else {
            // Handle the case where the download was unsuccessful.
            Constant.Companion.newHideLoading()
            // A non-2xx response reports isDownload false for this resId, so receivers can tell it
            // apart from a network failure, which sends nothing.
            Constant.Companion.hideLoading()
            val intent = Intent("DOWNLOADAD_RESOURCE")
            intent.putExtra("isDownload", false)
            intent.putExtra("id", resId)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
