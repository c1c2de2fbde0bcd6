/*
 * Holds a user's identity and display fields parsed from JSON by Gson, each property bound to the
 * key named in its @SerializedName annotation.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves the property null and
 * callers must null-check before use.
 */
data class UserDetail(

    @SerializedName("id"              ) var id              : Int?    = null,
    @SerializedName("name"            ) var name            : String? = null,
    @SerializedName("surname"         ) var surname         : String? = null,
    @SerializedName("username"        ) var username        : String? = null,
    @SerializedName("positionTitle"   ) var positionTitle   : String? = null,
    @SerializedName("initials"        ) var initials        : String? = null,
    @SerializedName("profileImage"    ) var profileImage    : String? = null,
    @SerializedName("avatarImage"     ) var avatarImage     : String? = null

)
