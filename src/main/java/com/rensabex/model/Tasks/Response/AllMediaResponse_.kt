/*
 * Room table of media items that stores the url as a String, not a Uri.
 */
package com.rensabex.model.Tasks.Response

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate gives each row a generated key when inserted.
 */
@Entity
data class AllMediaResponse_(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var url: String = "",
    var fileName: String? = null,
    var isVoice: Boolean = false
)
