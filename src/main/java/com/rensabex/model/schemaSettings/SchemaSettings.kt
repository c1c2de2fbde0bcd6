package com.rensabex.model.schemaSettings

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One company schema setting (GET SchemaSettings), stored by name in the SchemaSettings table.
 */
@Entity
class SchemaSettings {
    /**
     * The name is the key, so there is one row per setting name. It is non-null because a Room
     * primary key cannot be null.
     */
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Name")
    @Expose
    var name: String = ""

    @SerializedName("Value")
    @Expose
    var value: String? = null
}
