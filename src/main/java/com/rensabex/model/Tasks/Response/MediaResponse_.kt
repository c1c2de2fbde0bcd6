/*
 * Room table row for a media item; an id of 0 lets Room assign one.
 */
package com.rensabex.model.Tasks.Response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MediaResponse_(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var url: String="",
    var fileName: String=""
)
