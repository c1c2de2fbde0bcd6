/*
 * Holds the current user's own rating of a node, mapped from JSON with the same eight keys as
 * AllNodeRating, such as "Comment", "Rating" and "IsOwnComment". Rating keeps one instance in its
 * "OwnNodeRating" field, and OwnNodeRatingTypeConverter stores it in a single database column as a
 * JSON object. The class only carries data through getters and setters, with no checks.
 */
package com.rensabex.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It is a separate type from AllNodeRating even though the fields match, so a value of one cannot
 * be assigned to the other without copying each field.
 */
public final class OwnNodeRating {
    /**
     * Comment
     */
    @Expose
    @SerializedName("Comment")
    private String comment;

    /**
     * Date
     */
    @Expose
    @SerializedName("Date")
    private String date;

    /**
     * EmployeeName
     */
    @Expose
    @SerializedName("EmployeeName")
    private String employeeName;

    /**
     * Id
     */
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
     * IsOwnComment
     */
    @Expose
    @SerializedName("IsOwnComment")
    private Boolean isOwnComment;

    /**
     * NodeId
     */
    @Expose
    @SerializedName("NodeId")
    private Integer nodeId;

    /**
     * Rating
     */
    @Expose
    @SerializedName("Rating")
    private String rating;

    public final String getComment() {
        return comment;
    }

    public final void setComment(final String comment) {
        this.comment = comment;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(final String date) {
        this.date = date;
    }

    public final String getEmployeeName() {
        return employeeName;
    }

    public final void setEmployeeName(final String employeeName) {
        this.employeeName = employeeName;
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

    /**
     * Null when the key is missing, because the field is a boxed Boolean.
     */
    public final Boolean isOwnComment() {
        return isOwnComment;
    }

    public final void setOwnComment(final Boolean isOwnComment) {
        this.isOwnComment = isOwnComment;
    }

    public final Integer getNodeId() {
        return nodeId;
    }

    public final void setNodeId(final Integer NodeId) {
        this.nodeId = NodeId;
    }

    public final String getRating() {
        return rating;
    }

    public final void setRating(final String rating) {
        this.rating = rating;
    }
}
