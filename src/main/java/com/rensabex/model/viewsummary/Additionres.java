/*
 * Plain mutable holder for one entry with an id, a step id, date-time and title strings, and a
 * Boolean action flag. Every accessor is final and only reads or writes its field, with no checks
 * on the values.
 */
package com.rensabex.model.viewsummary;

public final class Additionres {

    private Integer stepid;

    public final Integer getStepid() {
        return stepid;
    }

    public final void setStepid(Integer stepid) {
        this.stepid = stepid;
    }

    private Integer id;
    private String dateTimeaddres;
    private String titleaddres;
    /**
     * Starts as false rather than null, so getAction returns false until a caller sets it, though
     * setAction(null) can still make it null.
     */
    private Boolean action = false;

    public final Boolean getAction() {
        return action;
    }

    public final void setAction(Boolean action) {
        this.action = action;
    }

    public final Integer getId() {
        return id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getDateTimeaddres() {
        return dateTimeaddres;
    }

    public final void setDateTimeaddres(String dateTimeaddres) {
        this.dateTimeaddres = dateTimeaddres;
    }

    public final String getTitleaddres() {
        return titleaddres;
    }

    public final void setTitleaddres(String titleaddres) {
        this.titleaddres = titleaddres;
    }

}
