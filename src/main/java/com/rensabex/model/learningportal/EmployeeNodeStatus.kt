/*
 * Room entity for one node's status that Gson also reads from JSON, keyed by nodeId. The synced
 * field has no @Expose, so a Gson instance set to require @Expose leaves it out.
 */
package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class EmployeeNodeStatus(

    @Expose
    @SerializedName("NodeId")
    @PrimaryKey(autoGenerate = false)
    var nodeId: Int? = null,

    @Expose
    @SerializedName("IsRecent")
    var isRecent: Boolean? = null,

    @Expose
    @SerializedName("IsFavourite")
    var isFavourite: Boolean? = null,

    @Expose
    @SerializedName("HasConnector")
    var hasConnector: Boolean? = null,

    @Expose
    @SerializedName("Progress")
    var progress: String? = null,

    var synced: Boolean = true

) : Serializable
