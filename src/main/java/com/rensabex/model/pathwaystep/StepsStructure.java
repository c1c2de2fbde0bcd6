/*
 * Gson model for one entry in a node's steps structure: a step id with two edit-date strings, one
 * for the step and one for employee progress. It is not a Room entity. StepLastEdited keeps a list
 * of these in one column through StepsStructureTypeConvter, and the dates stay raw strings from
 * the JSON.
 */
package com.rensabex.model.pathwaystep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StepsStructure {

    @SerializedName("EmployeeProgressLastEditedDate")
    @Expose
    private String employeeProgressLastEditedDate;

    /**
     * Boxed, so a missing StepId key gives null rather than zero.
     */
    @SerializedName("StepId")
    @Expose
    private Integer stepId;

    @SerializedName("StepLastEditedDate")
    @Expose
    private String stepLastEditedDate;

    public String getEmployeeProgressLastEditedDate() {
        return employeeProgressLastEditedDate;
    }

    public Integer getStepId() {
        return stepId;
    }

    public String getStepLastEditedDate() {
        return stepLastEditedDate;
    }

    public void setEmployeeProgressLastEditedDate(String employeeProgressLastEditedDate) {
        this.employeeProgressLastEditedDate = employeeProgressLastEditedDate;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public void setStepLastEditedDate(String stepLastEditedDate) {
        this.stepLastEditedDate = stepLastEditedDate;
    }

}
