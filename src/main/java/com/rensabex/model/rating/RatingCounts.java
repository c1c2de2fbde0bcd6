/*
 * Holds how many ratings a node received at each of five levels, one string per key from "Rating1"
 * to "Rating5". It lives inside Rating and reaches the database as JSON through
 * RatingCountConverter.
 */
package com.rensabex.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The counts are strings, so summing them for a total needs parsing, and a missing key leaves the
 * matching field null.
 */
public final class RatingCounts {
    /**
     * Rating2
     */
    @Expose
    @SerializedName("Rating2")
    private String rating2;

    /**
     * Rating1
     */
    @Expose
    @SerializedName("Rating1")
    private String rating1;

    /**
     * Rating4
     */
    @Expose
    @SerializedName("Rating4")
    private String rating4;

    /**
     * Rating3
     */
    @Expose
    @SerializedName("Rating3")
    private String rating3;

    /**
     * Rating5
     */
    @Expose
    @SerializedName("Rating5")
    private String rating5;

    public final String getRating1() {
        return rating1;
    }

    public final void setRating1(final String rating1) {
        this.rating1 = rating1;
    }

    public final String getRating2() {
        return rating2;
    }

    public final void setRating2(final String rating2) {
        this.rating2 = rating2;
    }

    public final String getRating3() {
        return rating3;
    }

    public final void setRating3(final String rating3) {
        this.rating3 = rating3;
    }

    public final String getRating4() {
        return rating4;
    }

    public final void setRating4(final String rating4) {
        this.rating4 = rating4;
    }

    public final String getRating5() {
        return rating5;
    }

    public final void setRating5(final String rating5) {
        this.rating5 = rating5;
    }

    @Override
    public String toString() {
        // The text lists the fields in declaration order (2, 1, 4, 3, 5) rather than by level, and
        // prints null for any unset count.
        return "ClassPojo [Rating2 = " + rating2 + ", Rating1 = " + rating1 +
               ", Rating4 = " + rating4 + ", Rating3 = " + rating3 + ", Rating5 = " +
               rating5 + "]";
    }
}
