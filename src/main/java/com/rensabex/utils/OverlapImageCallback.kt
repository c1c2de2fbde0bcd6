/*
 * Saves an overlap-image download to disk on a successful Retrofit response. When the output path
 * ends in ".zip", it also extracts the archive into an "overlapImage.unzip" folder in the app's
 * external files directory. The work runs in the middle lambda passed to
 * GlobalScope.executeAsyncTask. Unlike AddOverlapImageCallback, it sends no broadcast about the
 * result.
 */
package com.rensabex.utils

import android.content.Context
import com.rensabex.imagepicker.ImageUploadDownloadConst
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OverlapImageCallback(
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
                        val fileDownload = constant.writeResponseBodyToDisk(
                            applicationContext,
                            response.body(),
                            finalOutputFile,
                            filename,
                            mimeType
                        )
                        // Extraction runs only when the write reported success. A false result
                        // leaves existing overlapImage.unzip contents as they were.
                        if (fileDownload) {
                            if (finalOutputFile.toString().endsWith(".zip")) {
                                // The archive is looked up by filename in the external files
                                // directory. If it is not found there, no folder is made and
                                // nothing is unzipped.
                                val file = File(applicationContext.getExternalFilesDir(null), filename)
                                if (file.exists()) {
                                    val dataFolder = ImageUploadDownloadConst.instance!!.dataFolder

                                    val folder = File(dataFolder, "overlapImage")

                                    val folderName = "overlapImage.unzip"
                                    val zipFileFolder =
                                        File(applicationContext.getExternalFilesDir(null), folderName)

                                    // mkdir returns false when the folder already exists, so a
                                    // later download extracts into the same folder by name.
                                    zipFileFolder.mkdir()

                                    try {
                                        constant.unzip(
                                            applicationContext,
                                            file,
                                            folderName
                                        )
                                    } catch (e: IOException) {
                                        // An unzip IOException is only printed, and the outer
                                        // catch absorbs other exceptions from the write and setup.
                                        // As a result, onResponse gives no sign of either failure.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                },
                { }
            )
        }
    }
}
