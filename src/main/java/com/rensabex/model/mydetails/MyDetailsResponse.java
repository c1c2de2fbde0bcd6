/*
 * Profile record that serves both as a Gson model, through @SerializedName keys, and as a Room
 * entity keyed by the server Id. The synced and syncedImage fields have no @SerializedName, so
 * Gson can fill them only from keys spelled exactly like the field names. The class is
 * Serializable, so a whole instance can go wherever java.io serialization is required. The
 * constructor sets syncedImage to true, and both Gson and Room start from that no-arg constructor
 * before applying parsed or stored values.
 */
package com.rensabex.model.mydetails;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public final class MyDetailsResponse implements Serializable {
    @SerializedName("Birthday")
    private String birthday;

    @SerializedName("CellNumber")
    private String cellNumber;

    @SerializedName("Email")
    private String email;

    @SerializedName("EmployeeNumber")
    private String employeenumber;


    @SerializedName("FirstName")
    private String firstName;

    /**
     * autoGenerate is false, so the Id from the JSON is the row key; a primitive int left unset is
     * 0.
     */
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id")
    private int id;

    @SerializedName("ImageUrl")
    private String imageUrl;


    @SerializedName("KnownAs")
    private String knownAs;

    @SerializedName("Surname")
    private String surname;

    /**
     * Boxed, so null (never set) is distinct from false.
     */
    private Boolean synced;
    /**
     * Primitive with no mapped JSON key; because the constructor starts it at true, a response
     * lacking this key yields true, not false.
     */
    private boolean syncedImage;
    @SerializedName("TotalPoints")
    private Integer totalPoints;

    @SerializedName("TrainingLevelId")
    private Integer trainingLevelId;

    /**
     * Lower-case key isDeleted, unlike the capitalised keys above; a missing key leaves it false.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;

    /**
     * Sets the only non-default starting value; Gson keeps it when the JSON has no syncedImage
     * key, while Room replaces it with the stored column value when loading a row.
     */
    public MyDetailsResponse() {
        this.syncedImage = true;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getCellNumber() {
        return this.cellNumber;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmployeenumber() {
        return this.employeenumber;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getKnownAs() {
        return this.knownAs;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final Boolean getSynced() {
        return this.synced;
    }

    public final boolean getSyncedImage() {
        return this.syncedImage;
    }

    public final Integer getTotalPoints() {
        return this.totalPoints;
    }

    public final Integer getTrainingLevelId() {
        return this.trainingLevelId;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmployeenumber(String employeenumber) {
        this.employeenumber = employeenumber;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setKnownAs(String knownAs) {
        this.knownAs = knownAs;
    }

    public final void setSurname(String surname) {
        this.surname = surname;
    }

    public final void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public final void setSyncedImage(boolean syncedImage) {
        this.syncedImage = syncedImage;
    }

    public final void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final void setTrainingLevelId(Integer trainingLevelId) {
        this.trainingLevelId = trainingLevelId;
    }



}
