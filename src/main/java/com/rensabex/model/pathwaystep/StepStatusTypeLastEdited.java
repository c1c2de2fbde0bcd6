/*
 * Room entity that records the system-edited date string from JSON for each step type status id.
 * There is one row per StepTypeStatusId, because that is the primary key and it is not generated.
 * The date stays a raw string, so any comparison on it is textual unless a caller parses it.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public final class StepStatusTypeLastEdited {

    @SerializedName("StepTypeStatusId")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer stepTypeStatusId;

    @SerializedName("SystemEditedDate")
    @Expose
    private String systemEditedDate;

    public Integer getStepTypeStatusId() {
        return stepTypeStatusId;
    }

    public String getSystemEditedDate() {
        return systemEditedDate;
    }

    public void setStepTypeStatusId(Integer stepTypeStatusId) {
        this.stepTypeStatusId = stepTypeStatusId;
    }

    public void setSystemEditedDate(String systemEditedDate) {
        this.systemEditedDate = systemEditedDate;
    }

}
