/*
 * Reacts to DownloadManager completion broadcasts by looking up the finished download by id. On
 * success it reads the download's local path, the file extension from its source uri and a
 * tilde-separated description, then records a file path for the step in the course database and
 * notifies listeners through local broadcasts. Zip downloads are extracted into a hidden per-step
 * folder with UnzipFile, which checks that every entry stays inside the target folder and reports
 * cumulative progress; the database then points at that folder. On failure, the matching temporary
 * file in the cache directory is deleted.
 */
package com.rensabex.receiver

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rensabex.SignifyApp
import com.rensabex.imagepicker.ImageUploadDownloadConst

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class DownloadListenerService : BroadcastReceiver() {
    var context: Context? = null
    /**
     * Deletes only the first cache file whose name contains the download id, then stops looking.
     */
    private fun removeTempOnFailure(ctx: Context, downloadId: Long) {

        val cache = File(ctx.cacheDir.absolutePath)
        val files = cache.listFiles()
        for (f in files) {
            val fileName = f.name
            if (fileName.contains(downloadId.toString())) {
                f.delete()
                break
            }
        }
    }

    /**
     * Callback invoked before each entry is written, with the running percentage and the entry
     * name.
     */
    interface UnzipFile_Progress {
        fun Progress(percent: Int, currentfile: String?)
    }

    /**
     * Extracts every entry of zipFile beneath file, creating folders as needed, so the target need
     * not exist beforehand. With a null target, entry paths resolve against the working directory,
     * and that directory's canonical path is the base. An entry that escapes the base stops
     * extraction with an IOException and leaves earlier entries on disk. The stream is closed in
     * the finally block either way.
     */
    @Throws(IOException::class)
    fun UnzipFile(zipFile: File, file: File?, progress: UnzipFile_Progress?) {
        val len = zipFile.length()
        var total: Long = 0
        val zipIn = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        try {
            val baseCanonicalPath = (file ?: File("")).canonicalPath
            val arrayOfByte = ByteArray(1024)
            while (true) {
                val ze = zipIn.nextEntry
                if (ze != null) {
                    if (progress != null) {
                        total = total + ze.compressedSize
                        // The percentage is the sum of compressed sizes over the archive length:
                        // entries of 300 and 600 bytes in a 1200-byte zip report 25, then 75.
                        val globalpercentage: Int = (total * 100 / len).toInt()
                        val stringFileName = ze.name
                        progress.Progress(globalpercentage, stringFileName)
                    }
                    val localFile = File(file, ze.name)
                    // Checked before any folder or file is created, so a rejected entry writes
                    // nothing.
                    if (!isInsideDirectory(baseCanonicalPath, localFile)) {
                        throw IOException("Zip entry is outside of the target directory: " + ze.name)
                    }
                    // A file at the archive root has the target as its parent, so mkdirs creates
                    // the target on the first entry.
                    val dir = if (ze.isDirectory)
                        localFile
                    else
                        localFile.parentFile
                    if (!dir.isDirectory && !dir.mkdirs()) {
                        throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                    }
                    if (!ze.isDirectory) {
                        val out = FileOutputStream(localFile)
                        try {
                            while (true) {
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive, so each file gets only its own bytes.
                                val i = zipIn.read(arrayOfByte)
                                if (i == -1) {
                                    break
                                }
                                out.write(arrayOfByte, 0, i)
                            }
                        } catch (e: IOException) {
                            // A failed copy is only printed; the partial file is still closed, and
                            // extraction moves on to the next entry.
                            e.printStackTrace()
                        } finally {
                            out.close()
                        }
                        val entryTime = ze.time
                        // Entries with no recorded time keep the time they were extracted.
                        if (entryTime > 0)
                            localFile.setLastModified(entryTime)
                    }
                } else {
                    return
                }
            }
        } finally {
            zipIn.close()
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved first. With base /data/x,
     * an entry ../y resolves to /data/y and is rejected, and /data/xy is rejected too, because the
     * prefix must end in a separator. Trimming a trailing separator keeps a base of / from
     * becoming //.
     */
    private fun isInsideDirectory(baseCanonicalPath: String, target: File): Boolean {
        val targetPath = target.canonicalPath
        return targetPath == baseCanonicalPath ||
                targetPath.startsWith(baseCanonicalPath.trimEnd(File.separatorChar) + File.separator)
    }

    @SuppressLint("Range")
    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        val action = intent.action
        try {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                if (intent.extras != null) {

                    val extras = intent.extras

                    val query = DownloadManager.Query()

                    val downloadid = extras!!.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)

                    query.setFilterById(downloadid)
                    val manager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val cursor = manager.query(query)

                    // If there is no row for the id, or the status is neither successful nor
                    // failed, nothing is done.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                        if (status == DownloadManager.STATUS_SUCCESSFUL) {

                            val path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                            var filePath = path.replace("file://", "")

                            var finalpath = filePath

                            //for pdf

                            val uri = cursor.getString(cursor.getColumnIndex("uri"))
                            // split takes a literal string here, not a regex, so "." splits on
                            // each dot of the uri.
                            val uriLastIndex = uri!!.split(".").toTypedArray()
                            // The type is the text after the last dot, so a uri ending in
                            // report.pdf gives pdf, and a uri without a dot gives the whole uri.
                            val filetype = uriLastIndex[uriLastIndex.size - 1]

                            // description holds "nodePathwayId~stepId~downloadType"

                            val description = cursor.getString(cursor.getColumnIndex("description"))
                            val descriptionLastIndex = description!!.split("~").toTypedArray()

                            val forTitle = cursor.getString(cursor.getColumnIndex("title"))

                            // Every needed column is read before this close. The branches below
                            // test the zip type first, then the pdf extension, then the movie and
                            // certification types, so a zip download whose uri ends in .pdf is
                            // still extracted.
                            cursor.close()

                            // check zip folder file type
                            if ( descriptionLastIndex[2].equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                                // insert data to db

                                finalpath = finalpath.replace("%20", " ")
                                // Escaped spaces from the download URI are turned back into real
                                // spaces so the file is opened by its actual name.
                                val zipfile = File(finalpath)

                                // Unzips into a hidden folder named after the step id; the
                                // database points at that folder once extraction finishes.
                                val destinationUnzip = File(ImageUploadDownloadConst.instance!!.dataFolder + "/." + descriptionLastIndex[1] + ".unzip" )

                                val courseDao = SignifyApp.instance
                                    .appDatabase()
                                    .allCoursesDao()!!

                                try {
                                    UnzipFile(zipfile, destinationUnzip, object: UnzipFile_Progress{
                                        override fun Progress(percent: Int, currentfile: String?) {

                                        }

                                    })
                                    // Recorded only after extraction finishes without an
                                    // exception, so a rejected archive leaves the stored path
                                    // unchanged.
                                    courseDao.updateDownloadFileUrl(
                                        descriptionLastIndex[0],
                                        descriptionLastIndex[1],
                                        destinationUnzip.path
                                    )
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            else if (filetype == "pdf") {

                                // The stored path is rebuilt from the data folder and the download
                                // title plus .pdf instead of taken from DownloadManager's local
                                // URI: a title Report gives dataFolder/Report.pdf.
                                val dirPath = ImageUploadDownloadConst.instance!!.dataFolder + File.separator + forTitle
                                val path = File(dirPath).toString() + ".pdf"
                                val pdf = File(path)

                                val imagUri = Uri.fromFile(pdf)

                                val finalpathPdf = imagUri.toString()

                                val pdfFilePath = imagUri.path

                                //insert data to db
                                val courseDao = SignifyApp.instance
                                    .appDatabase()
                                    .allCoursesDao()!!
                                // Uri.fromFile(...).path yields that same file path, which is
                                // stored under the node pathway id and step id.
                                courseDao.updateDownloadFileUrl(
                                    descriptionLastIndex[0],
                                    descriptionLastIndex[1],
                                    pdfFilePath
                                )

                                //send broadcast
                                val intent_to_broadcast = Intent("LINKITEM_DOCUMENT")
                                intent_to_broadcast.putExtra("NODE_PATHWAY_ID", descriptionLastIndex[0])
                                intent_to_broadcast.putExtra("STEP_ID", descriptionLastIndex[1])
                                // Listeners for LINKITEM_DOCUMENT receive the node pathway id and
                                // step id, which they can use to locate the record.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent_to_broadcast)

                            }  else if (
                                 descriptionLastIndex[2].equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {

                                val courseDao = SignifyApp.instance
                                    .appDatabase()
                                    .allCoursesDao()!!
                                // Stores the DownloadManager path as is, including any percent
                                // escapes.
                                courseDao.updateDownloadFileUrl(
                                    descriptionLastIndex[0],
                                    descriptionLastIndex[1],
                                    filePath
                                )

                                val intent_to_broadcast = Intent("LINKITEM_SYSTEMMOVIE")
                                intent_to_broadcast.putExtra("NODE_PATHWAY_ID", descriptionLastIndex[0])
                                intent_to_broadcast.putExtra("STEP_ID", descriptionLastIndex[1])
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent_to_broadcast)

                            }else if ((
                                     descriptionLastIndex[2].equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true))
                            ) {

                                // Same path building as the pdf branch, keyed by the certification
                                // download's title.
                                val dirPath = ImageUploadDownloadConst.instance!!.dataFolder + File.separator + forTitle
                                val path = File(dirPath).toString() + ".pdf"
                                val pdf = File(path)

                                val imagUri = Uri.fromFile(pdf)

                                val finalpathPdf = imagUri.toString()

                                val pdfFilePath = imagUri.path

                                //insert data to db
                                val courseDao = SignifyApp.instance
                                    .appDatabase()
                                    .allCoursesDao()!!
                                courseDao.updateDownloadFileUrl(
                                    descriptionLastIndex[0],
                                    descriptionLastIndex[1],
                                    pdfFilePath
                                )

                                //send broadcast
                                val intent_to_broadcast = Intent("LINKITEM_CERTIFICATIONPOINT")
                                intent_to_broadcast.putExtra("NODE_PATHWAY_ID", descriptionLastIndex[0])
                                intent_to_broadcast.putExtra("STEP_ID", descriptionLastIndex[1])
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent_to_broadcast)

                                Toast.makeText(context, "Certificate has been downlaoded.", Toast.LENGTH_SHORT).show()

                            }

                            //send broadcast
                            val intent_to_broadcast = Intent("LINKITEM_SYSTEMMOVIE")
                            // Sent after every successful download whatever its type, so
                            // LINKITEM_SYSTEMMOVIE listeners also hear of zip, pdf and certificate
                            // downloads, and hear of movie downloads twice.
                            intent_to_broadcast.putExtra("NODE_PATHWAY_ID", descriptionLastIndex[0])
                            intent_to_broadcast.putExtra("STEP_ID", descriptionLastIndex[1])
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent_to_broadcast)

                        } else if (status == DownloadManager.STATUS_FAILED) {

                            // remove temp folder

                            removeTempOnFailure(context, downloadid)

                        }

                    }

                }

            }

        } catch (e: Exception) {

            // Any exception ends up here and is only printed. This includes a description with
            // fewer than three parts, a missing column or a null column value.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "DownloadListenerService"
    }
}
