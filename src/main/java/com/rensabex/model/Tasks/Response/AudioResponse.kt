/*
 * Holds an audio clip's Uri, which may be null, and its file name.
 */
package com.rensabex.model.Tasks.Response

import android.net.Uri

data class AudioResponse(
    var url: Uri?,
    var fileName: String
)
