/*
 * Server response wrapper that Gson fills from the NodeDetail, Steps and EmployeeNodeStatus keys,
 * keeping a NodeDetail, its steps and an EmployeeNodeStatus together. Every field is nullable and
 * stays null when its key is missing.
 */
package com.rensabex.model.learningportal;

public final class SystemNodes {
    @com.google.gson.annotations.SerializedName(value = "NodeDetail")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private com.rensabex.model.learningportal.NodeDetail nodeDetail;
    /**
     * Steps is held as a raw String rather than a parsed list, so only a JSON string value fits
     * here; if the server sends an array or object under Steps, Gson throws a JsonSyntaxException.
     */
    @com.google.gson.annotations.SerializedName(value = "Steps")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String steps;
    /**
     * Null when the EmployeeNodeStatus key is absent, so readers must check it before use.
     */
    @com.google.gson.annotations.SerializedName(value = "EmployeeNodeStatus")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private com.rensabex.model.learningportal.EmployeeNodeStatus employeeNodeStatus;
    
    public SystemNodes() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.NodeDetail getNodeDetail() {
        return nodeDetail;
    }
    
    public final void setNodeDetail(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.NodeDetail nodeDetail) {
        this.nodeDetail = nodeDetail;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getSteps() {
        return steps;
    }
    
    public final void setSteps(@org.jetbrains.annotations.Nullable()
    java.lang.String steps) {
        this.steps = steps;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.EmployeeNodeStatus getEmployeeNodeStatus() {
        return employeeNodeStatus;
    }
    
    public final void setEmployeeNodeStatus(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.EmployeeNodeStatus employeeNodeStatus) {
        this.employeeNodeStatus = employeeNodeStatus;
    }
}
