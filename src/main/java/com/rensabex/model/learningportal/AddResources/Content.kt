/*
 * Describes a downloadable file by its URL, name, extension and size. It is keyed by contentUrl
 * and is Serializable so it can be written into a Parcel.
 */
package com.rensabex.model.learningportal.AddResources

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
data class Content(
    @SerializedName("ContentUrl")
    @PrimaryKey(autoGenerate = false)
    val contentUrl:String = "",
    @SerializedName("FileName")
    val fileName:String = "",
    @SerializedName("FileExtension")
    val fileExtension:String = "",
    @SerializedName("ContentId")
    val contentId:Int = 0,
    @SerializedName("Filesize")
    val filesize:Double = 0.0,
    var isDwonload:Boolean = false
) : java.io.Serializable
