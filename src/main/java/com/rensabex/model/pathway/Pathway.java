/*
 * Holds one pathway entry as mutable fields behind getters and setters, with no logic, validation
 * or copying. It bundles a Content, a UserContent and a list of StepPrerequisite with node
 * identity, display text, a rating and several status flags. Callers fill it field by field and
 * read it back in any order. Unlike the pathwaystep models it carries no Gson or Room annotations.
 */
package com.rensabex.model.pathway;

import com.rensabex.model.learningportal.Content;
import com.rensabex.model.learningportal.StepPrerequisite;
import com.rensabex.model.pathwaystep.UserContent;

import java.util.List;

public final class Pathway {
    /**
     * The list is stored and returned by reference, so a change a caller makes to it is seen by
     * every holder of this Pathway. It is null until setStepPrerequisites is called.
     */
    private List<StepPrerequisite> stepPrerequisites;
    private Content content;
    private UserContent userContent;
    private String type;
    private int nodeId;
    private String nodeTitle;
    /**
     * The date, the content status and the file location are kept as plain strings. Nothing here
     * parses or checks them.
     */
    private String status_date;
    private String content_status;
    private String file_url;
    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    private int stepTypeStatus;
    private String title;
    private String description;
    private String descriptionHeader;
    private String rating;
    private int id;
    /**
     * A boxed Integer, unlike the int id and nodeId, so it stays null when no order was set.
     * Unboxing that null into an int throws NullPointerException.
     */
    private Integer displayOrder;
    private boolean isExpand;
    /**
     * Starts true, so a new Pathway allows launch until setAllowLaunch(false) is called. isExpand
     * and isSync start false.
     */
    private boolean allowLaunch = true;
    private boolean isSync;

    public Content getContent() {
        return content;
    }

    public String getContent_status() {
        return content_status;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHeader() {
        return descriptionHeader;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getId() {
        return id;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public String getRating() {
        return rating;
    }

    public String getStatus_date() {
        return status_date;
    }

    public List<StepPrerequisite> getStepPrerequisites() {
        return stepPrerequisites;
    }

    public int getStepTypeStatus() {
        return stepTypeStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserContent getUserContent() {
        return userContent;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    /**
     * Unlike isExpand and isSync, this boolean getter uses the get prefix.
     */
    public boolean getAllowLaunch() {
        return allowLaunch;
    }

    public void setAllowLaunch(boolean allowLaunch) {
        this.allowLaunch = allowLaunch;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setContent_status(String content_status) {
        this.content_status = content_status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHeader(String descriptionHeader) {
        this.descriptionHeader = descriptionHeader;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setStatus_date(String status_date) {
        this.status_date = status_date;
    }

    public void setStepPrerequisites(List<StepPrerequisite> stepPrerequisites) {
        this.stepPrerequisites = stepPrerequisites;
    }

    public void setStepTypeStatus(int stepTypeStatus) {
        this.stepTypeStatus = stepTypeStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserContent(UserContent userContent) {
        this.userContent = userContent;
    }

}
