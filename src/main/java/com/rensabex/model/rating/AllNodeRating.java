/*
 * Holds one rating entry for a node as read from JSON, with each field bound to a capitalised key
 * such as "Comment" or "NodeId" through @SerializedName. Instances arrive inside the
 * "AllNodeRatings" array of a Rating. AllNodeRatingTypeConverter writes them to a database column
 * as a JSON list and reads them back. The class only has plain accessors and checks no field, so
 * any field is null when its key is missing from the JSON.
 */
package com.rensabex.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The date and rating are kept as the raw strings received, so any parsing or numeric comparison
 * is left to callers.
 */
public final class AllNodeRating {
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
     * Returns the boxed flag, so an entry whose JSON omits "IsOwnComment" yields null rather than
     * false, and unboxing it directly would throw.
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
