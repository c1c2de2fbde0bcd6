/*
 * Holds the login reply as Gson reads it; every field is nullable with a null default, so any key
 * missing from the JSON stays null.
 */
package com.rensabex.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("Username")
    var username: String? = null,

    @SerializedName("SchemaId")
    var schemaId: Int? = null,

    @SerializedName("EmployeeNumber")
    var employeeNumber: String? = null,

    @SerializedName("Token")
    var token: String? = null,

    @SerializedName("IdentityAccessToken")
    var identityAccessToken: String? = null

)
