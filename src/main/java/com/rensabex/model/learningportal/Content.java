/*
 * Learning-portal content record that Gson fills from server JSON and that ContentTypeConverter
 * stores in Room as a single JSON string. Each field maps to a fixed JSON key through
 * SerializedName, so the key, not the Java name, governs both the parsing of server data and the
 * reading of strings already stored. Every field is nullable and starts null, and every field
 * except children has a setter.
 */
package com.rensabex.model.learningportal;

public final class Content {
    /**
     * A boxed Integer, so an absent DocumentId stays null instead of 0.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "DocumentId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer documentId;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "Statement")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String statement;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "DocumentType")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String documentType;
    /**
     * The key is spelled DocumentExtention; changing it to the usual spelling would leave this
     * field null both for server JSON and for strings already stored through ContentTypeConverter.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "DocumentExtention")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String documentExtention;
    /**
     * Kept as a raw string; nothing in this class checks that it is a well-formed URL.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "ContentUrl")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String contentUrl;
    /**
     * Held as a String rather than a number, so code that needs the size as a number must parse it
     * and handle text that does not parse.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "ContentSize")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String contentSize;
    /**
     * Null when the JSON has no WarningMessage key, because Gson leaves unmatched fields at their
     * default.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "WarningMessage")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String warningMessage;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "RedirectUrl")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String redirectUrl;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "StartupPage")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String startupPage;
    /**
     * A String, unlike the Integer documentId; Gson accepts a JSON number here as text, so 42
     * becomes "42".
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "LearningGuideId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String learningGuideId;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "LearningGuideType")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String learningGuideType;
    /**
     * Uses the same Extention spelling as DocumentExtention, and the JSON key must match it
     * exactly.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "LearningGuideExtention")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String learningGuideExtention;
    /**
     * Kept as a String, like learningGuideId.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "ConnectorNodeId")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String connectorNodeId;
    /**
     * The only field without Expose, so a Gson configured to require Expose skips it and leaves it
     * null, while the plain Gson in ContentTypeConverter both writes and reads it.
     */
    @com.google.gson.annotations.SerializedName(value = "Children")
    @org.jetbrains.annotations.Nullable()
    private java.util.List<java.lang.Integer> children;
    
    public Content() {
        super();
    }
    
    /**
     * Getters return each field as stored, so callers must handle null for any key missing from
     * the JSON.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getDocumentId() {
        return documentId;
    }
    
    /**
     * Setters store the value as given with no validation, so passing null clears a field.
     */
    public final void setDocumentId(@org.jetbrains.annotations.Nullable()
    java.lang.Integer documentId) {
        this.documentId = documentId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStatement() {
        return statement;
    }
    
    public final void setStatement(@org.jetbrains.annotations.Nullable()
    java.lang.String statement) {
        this.statement = statement;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDocumentType() {
        return documentType;
    }
    
    public final void setDocumentType(@org.jetbrains.annotations.Nullable()
    java.lang.String documentType) {
        this.documentType = documentType;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDocumentExtention() {
        return documentExtention;
    }
    
    public final void setDocumentExtention(@org.jetbrains.annotations.Nullable()
    java.lang.String documentExtention) {
        this.documentExtention = documentExtention;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getContentUrl() {
        return contentUrl;
    }
    
    public final void setContentUrl(@org.jetbrains.annotations.Nullable()
    java.lang.String contentUrl) {
        this.contentUrl = contentUrl;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getContentSize() {
        return contentSize;
    }
    
    public final void setContentSize(@org.jetbrains.annotations.Nullable()
    java.lang.String contentSize) {
        this.contentSize = contentSize;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getWarningMessage() {
        return warningMessage;
    }
    
    public final void setWarningMessage(@org.jetbrains.annotations.Nullable()
    java.lang.String warningMessage) {
        this.warningMessage = warningMessage;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRedirectUrl() {
        return redirectUrl;
    }
    
    public final void setRedirectUrl(@org.jetbrains.annotations.Nullable()
    java.lang.String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getStartupPage() {
        return startupPage;
    }
    
    public final void setStartupPage(@org.jetbrains.annotations.Nullable()
    java.lang.String startupPage) {
        this.startupPage = startupPage;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLearningGuideId() {
        return learningGuideId;
    }
    
    public final void setLearningGuideId(@org.jetbrains.annotations.Nullable()
    java.lang.String learningGuideId) {
        this.learningGuideId = learningGuideId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLearningGuideType() {
        return learningGuideType;
    }
    
    public final void setLearningGuideType(@org.jetbrains.annotations.Nullable()
    java.lang.String learningGuideType) {
        this.learningGuideType = learningGuideType;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLearningGuideExtention() {
        return learningGuideExtention;
    }
    
    public final void setLearningGuideExtention(@org.jetbrains.annotations.Nullable()
    java.lang.String learningGuideExtention) {
        this.learningGuideExtention = learningGuideExtention;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getConnectorNodeId() {
        return connectorNodeId;
    }
    
    public final void setConnectorNodeId(@org.jetbrains.annotations.Nullable()
    java.lang.String connectorNodeId) {
        this.connectorNodeId = connectorNodeId;
    }
    
    /**
     * There is no setter, so only Gson reflection fills children; the list returned is the field
     * itself, so changes to it change this object.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<java.lang.Integer> getChildren() {
        return children;
    }
}
