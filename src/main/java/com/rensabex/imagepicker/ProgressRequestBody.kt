package com.rensabex.imagepicker

/** An upload body that reports its progress; ImageUploadService receives the reports through UploadCallbacks. */
class ProgressRequestBody {

    /** Progress of an upload in percent, its failure and its end. */
    interface UploadCallbacks {
        /**
         * Whole percent values only, since the type is Int.
         */
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }
}
