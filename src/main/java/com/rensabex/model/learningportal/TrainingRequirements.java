/*
 * Describes one training requirement as both a Gson model and a Room row in table
 * TrainingRequirements, keyed by the server's TrainingRequirementsId. Every field carries @Expose
 * and a @SerializedName that maps the capitalised JSON key onto the lower-case field, and plain
 * getters and setters give Room and callers access. Nested requirements in
 * trainingRequirementsDetails are of this same type, so the structure can recurse. Room stores
 * that list as one JSON text column through TrainingRequirementsDetailsTypeConverter.
 */
package com.rensabex.model.learningportal;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "TrainingRequirements")
public final class TrainingRequirements {

    @Expose
    @SerializedName( "Banner")
    private String banner;

    /**
     * Starts as an empty string, so a record parsed from JSON without a DisabledReason key reads
     * "" rather than null; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName( "DisabledReason")
    private String disabledReason = "";

    @Expose
    @SerializedName( "Image")
    private String image;

    /**
     * Primitive, so a missing IsDisabled key leaves it false.
     */
    @Expose
    @SerializedName( "IsDisabled")
    private boolean isDisabled;

    /**
     * Held as a String, so callers compare its text instead of testing a boolean.
     */
    @Expose
    @SerializedName( "IsRequired")
    private String required;

    @Expose
    @SerializedName( "Section")
    private String section;

    @Expose
    @SerializedName( "Status")
    private String status;

    @Expose
    @SerializedName( "Title")
    private String title;

    /**
     * Children are TrainingRequirements themselves, so a tree can nest to any depth. Room has no
     * column type for a list, so the converter named here flattens the whole subtree to JSON text
     * in this row.
     */
    @Expose
    @SerializedName( "trainingRequirementsDetails")
    @TypeConverters(TrainingRequirementsDetailsTypeConverter.class)
    private List<TrainingRequirements> trainingRequirementsDetails;

    /**
     * autoGenerate is false, so the id from the server becomes the row key as-is, and two records
     * sharing an id map to the same key.
     */
    @Expose
    @SerializedName( "TrainingRequirementsId")
    @PrimaryKey(autoGenerate = false)
    private Integer trainingRequirementsId;

    @Expose
    @SerializedName( "Type")
    private String type;

    @Expose
    @SerializedName( "TypeItemId")
    private Integer typeItemId;

    public final String getBanner() {
        return this.banner;
    }

    public final String getDisabledReason() {
        return this.disabledReason;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getRequired() {
        return this.required;
    }

    public final String getSection() {
        return this.section;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<TrainingRequirements> getTrainingRequirementsDetails() {
        return this.trainingRequirementsDetails;
    }

    public final Integer getTrainingRequirementsId() {
        return this.trainingRequirementsId;
    }

    public final String getType() {
        return this.type;
    }

    public final Integer getTypeItemId() {
        return this.typeItemId;
    }

    public final boolean isDisabled() {
        return this.isDisabled;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public final void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setRequired(String required) {
        this.required = required;
    }

    public final void setSection(String section) {
        this.section = section;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTrainingRequirementsDetails(List<TrainingRequirements> trainingRequirementsDetails) {
        this.trainingRequirementsDetails = trainingRequirementsDetails;
    }

    public final void setTrainingRequirementsId(Integer trainingRequirementsId) {
        this.trainingRequirementsId = trainingRequirementsId;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTypeItemId(Integer typeItemId) {
        this.typeItemId = typeItemId;
    }
}
