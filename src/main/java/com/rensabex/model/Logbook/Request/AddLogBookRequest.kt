/*
 * Holds the JSON body for adding a logbook entry, plus a nested type for each attached media item;
 * Gson writes every property under the capitalized key its @SerializedName gives.
 */
package com.rensabex.model.Logbook.Request

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an empty instance can be built and then filled through the var
 * properties.
 */
data class AddLogBookRequest(
    @SerializedName("LogLocationName")
    var logLocationName: String = "",
    @SerializedName("DistanceTravelled")
    var distanceTravelled: String = "",
    @SerializedName("Description")
    var description: String = "",
    @SerializedName("LogDateTime")
    var logDateTime: String = "",
    @SerializedName("MediaItems")
    var mediaItems: List<MediaItemsItem>? = arrayListOf(),
    @SerializedName("LogbookId")
    var logbookId: Int = 0,
    @SerializedName("SchemaId")
    var schemaId: Int = 0,
    @SerializedName("EmployeeId")
    var employeeId: Int = 0,
    @SerializedName("LogLocationId")
    var logLocationId: Int = 0,
    @SerializedName("SignatureUrl")
    var signatureUrl: String = "",
    @SerializedName("PhysicalLocation")
    var physicalLocation: String = "",
) {
    /**
     * Only mediaItemName is nullable, and it defaults to null.
     */
    data class MediaItemsItem(
        @SerializedName("ContentUrl")
        var contentUrl: String = "",
        @SerializedName("SchemaId")
        var schemaId: Int = 0,
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("MediaItemName")
        var mediaItemName: String? = null,
    )
}
