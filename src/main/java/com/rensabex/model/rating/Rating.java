/*
 * Represents the rating summary for one node as a Room entity that is also filled directly from
 * JSON. Scalar fields become ordinary columns. The list of all ratings, the user's own rating and
 * the per-level counts are each flattened to one JSON text column by the converter named on the
 * field. Reading a row runs the same converters in reverse, so nested values come back as new
 * objects rebuilt from that text.
 */
package com.rensabex.model.rating;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The node id is the primary key and is not generated, so it must be set from the response before
 * insertion, and a second Rating for the same node shares its key with the stored row.
 */
@Entity
public final class Rating {
    /**
     * AllNodeRatings
     */
    @Expose
    @SerializedName("AllNodeRatings")
    @TypeConverters(AllNodeRatingTypeConverter.class)
    private List<AllNodeRating> allNodeRatings;

    /**
     * NodeId
     */
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("NodeId")
    private Integer nodeId;

    /**
     * OverallRating
     */
    @Expose
    @SerializedName("OverallRating")
    private String overallRating;

    /**
     * OwnNodeRating
     */
    @Expose
    @TypeConverters(OwnNodeRatingTypeConverter.class)
    @SerializedName("OwnNodeRating")
    private OwnNodeRating ownNodeRating;

    /**
     * RatingCounts
     */
    @Expose
    @TypeConverters(RatingCountConverter.class)
    @SerializedName("RatingCounts")
    private RatingCounts ratingCounts;

    /**
     * TotalRatings
     */
    @Expose
    @SerializedName("TotalRatings")
    private String totalRatings;

    public final List<AllNodeRating> getAllNodeRatings() {
        return allNodeRatings;
    }

    public final void setAllNodeRatings(final List<AllNodeRating> allNodeRatings) {
        this.allNodeRatings = allNodeRatings;
    }

    public final Integer getNodeId() {
        return nodeId;
    }

    public final void setNodeId(final Integer NodeId) {
        this.nodeId = NodeId;
    }

    public final String getOverallRating() {
        return overallRating;
    }

    public final void setOverallRating(final String overallRating) {
        this.overallRating = overallRating;
    }

    public final OwnNodeRating getOwnNodeRating() {
        return ownNodeRating;
    }

    public final void setOwnNodeRating(final OwnNodeRating ownNodeRating) {
        this.ownNodeRating = ownNodeRating;
    }

    public final RatingCounts getRatingCounts() {
        return ratingCounts;
    }

    public final void setRatingCounts(final RatingCounts ratingCounts) {
        this.ratingCounts = ratingCounts;
    }

    /**
     * Kept as text like OverallRating, so a count such as "12" must be parsed before use.
     */
    public final String getTotalRatings() {
        return totalRatings;
    }

    public final void setTotalRatings(final String totalRatings) {
        this.totalRatings = totalRatings;
    }
}
