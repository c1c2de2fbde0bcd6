/*
 * Holds one resource record as a Room entity that Gson fills from JSON keys such as "ResourceId",
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, since the parcel is
 * read back by position. The nested Content goes into the parcel as a Serializable value, and Room
 * stores it as a column through ContenClassTypeConverter.
 */
package com.rensabex.model.learningportal.AddResources

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class AddResourcesClassIdResponse(
    @SerializedName("Type")
    @TypeConverters
    val type: String = "",
    @SerializedName("StepId")
    val stepId: Int = 0,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("ResourceId")
    @PrimaryKey(autoGenerate = false)
    val resourceId: Int = 0,
    @SerializedName("Actioned")
    val actioned: Boolean = false,
    @Expose
    @SerializedName("Content")
    @TypeConverters(ContenClassTypeConverter::class)
    val content_model: Content,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("ClassId")
    val classId: Int = 0,
    var resId: Int = 0,
    var checked: Boolean = false) : Parcelable {

    /**
     * Booleans go in as ints (1 or 0) and are read back as `!= 0`. If a field is added or moved
     * here, createFromParcel must change to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(stepId)
        parcel.writeString(description)
        parcel.writeInt(resourceId)
        parcel.writeInt(if (actioned) 1 else 0)
        // writeValue writes Content as a Serializable.
        parcel.writeValue(content_model)
        parcel.writeString(title)
        parcel.writeInt(classId)
        parcel.writeInt(resId)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddResourcesClassIdResponse> {
        override fun createFromParcel(parcel: Parcel): AddResourcesClassIdResponse {
            // Type and title use `!!` because writeToParcel always writes them as non-null
            // strings. Description is read back as nullable.
            return AddResourcesClassIdResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readValue(AddResourcesClassIdResponse::class.java.classLoader) as Content,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AddResourcesClassIdResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddResourcesClassIdResponse> = Creator()
    }
}
