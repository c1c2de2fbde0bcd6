/*
 * Handles the response to a download of additional resources. On success it writes the body to
 * disk, unzips it when the output file is a .zip archive, and broadcasts the outcome locally along
 * with the requested resource ids. The work goes to GlobalScope.executeAsyncTask as three blocks,
 * and the loading indicator is hidden from several points, including every failure path.
 */
package com.rensabex.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPackagedDownloadCallback(
    private val applicationContext: Context,
    private val constant: Constant,
    private val outputFile: File,
    private val filename: String,
    private val mimeType: String,
    private val resourceIds: Array<Int>
) : Callback<ResponseBody> {

    /**
     * A transport failure only hides the loading indicator; no broadcast is sent, so listeners get
     * no result.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.newHideLoading()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // The first block is empty, the second does the write, unzip and broadcast, and the
            // third hides the loading indicator once it is given the result.
            GlobalScope.executeAsyncTask(
                {
                },
                {
                    var writtenToDisk = constant.writeResponseBodyToDiskAddRes(
                        applicationContext,
                        response.body(),
                        outputFile,
                        filename,
                        mimeType
                    )

                    // The .zip test reads outputFile's path, but the archive that gets unzipped is
                    // filename inside the external files directory. If that file is missing,
                    // unzipping is skipped and writtenToDisk stays true.
                    if (writtenToDisk && outputFile.toString().endsWith(".zip")) {
                        val zipFile = File(applicationContext.getExternalFilesDir(null), filename)
                        if (zipFile.exists()) {
                            File(applicationContext.getExternalFilesDir(null), "AllAdditionalResources")
                            val unzipDestFolderAll = File(applicationContext.getExternalFilesDir(null), "AllAdditionalResources.unzip")
                            val dirs = unzipDestFolderAll.mkdir()
                            try {
                                constant.unzip_AddDownload(applicationContext, zipFile, "AllAdditionalResources.unzip")
                            }
                            catch (e: IOException) {
                                writtenToDisk = false
                                Constant.newHideLoading()
                                Constant.hideLoading()
                                e.printStackTrace()
                            }
                        }
                    }

                    // Notify completion
                    val packageName = resourceIds.size
                    // Sent every time this block runs, whether the write succeeded or not. The ids
                    // go out twice: inside a Bundle under idssss and as the raw array under id.
                    val intent = Intent("ALL_DOWNLOADAD_RESOURCE").apply {
                        // Reports the disk write, and false when unzipping failed.
                        putExtra("isDownload", writtenToDisk)
                        val args = Bundle().apply {
                            putSerializable("ARRAYLIST", resourceIds)
                        }
                        putExtra("idssss", args)
                        putExtra("id", resourceIds)
                        putExtra("idall", "all")
                    }
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                },
                { result ->
                    Constant.newHideLoading()
                }
            )


        } else {
            // Shows the response's string form, and no broadcast follows an unsuccessful status.
            Toast.makeText(applicationContext, "" + response, Toast.LENGTH_SHORT).show()
        }
        // Reached on both branches as soon as executeAsyncTask returns.
        Constant.newHideLoading()
    }
}
