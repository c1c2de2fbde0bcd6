/*
 * Room entity and Gson model for one inclusion row keyed by the JSON Id. Under a schema, it pairs
 * a step type status with another status value held in validStepTypeStatus. There are only
 * accessors, so no check on which statuses combine is made here.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public final class StepTypeInclusion {
    @SerializedName("Id")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer id;

    @SerializedName("SchemaId")
    @Expose
    private Integer schemaId;

    @SerializedName("StepTypeStatus")
    @Expose
    private Integer stepTypeStatus;

    /**
     * Boxed, so it is null when ValidStepTypeStatus is absent from the JSON.
     */
    @SerializedName("ValidStepTypeStatus")
    @Expose
    private Integer validStepTypeStatus;

    public Integer getId() {
        return id;
    }

    public Integer getSchemaId() {
        return schemaId;
    }

    public Integer getStepTypeStatus() {
        return stepTypeStatus;
    }

    public Integer getValidStepTypeStatus() {
        return validStepTypeStatus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSchemaId(Integer schemaId) {
        this.schemaId = schemaId;
    }

    public void setStepTypeStatus(Integer stepTypeStatus) {
        this.stepTypeStatus = stepTypeStatus;
    }

    public void setValidStepTypeStatus(Integer validStepTypeStatus) {
        this.validStepTypeStatus = validStepTypeStatus;
    }
}
