/*
 * Carries the values sent when a user submits a rating: a numeric score, an optional comment and a
 * boolean flag.
 */
package com.rensabex.model.rating;

public final class RatingRequest {

    private Boolean ignoreCommentChange;
    private String comment;
    private Integer rating;

    public final String getComment() {
        return comment;
    }

    public final void setComment(final String comment) {
        this.comment = comment;
    }

    public final Boolean getIgnoreCommentChange() {
        return ignoreCommentChange;
    }

    public final void setIgnoreCommentChange(final Boolean ignoreCommentChange) {
        this.ignoreCommentChange = ignoreCommentChange;
    }

    public final Integer getRating() {
        return rating;
    }

    public final void setRating(final Integer rating) {
        this.rating = rating;
    }


}
