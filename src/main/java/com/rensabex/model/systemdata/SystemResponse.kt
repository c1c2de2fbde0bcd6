/*
 * Holds one system configuration record read from JSON by Gson, carrying endpoint URLs, company
 * and tenant identifiers, theme values, SSL public keys and an encryption key.
 */
package com.rensabex.model.systemdata

import com.google.gson.annotations.SerializedName

data class SystemResponse(
    @field:SerializedName("SystemUrl")
    val systemUrl: String,
    @field:SerializedName("BaseURL")
    var baseURL: String,
    @field:SerializedName("CompanyCode")
    var companyCode: String,
    @field:SerializedName("Theme")
    var theme: String,
    @field:SerializedName("PrimaryColor")
    var primaryColor: String,
    @field:SerializedName("MaxAPIAvailable")
    var maxAPIAvailable: Int,
    @field:SerializedName("SchemaId")
    var schemaId: Int,
    @field:SerializedName("SSLPublicKeyMobileConfig")
    var sslPublicKeyMobileConfig: String,
    @field:SerializedName("SSLPublicKeyClientDomain")
    var sslPublicKeyClientDomain: String,
    @field:SerializedName("MultiTenantAddress")
    var multiTenantAddress: String,
    @field:SerializedName("EncryptionKey")
    var encryptionKey: String,
    @field:SerializedName("IdentityAPIEndPoint")
    var identityAPIEndPoint: String,
    @field:SerializedName("AccountAPIEndPoint")
    var accountAPIEndPoint: String,
    @field:SerializedName("JobProfilerAPIEndPoint")
    var jobProfilerAPIEndPoint: String,
    @field:SerializedName("PerformanceManagementAPIEndPoint")
    var performanceManagementAPIEndPoint: String,
    @field:SerializedName("ContentManagementAPIEndPoint")
    var contentManagementAPIEndPoint: String,
    @field:SerializedName("NotificationAPIEndPoint")
    var notificationAPIEndPoint: String
)
