/*
 * Room entity that keeps the system-edited date string for each step type id. There is one row per
 * StepTypeId, because that primary key comes from the JSON rather than being generated. The date
 * is stored as received, with no parsing.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public final class StepTypeLastEdited {

    @SerializedName("StepTypeId")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer stepTypeId;

    @SerializedName("SystemEditedDate")
    @Expose
    private String systemEditedDate;

    public Integer getStepTypeId() {
        return stepTypeId;
    }

    public String getSystemEditedDate() {
        return systemEditedDate;
    }

    public void setStepTypeId(Integer stepTypeId) {
        this.stepTypeId = stepTypeId;
    }

    public void setSystemEditedDate(String systemEditedDate) {
        this.systemEditedDate = systemEditedDate;
    }

}
