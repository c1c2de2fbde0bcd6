/*
 * Describes one learning-portal node so that the same object can be parsed from JSON with Gson and
 * stored as a row with Room. Gson maps each property to the JSON key named in its @SerializedName,
 * while Room keeps one column per property. ParentNodeIdsTypeConverter and
 * NodeClassesTypeConverter turn the two list fields into storable values and back. Every property
 * has a default, so Kotlin also generates a no-argument constructor.
 */
package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class NodeDetail(
    @Expose
    @SerializedName("Type")
    @TypeConverters
    var type: String? = "",
    @Expose
    @SerializedName("Id")
    @PrimaryKey(autoGenerate = false)
    var id: Int? = null,
    @Expose
    @SerializedName("ParentNodeIds")
    @TypeConverters(ParentNodeIdsTypeConverter::class)
    var parentNodeIds: List<Int>? = null,
    @Expose
    @SerializedName("SchemaId")
    var schemaId: Int? = null,
    @Expose
    @SerializedName("SchemaInfo")
    var schemaInfo: String? = null,
    @Expose
    @SerializedName("Title")
    var title: String? = null,
    @Expose
    @SerializedName("DescriptionHeader")
    var descriptionHeader: String? = null,
    @Expose
    @SerializedName("Description")
    var description: String? = null,
    @Expose
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("Priority")
    var priority: Int? = null,
    @Expose
    @SerializedName("DisplayOrder")
    var displayOrder: Int? = null,
    @Expose
    @SerializedName("ShowAsShortcut")
    var showAsShortcut: Boolean? = null,
    @Expose
    @SerializedName("AutoStartStep")
    var autoStartStep: Boolean? = null,
    @Expose
    @SerializedName("TotalRatings")
    var totalRatings: String? = null,
    @Expose
    @SerializedName("OverallRating")
    var overallRating: String? = null,
    @Expose
    @SerializedName("NodeSize")
    var nodeSize: Long? = null,
    @SerializedName("Classes")
    @TypeConverters(NodeClassesTypeConverter::class)
    @Expose
    var node_clasess: List<Node_Classes>? = null,
    @Expose
    @SerializedName("OverlayShape")
    var overlayshape: String? = null,
    @Expose
    @SerializedName("OverlayColour")
    var overlaycolour: String? = null,
    @Expose
    @SerializedName("TagLine")
    var tagline: String? = null,
    @Expose
    @SerializedName("TagTextColour")
    var tagtextcolour: String? = null,
    @Expose
    @SerializedName("TagBackgroundColour")
    var tagbackgroundcolour: String? = null,
    @Expose
    @SerializedName("NewTag")
    var newtag: String? = null,
    @Expose
    @SerializedName("TaglinePosition")
    var taglineposition: String? = null,
    @Expose
    @SerializedName("NodeDisplayType")
    var nodedisplaytype: String? = null,
    @SerializedName("isDownloaded")
    var isDownloaded: Boolean = false,
    @Expose
    @SerializedName("lastStepAttemptedId")
    var lastStepAttemptedId: Int = 0,
    @Expose
    @SerializedName("lastStepAttempted")
    var lastStepAttempted: String = "N/A"
)
