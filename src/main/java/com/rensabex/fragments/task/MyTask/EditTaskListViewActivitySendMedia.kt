/*
 * Uploads a list of picked media URIs for the activity's current task, then saves the task. Each
 * URI's content becomes a request body with a name chosen from its file extension. Each body is
 * added as a multipart part to the activity's shared `parts` list, and the whole list is sent
 * through `viewModel.putMediaTask`. Each message the server returns becomes a `TaskMediaItems`
 * entry that is appended to `editListViewTaskResponses`, and then `upDateTask` runs. API and
 * no-internet errors hide the loader and show their message in a dialog, while connect and socket
 * errors only hide the loader.
 */
package com.rensabex.fragments.task.MyTask

import android.net.Uri
import android.webkit.MimeTypeMap

import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketException

suspend fun EditTaskListViewActivity.sendMedia(allmediaResponse: ArrayList<AllMediaResponse>?) {
    try {
        if (!allmediaResponse.isNullOrEmpty()) {
            // Parts from an earlier call are dropped here, so only this list is uploaded.
            parts.clear()

            val map = HashMap<String, RequestBody>()


            for (i in allmediaResponse.indices) {
                val imageUri: Uri? = allmediaResponse[i].url
                var iStream: InputStream? = null

                try {
                    // If the file is missing, the stream stays null and the bytes stay empty.
                    iStream = contentResolver.openInputStream(allmediaResponse[i].url!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                var inputData = ByteArray(0)
                try {
                    // Without a stream the upload goes on with an empty body
                    iStream?.let {
                        // The whole content is read to the end of the stream.
                        inputData = it.readBytes()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (contentResolver.getType(imageUri!!) != null) {
                    reqFile =
                        inputData.toRequestBody(
                            contentResolver.getType(imageUri)!!.toMediaTypeOrNull()
                        )
                } else {
                    val str = imageUri.toString()
                    val stringAfterReplace = str.replace("file://", "")
                    val file = File(stringAfterReplace)

                    reqFile =
                        file.asRequestBody("image/*".toMediaTypeOrNull())
                }


                // Content URIs take their extension from the resolver's MIME type, and other URIs
                // take it from the path. For example, image/png gives "png" and so "image.jpg",
                // while "docx" gives "file.docx". A null extension gives "file.null".
                filenameFinaly = if (imageUri.scheme == "content") {
                    val mime = MimeTypeMap.getSingleton()
                    val ext = mime.getExtensionFromMimeType(contentResolver.getType(imageUri))
                    val fileName = when (ext) {
                        "pdf" -> "document.pdf"
                        "jpg", "jpge", "png" -> "image.jpg"
                        "mp3" -> "audio.mp3"
                        "mp4" -> "video.mp4"
                        else -> "file.$ext"
                    }

                    fileName

                } else {
                    val fullPath = imageUri.path
                    val ext = MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(File(fullPath!!)).toString()
                    )
                    val fileName = when (ext) {
                        "pdf" -> "document.pdf"
                        "jpg", "jpge", "png" -> "image.jpg"
                        "mp3" -> "audio.mp3"
                        "mp4" -> "video.mp4"
                        else -> "file.$ext"
                    }

                    fileName
                }

                parts.add(prepareFilePart(filenameFinaly, filenameFinaly, reqFile))
            }

            map["TaskId"] = createPartString("0")
            // With a null `taskId` nothing is uploaded, no items are added, and the task is still
            // updated.
            val mediaFiles = taskId?.let { viewModel.putMediaTask(it.toInt(), parts) }
            if (mediaFiles != null) {
                // The loader is hidden here only when the upload returned a result.
                Constant.newHideLoading()

                getmediaResponse.clear()

                for (i in mediaFiles.indices) {
                    addFile.add(mediaFiles[i].message!!)

                    // The search starts at index 6. For "media/abc.mp3" the first dot after that
                    // is at index 9, so the substring is ".mp3" and the item's flag is true.
                    val substring = mediaFiles[i].message!!.substring(mediaFiles[i].message!!.indexOf(".", 6))
                    taskMedia = EditListViewTaskResponse.TaskMediaItems(
                        "",
                        0,
                        0,
                        substring == ".mp3",
                        mediaFiles[i].message!!
                    )

                    getmediaResponse.add(taskMedia!!)
                }
            }
            if (allmediaResponse.isNotEmpty()) {
                editListViewTaskResponses?.taskMediaItems?.addAll(getmediaResponse)
            }

            upDateTask(editListViewTaskResponses!!)

        } else {
            // A null or empty list skips the upload and only updates the task.
            upDateTask(editListViewTaskResponses!!)

        }

    } catch (e: ApiException) {
        Constant.newHideLoading()
        e.message?.let {
            DialogAlert().showDialogNew(this, it)
        }

    } catch (ex: NoInternetException) {
        Constant.newHideLoading()
        ex.message?.let {
            DialogAlert().showDialogNew(this, it)
        }
    } catch (ex1: ConnectException) {
        Constant.newHideLoading()

    } catch (ex2: SocketException) {
        Constant.newHideLoading()
    }
}
