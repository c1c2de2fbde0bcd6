/*
 * Holds the JSON fields of one training detail record, with every field bound to a capitalised
 * JSON key through @SerializedName and marked @Expose. It has no Room annotations, so it is not
 * stored as a table of its own. All fields are boxed types or strings, so any key absent from the
 * response leaves null, and callers must check before unboxing. Access is through getters and
 * setters only; nothing is computed or validated.
 */
package com.rensabex.model.learningportal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TrainingRequirementsDetails {

    /**
     * Numeric code kept beside a separate ActionUrl; this class attaches no meaning to either
     * value.
     */
    @Expose
    @SerializedName("Action")
    private Integer action;

    @Expose
    @SerializedName("ActionUrl")
    private String actionUrl;

    @Expose
    @SerializedName("ActivityId")
    private Integer activityId;

    /**
     * Fractional, unlike the whole-number Rating further down; keep the two types distinct when
     * mapping.
     */
    @Expose
    @SerializedName("AverageRating")
    private Double averageRating;

    /**
     * Integer, not Boolean, so a completion check is a numeric comparison, and it is null when the
     * key is missing.
     */
    @SerializedName("Completed")
    @Expose
    private Integer completed;

    /**
     * Kept as raw text exactly as received; no date parsing happens here, so format handling falls
     * to the caller.
     */
    @SerializedName("CompletionDate")
    @Expose
    private String completionDate;

    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * No ordering is applied by this class; a caller sorting on it must handle null, since
     * unboxing a null Integer throws NullPointerException.
     */
    @Expose
    @SerializedName("DisplayOrder")
    private Integer displayOrder;

    /**
     * Raw text like CompletionDate; nothing here checks or parses it.
     */
    @Expose
    @SerializedName("Expiry")
    private String expiry;

    /**
     * Boxed Boolean, so null, true and false are three distinct states, and using the getter
     * directly in a condition throws when the key was absent.
     */
    @Expose
    @SerializedName("HasConnector")
    private Boolean hasConnector;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * The getter isCategory and setter setCategory drop the "is" prefix from the field name; the
     * getter still returns a nullable Boolean.
     */
    @Expose
    @SerializedName("IsCategory")
    private Boolean isCategory;

    @Expose
    @SerializedName("IsFavourite")
    private Boolean isFavourite;

    @Expose
    @SerializedName("IsTargetAudience")
    private Boolean isTargetAudience;

    @Expose
    @SerializedName("PathwayItemTrainingType")
    private String pathwayItemTrainingType;

    @Expose
    @SerializedName("Priority")
    private Integer priority;

    /**
     * Double with no range enforced here; whatever scale the server sends is stored unchanged.
     */
    @Expose
    @SerializedName("Progress")
    private Double progress;

    @Expose
    @SerializedName("Rating")
    private Integer rating;

    @Expose
    @SerializedName("RatingComment")
    private String ratingComment;

    @Expose
    @SerializedName("Schema")
    private String schema;

    @Expose
    @SerializedName("SchemaId")
    private Integer schemaId;

    @Expose
    @SerializedName("SkillProgrammeId")
    private Integer skillProgrammeId;

    /**
     * Integer here, whereas TrainingRequirements keeps its Status as a String, so the two values
     * cannot be compared directly.
     */
    @Expose
    @SerializedName("Status")
    private Integer status;

    @Expose
    @SerializedName("Title")
    private String title;

    public final Integer getAction() {
        return this.action;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final Integer getActivityId() {
        return this.activityId;
    }

    public final Double getAverageRating() {
        return this.averageRating;
    }

    public final Integer getCompleted() {
        return this.completed;
    }

    public final String getCompletionDate() {
        return this.completionDate;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final Boolean getHasConnector() {
        return this.hasConnector;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPathwayItemTrainingType() {
        return this.pathwayItemTrainingType;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final Double getProgress() {
        return this.progress;
    }

    public final Integer getRating() {
        return this.rating;
    }

    public final String getRatingComment() {
        return this.ratingComment;
    }

    public final String getSchema() {
        return this.schema;
    }

    public final Integer getSchemaId() {
        return this.schemaId;
    }

    public final Integer getSkillProgrammeId() {
        return this.skillProgrammeId;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the boxed value, so null reaches the caller when IsCategory was absent from the
     * JSON.
     */
    public final Boolean isCategory() {
        return this.isCategory;
    }

    public final Boolean isFavourite() {
        return this.isFavourite;
    }

    public final Boolean isTargetAudience() {
        return this.isTargetAudience;
    }

    public final void setAction(Integer action) {
        this.action = action;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public final void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public final void setCategory(Boolean isCategory) {
        this.isCategory = isCategory;
    }

    public final void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public final void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public final void setFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public final void setHasConnector(Boolean hasConnector) {
        this.hasConnector = hasConnector;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setPathwayItemTrainingType(String pathwayItemTrainingType) {
        this.pathwayItemTrainingType = pathwayItemTrainingType;
    }

    public final void setPriority(Integer priority) {
        this.priority = priority;
    }

    public final void setProgress(Double progress) {
        this.progress = progress;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final void setRatingComment(String ratingComment) {
        this.ratingComment = ratingComment;
    }

    public final void setSchema(String schema) {
        this.schema = schema;
    }

    public final void setSchemaId(Integer schemaId) {
        this.schemaId = schemaId;
    }

    public final void setSkillProgrammeId(Integer skillProgrammeId) {
        this.skillProgrammeId = skillProgrammeId;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTargetAudience(Boolean isTargetAudience) {
        this.isTargetAudience = isTargetAudience;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
