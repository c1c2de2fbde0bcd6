/*
 * Gson-parsed result of a leave document upload: an uploaded flag and a key.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveDocumentResponse(

    @SerializedName("Uploaded")
    val uploaded: Boolean? = null,

    @SerializedName("Key")
    val key: String? = null
)
