/*
 * Holds a person's profile details, which Gson maps to and from the PascalCase keys named in each
 * SerializedName.
 */
package com.rensabex.model.mydetails

import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode, toString or
 * copy, and every field defaults to null.
 */
class MyDetailsRequest (
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("FirstName")
    var firstName: String? = null,

    @SerializedName("KnownAs")
    var knownAs: String? = null,

    @SerializedName("Surname")
    var surname: String? = null,

    @SerializedName("CellNumber")
    var cellNumber: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("Birthday")
    var birthday: String? = null,
    @SerializedName("TrainingLevelId")
    var traninglevelid: String? = null,
    @SerializedName("TotalPoints")
    var totalpoint: String? = null

)
