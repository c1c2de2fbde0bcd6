/*
 * Room entity for one keyed boolean flag, read from the JSON Key and Value fields.
 */
package com.rensabex.model.home

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class NotificationCount {


    @Expose
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Key")
    var key: String = ""

    @Expose
    @SerializedName("Value")
    var value: Boolean? = null
}
