/*
 * Gson-mapped user comment on a check-in, with a nullable id and text that stay null when missing.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class LatestCheckInUserComment(

    @SerializedName("checkInUserCommentId")
    var checkInUserCommentId: Int? = null,

    @SerializedName("userComment")
    var userComment: String? = null
)
