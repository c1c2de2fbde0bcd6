/*
 * A name and value setting pair read from JSON; both may be null.
 */
package com.rensabex.model.home

import com.google.gson.annotations.SerializedName

class UserSettings(
    @SerializedName("Value")
    var value: String? = null,
    @SerializedName("Name")
    var name: String? = null
)
