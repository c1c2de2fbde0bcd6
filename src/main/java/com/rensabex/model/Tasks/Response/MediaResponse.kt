package com.rensabex.model.Tasks.Response

import android.net.Uri

/**
 * Media file response
 */
data class MediaResponse(
    var id: Int = 0,
    var url: Uri?,
    var fileName: String
)
