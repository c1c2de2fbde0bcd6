/*
 * Builds path strings and a folder tree under the external storage root: a parent folder holding
 * Images and Data subfolders. It also checks for and deletes files there by type. FileType maps
 * the strings Image, Video and PDF to 1, 2 and 3, and that number selects the subfolder. Files are
 * looked up under their name with a leading dot. Most operations call CreateFileStructure first so
 * the folders exist. A lazily created instance in the companion supplies the static path
 * constants, which are computed once when the companion initializes.
 */
package com.rensabex.imagepicker

import android.os.Environment
import java.io.File

class ImageUploadDownloadConst {
    @JvmField
    val PARENT_FOLDER = "/Signify"
    val IMAGE_FOLDER = "/Images"
    @JvmField
    val DATA_FOLDER = "/Data"
    val COURSES_FOLDER = "/Courses"
    val VIDEO_FOLDER = "/Videos"
    val PDF_FOLDER = "/Pdfs"

    val documentDirectory: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path

    val movieDirectory: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path

    val downloadDirectory: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

    /**
     * mkdir creates only the last path element, and its Boolean result is not checked. If a
     * regular file already holds the name, mkdir fails and the path stays a file.
     */
    fun CheckIfDirExist(mFileObject: File) {
        if (!mFileObject.exists()) {
            mFileObject.mkdir()
        } else {
            if (!mFileObject.isDirectory) {
                mFileObject.mkdir()
            }
        }
    }

    fun isFileExistOnSdCard(fileName: String): Boolean {
        // This resolves against the companion's Images path without a leading dot. For example,
        // "a.jpg" becomes root + PARENT_FOLDER + "/Images/a.jpg".
        val fileWithPath = STORAGE_DIRECTORY_PATH + File.separator + fileName
        CreateFileStructure()
        val f = File(fileWithPath)
        return f.exists()
    }

    fun GetExternalStorage(): String {
        return Environment.getExternalStorageDirectory().path
    }

    /*Create File Structure*/
    fun CreateFileStructure(): File {

        // The parent is created before its children because mkdir does not create missing
        // ancestors. Only the Images and Data subfolders are made here; Videos and Pdfs are not.
        val mFileObject = File(Environment.getExternalStorageDirectory().toString() + PARENT_FOLDER)
        CheckIfDirExist(mFileObject)

        val mFileObjectInner = File(Environment.getExternalStorageDirectory().toString() + PARENT_FOLDER + IMAGE_FOLDER)
        CheckIfDirExist(mFileObjectInner)

        val mFileObjectInnerSecond = File(Environment.getExternalStorageDirectory().toString() + PARENT_FOLDER + DATA_FOLDER)
        CheckIfDirExist(mFileObjectInnerSecond)

        return mFileObject
    }

    fun DeleteFileFromLocal(mName: String, mFileType: String?) {
        CreateFileStructure()
        val mImagePath = GetExternalStorage()

        // An unrecognised type yields 0, which matches no branch, so nothing is deleted.
        when (FileType(mFileType)) {
            1 -> {
                // A leading dot is added to the name. For example, "cat.png" with type "Image"
                // maps to root + PARENT_FOLDER + IMAGE_FOLDER + "/.cat.png".
                val imageFile = File(mImagePath + PARENT_FOLDER + IMAGE_FOLDER + File.separator + "." + mName)
                if (imageFile.exists()) {
                    imageFile.delete()
                }
            }
            2 -> {
                val imageFile = File(mImagePath + PARENT_FOLDER + VIDEO_FOLDER + File.separator + "." + mName)
                if (imageFile.exists()) {
                    imageFile.delete()
                }
            }
            3 -> {
                val imageFile = File(mImagePath + PARENT_FOLDER + PDF_FOLDER + File.separator + "." + mName)
                if (imageFile.exists()) {
                    imageFile.delete()
                }
            }
        }
    }

    val IMAGES = "Image"
    val VIDEOS = "Video"
    val PDFS = "PDF"
    /**
     * The comparison is exact and case-sensitive, so "image", null or any other string returns 0.
     */
    fun FileType(mFileType: String?): Int {
        var value = 0
        if (mFileType == IMAGES) {
            value = 1
        } else if (mFileType == VIDEOS) {
            value = 2
        } else if (mFileType == PDFS) {
            value = 3
        }
        return value
    }

    fun IsFileExist(mName: String, mFileType: String?): Boolean {
        val mFileObject = CreateFileStructure()

        var file: File? = null
        when (FileType(mFileType)) {
            1 -> file = File(mFileObject.toString() + IMAGE_FOLDER + File.separator + "." + mName)
            2 -> file = File(mFileObject.toString() + VIDEO_FOLDER + File.separator + "." + mName)
            3 -> file = File(mFileObject.toString() + PDF_FOLDER + File.separator + "." + mName)
        }
        // For an unknown type the file stays null and the result is false.
        return file?.exists() ?: false
    }

    val dataFolder: String
        get() = GetExternalStorage() + PARENT_FOLDER + DATA_FOLDER
    val coursesFolder: String
        get() = GetExternalStorage() + PARENT_FOLDER + DATA_FOLDER + COURSES_FOLDER

    val movieFolder: String
        get() = GetExternalStorage() + PARENT_FOLDER + DATA_FOLDER + VIDEO_FOLDER

    companion object {
        private var INSTANCE: ImageUploadDownloadConst? = null

        @JvmStatic
        val instance: ImageUploadDownloadConst?
            get() {
                // The instance is created on first access and reused after that.
                if (INSTANCE == null) {
                    INSTANCE = ImageUploadDownloadConst()
                }
                return INSTANCE
            }

        /**
         * These values are computed once, when the companion initializes, from the storage root at
         * that moment.
         */
        val STORAGE_DIRECTORY_PATH = instance!!.GetExternalStorage() + instance!!.PARENT_FOLDER + instance!!.IMAGE_FOLDER
        val STORAGE_DIRECTORY_PATH_VIDEO = instance!!.GetExternalStorage() + instance!!.PARENT_FOLDER + instance!!.VIDEO_FOLDER
        @JvmField
        val STORAGE_DIRECTORY_PATH_DATA = instance!!.GetExternalStorage() + instance!!.PARENT_FOLDER + instance!!.DATA_FOLDER
        val DEFAULT_STORAGE_DIRECTORY_PATH = instance!!.GetExternalStorage() + "/DCIM/Camera/"
    }
}
