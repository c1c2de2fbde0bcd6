/*
 * Finishes a learning-portal step download. onResponse writes the body to disk in the work lambda
 * of GlobalScope.executeAsyncTask and stores the saved filename for the step through
 * allCoursesDao. For ".zip" output it extracts the archive and replaces that record with the
 * extraction folder path. After that it sends -1 progress plus all three LINKITEM_* broadcasts
 * carrying the node and step ids as strings. onFailure and a non-2xx response share one teardown:
 * both loading indicators are hidden, -1 progress is sent, and a single broadcast is chosen from
 * stepDetail.type.
 */
package com.rensabex.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensabex.SignifyApp
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.StepDetail
import kotlinx.coroutines.GlobalScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadFileCallback(
    private val stepId: Int,
    private val applicationContext: Context,
    private val stepDetail: StepDetail,
    private val nodeId: Int,
    private val finalOutputFile: File,
    private val constant: Constant,
    private val filename: String,
    private val mimeType: String
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.newHideLoading()
        Constant.hideLoading()
        // Progress -1 is sent here and also after the write in onResponse. Receivers treat it as
        // the end of the download rather than as a percentage.
        val intent = Intent("DOWNLOAD_PROGRESS_UPDATE")
        intent.putExtra("stepId", stepId)
        intent.putExtra("progress", -1)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

        // The match ignores case, so a type of "linkitem_zipfolder" maps to LINKITEM_ZIPFOLDER.
        // Any other string falls back to LINKITEM_DOCUMENT.
        val type = when {
            stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true) -> "LINKITEM_SYSTEMMOVIE"
            stepDetail.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true) -> "LINKITEM_ZIPFOLDER"
            else -> "LINKITEM_DOCUMENT"
        }
        val typeBroadcast = Intent(type)
        // Both ids are sent as strings and come from the constructor arguments, not from
        // stepDetail.
        typeBroadcast.putExtra("NODE_PATHWAY_ID", nodeId.toString())
        typeBroadcast.putExtra("STEP_ID", stepId.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(typeBroadcast)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            GlobalScope.executeAsyncTask(
                {},
                {
                    val writtenToDisk = constant.writeResponseBodyToDisk(
                        applicationContext,
                        response.body(),
                        finalOutputFile,
                        filename,
                        mimeType
                    )
                    if (writtenToDisk) {

                        // The DAO row is keyed by stepDetail.nodeId and stepDetail.stepId, while
                        // the folder name and every broadcast use the constructor's stepId and
                        // nodeId. Callers must pass matching values so that the record and the
                        // notifications refer to the same step.
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                            stepDetail.nodeId.toString(),
                            stepDetail.stepId.toString(),
                            filename
                        )
                        if (finalOutputFile.toString().endsWith(".zip")) {
                            val file =
                                File(applicationContext.getExternalFilesDir(null), filename)
                            if (file.exists()) {
                                val dataFolder =
                                    ImageUploadDownloadConst.instance!!.dataFolder
                                val folder =
                                    File(
                                        dataFolder,
                                        stepId.toString()
                                    )
                                // The folder is named after the step, so stepId 42 gives
                                // "42.unzip" under the external files directory.
                                val folderName = stepId.toString() + ".unzip"
                                val zipFileFolder = File(
                                    applicationContext.getExternalFilesDir(
                                        null
                                    ), folderName
                                )
                                zipFileFolder.mkdir()


                                // The database is pointed at the unzip folder once unzipping
                                // finishes; an IOException is only logged.
                                try {
                                    constant.unzip(
                                        applicationContext,
                                        file,
                                        folderName
                                    )
                                    // This second update overwrites the filename stored above. If
                                    // unzip throws, the row keeps the archive filename instead of
                                    // the folder path.
                                    SignifyApp.instance.appDatabase().allCoursesDao()!!
                                        .updateDownloadFileUrl(
                                            stepDetail.nodeId.toString(),
                                            stepDetail.stepId.toString(),
                                            zipFileFolder.path
                                        )
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }


                    // These broadcasts run whether writtenToDisk is true or false, so a failed
                    // write still ends the progress display.
                    val intent = Intent("DOWNLOAD_PROGRESS_UPDATE")
                    intent.putExtra("stepId", stepId)
                    intent.putExtra("progress", -1)
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(intent)

                    // All three LINKITEM actions are sent regardless of stepDetail.type, unlike
                    // the failure path, which picks one.
                    val movieBroadcast = Intent("LINKITEM_SYSTEMMOVIE")
                    movieBroadcast.putExtra("NODE_PATHWAY_ID", nodeId.toString())
                    movieBroadcast.putExtra("STEP_ID", stepId.toString())
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(movieBroadcast)


                    val zipBroadcast = Intent("LINKITEM_ZIPFOLDER")
                    zipBroadcast.putExtra("NODE_PATHWAY_ID", nodeId.toString())
                    zipBroadcast.putExtra("STEP_ID", stepId.toString())
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(zipBroadcast)



                    val documentBroadcast = Intent("LINKITEM_DOCUMENT")
                    documentBroadcast.putExtra("NODE_PATHWAY_ID", nodeId.toString())
                    documentBroadcast.putExtra("STEP_ID", stepId.toString())
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(documentBroadcast)
                },
                { Constant.newHideLoading() }
            )
        } else {


            // A non-2xx status is handled the same way as onFailure, with nothing written and no
            // database change.
            Constant.newHideLoading()
            Constant.hideLoading()
            val intent = Intent("DOWNLOAD_PROGRESS_UPDATE")
            intent.putExtra("stepId", stepId)
            intent.putExtra("progress", -1)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

            val type = when {
                stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true) -> "LINKITEM_SYSTEMMOVIE"
                stepDetail.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true) -> "LINKITEM_ZIPFOLDER"
                else -> "LINKITEM_DOCUMENT"
            }
            val typeBroadcast = Intent(type)
            typeBroadcast.putExtra("NODE_PATHWAY_ID", nodeId.toString())
            typeBroadcast.putExtra("STEP_ID", stepId.toString())
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(typeBroadcast)
        }
    }
}
