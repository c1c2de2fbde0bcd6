/*
 * Pairs an audio file's numeric id with its url, stored as a string.
 */
package com.rensabex.model.Tasks.Response

data class AudioFileResponse(
    var id: Int = 0,
    var url: String = ""
)
