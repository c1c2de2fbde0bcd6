/*
 * Holds one leaderboard row read from JSON: a person's name, number, image path, rank, row
 * position and score, plus flags for anonymity and for whether the row belongs to the current
 * user. Gson fills it through @SerializedName, and the class only exposes the values through
 * getters and setters.
 */
package com.rensabex.model.traininglevels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Several fields are named differently from their JSON keys: anonymous reads "IsAnonymous",
 * currentUser reads "IsCurrentUser" and image reads "RelativeEmployeeImageUrl". Searching the
 * payload by field name will therefore not find them.
 */
public final class LeaderBoardResponse {

    /**
     * Anonymous
     */
    @Expose
    @SerializedName("IsAnonymous")
    private Boolean anonymous;

    /**
     * CurrentUser
     */
    @Expose
    @SerializedName("IsCurrentUser")
    private Boolean currentUser;

    /**
     * EmployeeNumber
     */
    @Expose
    @SerializedName("EmployeeNumber")
    private String employeeNumber;

    /**
     * Image
     */
    @Expose
    @SerializedName("RelativeEmployeeImageUrl")
    private String image;

    /**
     * Name
     */
    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Rank
     */
    @Expose
    @SerializedName("Rank")
    private Integer rank;

    /**
     * Row
     */
    @Expose
    @SerializedName("Row")
    private Integer row;

    /**
     * Score
     */
    @Expose
    @SerializedName("Score")
    private Integer score;

    /**
     * Boxed, so a row without "IsAnonymous" gives null, and callers must guard before unboxing.
     */
    public final Boolean getAnonymous() {
        return anonymous;
    }

    public final void setAnonymous(final Boolean Anonymous) {
        this.anonymous = Anonymous;
    }

    /**
     * Like the anonymity flag, this is null when the key is absent, and comparing with
     * Boolean.TRUE.equals avoids an unboxing exception.
     */
    public final Boolean getCurrentUser() {
        return currentUser;
    }

    public final void setCurrentUser(final Boolean currentUser) {
        this.currentUser = currentUser;
    }

    public final String getEmployeeNumber() {
        return employeeNumber;
    }

    public final void setEmployeeNumber(final String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public final String getImage() {
        return image;
    }

    public final void setImage(final String image) {
        this.image = image;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String Name) {
        this.name = Name;
    }

    public final Integer getRank() {
        return rank;
    }

    public final void setRank(final Integer rank) {
        this.rank = rank;
    }

    public final Integer getRow() {
        return row;
    }

    public final void setRow(final Integer row) {
        this.row = row;
    }

    /**
     * Rank, row and score are boxed Integers, so each is null rather than zero when its key is
     * missing.
     */
    public final Integer getScore() {
        return score;
    }

    public final void setScore(final Integer score) {
        this.score = score;
    }
}
