/*
 * Room-stored setting pair, filled by Gson from "Name" and "Value" keys.
 */
package com.rensabex.model.schemaSettings

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class SettingModel {
    /**
     * The name itself is the key and is never generated.
     */
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Name")
    @Expose
    var name: String = ""

    @SerializedName("Value")
    @Expose
    var value: String? = null
}
