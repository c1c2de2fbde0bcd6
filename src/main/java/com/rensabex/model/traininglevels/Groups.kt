package com.rensabex.model.traininglevels

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A leaderboard group of a training level, stored in the Groups table.
 */
@Entity
class Groups {
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id")
    @Expose
    var id: Int? = null

    /**
     * toString also uses the title, and shows an empty text when it is missing.
     */
    @SerializedName("Title")
    @Expose
    var title: String? = null

    /** The ranking spinner's ArrayAdapter shows this text. */
    override fun toString(): String = title ?: ""
}
