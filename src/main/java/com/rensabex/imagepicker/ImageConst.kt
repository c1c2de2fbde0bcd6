/*
 * Builds absolute paths for the app's media folders under the external storage root and creates
 * that folder tree on demand, with one lazily made instance shared through getInstance. The path
 * properties are computed once, when the instance is constructed, by joining the root from
 * GetExternalStorage with the parent folder and one subfolder name. CreateFileStructure makes the
 * parent folder first and then the image, video, data and audio subfolders, because each check
 * creates only one directory level.
 */
package com.rensabex.imagepicker

import android.annotation.SuppressLint
import android.os.Environment

import java.io.File

class ImageConst {


    private val PARENT_FOLDER = "/Corvane"
    private val IMAGE_FOLDER = "/Images"
    private val VIDEO_FOLDER = "/Videos"
    private val AUDIO_FOLDER = "/Audio"
    private val PDF_FOLDER = "/Pdf"
    private val DATA_FOLDER = "/Data"

    /**
     * For example, a storage root of /storage/emulated/0 gives /storage/emulated/0/Corvane/Images.
     */
    val STORAGE_DIRECTORY_PATH =
        GetExternalStorage() + "$PARENT_FOLDER" + "${IMAGE_FOLDER}"
    val DATA_DIRECTORY_PATH =
        GetExternalStorage() + "$PARENT_FOLDER" + "${DATA_FOLDER}"
    val VIDEO_DIRECTORY_PATH =
        GetExternalStorage() + "$PARENT_FOLDER" + "$VIDEO_FOLDER"
    val AUDIO_DIRECTORY_PATH =
        GetExternalStorage() + "$PARENT_FOLDER" + "$AUDIO_FOLDER"
    val PDF_DIRECTORY_PATH =
        GetExternalStorage() + "$PARENT_FOLDER" + "$PDF_FOLDER"

    fun GetExternalStorage(): String {
        return Environment.getExternalStorageDirectory().path
    }

    fun CreateFileStructure(): File {
        val parentFolder = File("${Environment.getExternalStorageDirectory()}" + "$PARENT_FOLDER")
        CheckIfDirExist(parentFolder)

        var mFileObject = File(
            "${Environment.getExternalStorageDirectory()}" + "$PARENT_FOLDER" + "$IMAGE_FOLDER"
        )
        CheckIfDirExist(mFileObject)

        mFileObject = File(
            "${Environment.getExternalStorageDirectory()}" + "$PARENT_FOLDER" + "$VIDEO_FOLDER"
        )
        CheckIfDirExist(mFileObject)

        mFileObject = File(
            "${Environment.getExternalStorageDirectory()}" + "$PARENT_FOLDER" + "$DATA_FOLDER"
        )
        CheckIfDirExist(mFileObject)

        mFileObject = File(
            "${Environment.getExternalStorageDirectory()}" + "$PARENT_FOLDER" + "$AUDIO_FOLDER"
        )
        CheckIfDirExist(mFileObject)


        return parentFolder
    }

    /**
     * Calls mkdir when the path is missing or exists as something other than a directory; mkdir
     * creates only the last path segment, so the parent must already exist.
     */
    fun CheckIfDirExist(mFileObject: File) {
        if (!mFileObject.exists()) {
            mFileObject.mkdir()
        } else if (!mFileObject.isDirectory) {
            mFileObject.mkdir()
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: ImageConst? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): ImageConst {
            if (instance == null)
                instance = ImageConst()

            return instance as ImageConst
        }
    }

}
