/*
 * Holds a media item's content Uri and file name, with a voice flag.
 */
package com.rensabex.model.Tasks.Response

import android.net.Uri

data class AllMediaResponse(
    var id: Int = 0,
    var url: Uri? = null,
    var fileName: String? = null,
    var isVoice: Boolean = false
)
