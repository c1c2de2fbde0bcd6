/*
 * Plain holder for a step's completion flag, step id and step type status, with no Gson or Room
 * annotations; a new instance starts at false, 0 and 0.
 */
package com.rensabex.model.learningportal;

public final class StepCompleted {
    private boolean isCompleted = false;
    /**
     * An int with a default of 0, so a stored 0 cannot be told apart from a value that was never
     * set.
     */
    private int stepTypeStatus = 0;
    private int stepId = 0;
    
    public StepCompleted() {
        super();
    }
    
    public final boolean isCompleted() {
        return isCompleted;
    }
    
    public final void setCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
    
    public final int getStepTypeStatus() {
        return stepTypeStatus;
    }
    
    public final void setStepTypeStatus(int stepTypeStatus) {
        this.stepTypeStatus = stepTypeStatus;
    }
    
    public final int getStepId() {
        return stepId;
    }
    
    public final void setStepId(int stepId) {
        this.stepId = stepId;
    }
}
