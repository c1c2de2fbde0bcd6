/*
 * Groups a title with a list of TrainingRequirements and an expanded flag. It carries no Gson or
 * Room annotations, so it is built in code through its setters.
 */
package com.rensabex.model.learningportal;

public final class MyTrainingRequirementParent {
    @org.jetbrains.annotations.Nullable()
    private java.lang.String title;
    /**
     * Null until setRequirements runs; the getter hands back this same ArrayList, so edits made
     * through it change this object.
     */
    @org.jetbrains.annotations.Nullable()
    private java.util.ArrayList<com.rensabex.model.learningportal.TrainingRequirements> requirements;
    /**
     * False on creation; only setExpand changes it.
     */
    private boolean isExpand = false;
    
    public MyTrainingRequirementParent() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTitle() {
        return title;
    }
    
    public final void setTitle(@org.jetbrains.annotations.Nullable()
    java.lang.String title) {
        this.title = title;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.ArrayList<com.rensabex.model.learningportal.TrainingRequirements> getRequirements() {
        return requirements;
    }
    
    public final void setRequirements(@org.jetbrains.annotations.Nullable()
    java.util.ArrayList<com.rensabex.model.learningportal.TrainingRequirements> requirements) {
        this.requirements = requirements;
    }
    
    public final boolean isExpand() {
        return isExpand;
    }
    
    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
