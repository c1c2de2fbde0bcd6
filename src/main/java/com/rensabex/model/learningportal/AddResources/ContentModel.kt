/*
 * Room entity and Gson model for one content file, holding its URL, name, extension and optional
 * size.
 */
package com.rensabex.model.learningportal.AddResources

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary key is not generated, so each row takes contentId as given from the JSON.
 */
@Entity
data class ContentModel(
    @SerializedName("ContentUrl")
    @Expose
    var contentUrl: String = "",

    @SerializedName("FileName")
    @Expose
    var fileName: String = "",

    @SerializedName("FileExtension")
    @Expose
    var fileExtension: String = "",

    @PrimaryKey(autoGenerate = false)
    @SerializedName("ContentId")
    @Expose
    var contentId: Int? = 0,

    @SerializedName("Filesize")
    @Expose
    var filesize: Int? = null
)
