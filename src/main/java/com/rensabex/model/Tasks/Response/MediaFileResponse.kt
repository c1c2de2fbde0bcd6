/*
 * Holds the upload reply that Gson maps from the Uploaded, Message and Key JSON fields.
 */
package com.rensabex.model.Tasks.Response

import com.google.gson.annotations.SerializedName

data class MediaFileResponse(
    @SerializedName("Uploaded")
    val uploaded: Boolean? = false,

    @SerializedName("Message")
    val message: String? = "",

    @SerializedName("Key")
    val key : String? = ""
)
