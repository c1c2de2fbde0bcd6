/*
 * Gson maps the reviewSetupId and name JSON keys onto this review setup pair.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ReviewSetup(
    @SerializedName("reviewSetupId")
    var reviewSetupId: Int?=null,
    @SerializedName("name")
    var name: String?=null
)
