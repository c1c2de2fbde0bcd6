/*
 * Describes one training level as both a JSON response item and a Room table row, with its id,
 * name, description, image URL and start and end points. Fields map to capitalised JSON keys
 * through @SerializedName.
 */
package com.rensabex.model.traininglevels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server id is the primary key and autoGenerate is false, so each level must arrive with its
 * id set before it is inserted, and at most one stored row exists per id.
 */
@Entity
public final class TrainingLevelsMasterResponse {
    /**
     * Description
     */
    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * EndPoints
     */
    @Expose
    @SerializedName("EndPoints")
    private String endPoints;

    /**
     * Id
     */
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("Id")
    private Integer id;

    /**
     * ImageUrl
     */
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * Name
     */
    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * StartPoints
     */
    @Expose
    @SerializedName("StartPoints")
    private String startPoints;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Points are kept as strings, so comparing them without parsing orders text rather than
     * numbers: "100" sorts before "50".
     */
    public final String getEndPoints() {
        return endPoints;
    }

    public final void setEndPoints(final String endPoints) {
        this.endPoints = endPoints;
    }

    public final Integer getId() {
        return id;
    }

    public final void setId(final Integer id) {
        this.id = id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getStartPoints() {
        return startPoints;
    }

    public final void setStartPoints(final String startPoints) {
        this.startPoints = startPoints;
    }
}
