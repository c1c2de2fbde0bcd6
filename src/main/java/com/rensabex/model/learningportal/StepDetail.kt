package com.rensabex.model.learningportal

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse

/**[StepDetail]  for StepDetail response data*/
@Entity
data class StepDetail(
    @Expose
    @SerializedName("Type")
    var type: String? = null,
    @Expose
    @SerializedName("NodeId")
    var nodeId: Int? = null,
    @Expose
    @SerializedName("StepId")
    @PrimaryKey(autoGenerate = false)
    var stepId: Int =0,
    @Expose
    @SerializedName("Title")
    var title: String? = null,
    @Expose
    @SerializedName("AllowLaunch")
    var allowLaunch: Boolean? = null,
    @Expose
    @SerializedName("Description")
    var description: String? = null,
    @Expose
    @SerializedName("DescriptionHeader")
    var descriptionHeader: String? = null,
    @Expose
    @SerializedName("StepIcon")
    var stepIcon: String? = null,
    @Expose
    @SerializedName("Content")
    @TypeConverters(ContentTypeConverter::class)
    var content: Content? = null,
    @Expose
    @SerializedName("IsLocked")
    var isLocked: Boolean? = null,
    @Expose
    @SerializedName("HasAdditionalResources")
    var hasadditionalresources: Boolean? = null,
    @Expose
    @SerializedName("NewAdditionalResources")
    var newadditionalresources: String? = null,
    @Expose
    @SerializedName("DueDate")
    var duedate: String? = null,
    var fileUrl: String? = null,
    @Expose
    @SerializedName("DisplayOrder")
    var displayOrder: String?=null,
    @SerializedName("DueDateAllowAction")
    var dueDateAllowAction: Boolean?= null,
    @TypeConverters(ResourceTypeConverter::class)
    var addres: MutableList<AddResourcesClassIdResponse>? = mutableListOf()
)
