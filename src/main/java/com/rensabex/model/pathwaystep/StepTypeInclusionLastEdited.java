/*
 * Room entity that holds the system-edited date string for each inclusion status id. There is one
 * row per InclusionStatusId, since that key comes from the JSON and is not generated. It has the
 * same shape as the other LastEdited entities, differing only in the key field and its JSON name.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public final class StepTypeInclusionLastEdited {

    @SerializedName("InclusionStatusId")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer inclusionStatusId;

    @SerializedName("SystemEditedDate")
    @Expose
    private String systemEditedDate;

    public Integer getInclusionStatusId() {
        return inclusionStatusId;
    }

    public String getSystemEditedDate() {
        return systemEditedDate;
    }

    public void setInclusionStatusId(Integer inclusionStatusId) {
        this.inclusionStatusId = inclusionStatusId;
    }

    public void setSystemEditedDate(String systemEditedDate) {
        this.systemEditedDate = systemEditedDate;
    }

}
