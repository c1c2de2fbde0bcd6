/*
 * Carries a redirect code and a string flag as JSON fields of a pathway redirect request.
 */
package com.rensabex.model.pathway

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PathwayRedirectRequest (
    @SerializedName("redirectCode")
    var redirectCode: String,
    @Expose
    @SerializedName("isV9Code")
    var isV9Code: String
)
