/*
 * Bundles a type string with a NodeDetail and a TrainingRequirements, all nullable and null until
 * set, and carries no Gson or Room annotations. Nothing in the class links the type value to which
 * of the other two fields is filled, so both need null checks.
 */
package com.rensabex.model.learningportal;

public final class SubTrainingRequirement {
    /**
     * A free-form string; the class does not restrict its values.
     */
    @org.jetbrains.annotations.Nullable()
    private java.lang.String type;
    @org.jetbrains.annotations.Nullable()
    private com.rensabex.model.learningportal.NodeDetail nodeDetail;
    @org.jetbrains.annotations.Nullable()
    private com.rensabex.model.learningportal.TrainingRequirements trainingRequirements;
    
    public SubTrainingRequirement() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getType() {
        return type;
    }
    
    public final void setType(@org.jetbrains.annotations.Nullable()
    java.lang.String type) {
        this.type = type;
    }
    
    /**
     * Getters return the stored references, not copies, so changes made to the returned NodeDetail
     * are visible through this object.
     */
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.NodeDetail getNodeDetail() {
        return nodeDetail;
    }
    
    public final void setNodeDetail(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.NodeDetail nodeDetail) {
        this.nodeDetail = nodeDetail;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.TrainingRequirements getTrainingRequirements() {
        return trainingRequirements;
    }
    
    public final void setTrainingRequirements(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.TrainingRequirements trainingRequirements) {
        this.trainingRequirements = trainingRequirements;
    }
}
