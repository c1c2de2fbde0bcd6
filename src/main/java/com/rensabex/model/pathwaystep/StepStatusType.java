/*
 * Room entity and Gson model for one step type status, keyed by the Id taken from the JSON. Each
 * row ties a step type and a schema to a status value, a progress status, an event code, an image
 * type, a title and a default flag. The class has only accessors, and no field is computed
 * locally.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public final class StepStatusType {

    @SerializedName("EventCode")
    @Expose
    private String eventCode;

    @SerializedName("Id")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer id;

    @SerializedName("ImageType")
    @Expose
    private String imageType;

    /**
     * A primitive boolean, so a missing IsDefault key reads as false rather than null, unlike the
     * boxed Integer fields.
     */
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;

    /**
     * A boxed Integer like the other numeric fields here. A key missing from the JSON stays null,
     * and unboxing it into an int throws NullPointerException.
     */
    @SerializedName("ProgressStatus")
    @Expose
    private Integer progressStatus;

    @SerializedName("SchemaId")
    @Expose
    private Integer schemaId;

    @SerializedName("StepType")
    @Expose
    private Integer stepType;

    @SerializedName("StepTypeStatus")
    @Expose
    private Integer stepTypeStatus;

    @SerializedName("Title")
    @Expose
    private String title;

    public String getEventCode() {
        return eventCode;
    }

    public Integer getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public Integer getProgressStatus() {
        return progressStatus;
    }

    public Integer getSchemaId() {
        return schemaId;
    }

    public Integer getStepType() {
        return stepType;
    }

    public Integer getStepTypeStatus() {
        return stepTypeStatus;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Gson reads and writes the isDefault field directly, so this setter's name has no effect on
     * the IsDefault key.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setProgressStatus(Integer progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setSchemaId(Integer schemaId) {
        this.schemaId = schemaId;
    }

    public void setStepType(Integer stepType) {
        this.stepType = stepType;
    }

    public void setStepTypeStatus(Integer stepTypeStatus) {
        this.stepTypeStatus = stepTypeStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
