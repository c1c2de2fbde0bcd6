/*
 * Immutable value holding an audio item's Uri, name, duration and size.
 */
package com.rensabex.model

import android.net.Uri

data class MyAudio(
    val uri: Uri,
    val name: String,
    val duration: Int,
    val size: Int
)
