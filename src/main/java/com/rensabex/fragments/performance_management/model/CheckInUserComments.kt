/*
 * Gson model for one check-in comment, holding its id, a date string and the comment text, each
 * null when missing.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class CheckInUserComments (
    @SerializedName("checkInUserCommentId"     ) var checkInUserCommentId      : Int? = null,
    @SerializedName("date"                   ) var date                  : String? = null,
    @SerializedName("comment"                ) var comment               : String? = null
)
