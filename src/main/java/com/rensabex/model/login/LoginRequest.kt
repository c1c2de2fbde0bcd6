/*
 * Holds the login credentials together with company, device, employee and schema identifiers,
 * which Gson writes under the PascalCase keys given in each SerializedName.
 */
package com.rensabex.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null, so a caller must supply all six values.
 */
data class LoginRequest(
    @SerializedName("Username")
    var username: String,

    @Expose
    @SerializedName("Password")
    var password: String,

    @Expose
    @SerializedName("CompanyCode")
    var companyCode: String,

    @Expose
    @SerializedName("DeviceId")
    var deviceId: String,

    @Expose
    @SerializedName("EmployeeId")
    var employeeId: Int,

    @Expose
    @SerializedName("SchemaId")
    var schemaId: Int
)
