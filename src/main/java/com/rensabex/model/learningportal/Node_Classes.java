/*
 * Class record that Gson fills from the ClassId, Description and IsFacilitator keys and Room
 * stores as a table; NodeClassesTypeConverter also writes lists of it as JSON under the same keys.
 */
package com.rensabex.model.learningportal;

@androidx.room.Entity()
public final class Node_Classes {
    /**
     * The primary key is taken from the server's ClassId, not generated, so two entries with the
     * same ClassId map to a single row.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "ClassId")
    @androidx.room.PrimaryKey(autoGenerate = false)
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer classid;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "Description")
    @org.jetbrains.annotations.Nullable()
    private java.lang.String description;
    /**
     * A boxed Boolean with three states: true, false, or null when IsFacilitator is absent; code
     * that unboxes it must check for null first.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "IsFacilitator")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Boolean isfacilitator;
    
    public Node_Classes() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getClassid() {
        return classid;
    }
    
    public final void setClassid(@org.jetbrains.annotations.Nullable()
    java.lang.Integer classid) {
        this.classid = classid;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getDescription() {
        return description;
    }
    
    public final void setDescription(@org.jetbrains.annotations.Nullable()
    java.lang.String description) {
        this.description = description;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Boolean getIsfacilitator() {
        return isfacilitator;
    }
    
    public final void setIsfacilitator(@org.jetbrains.annotations.Nullable()
    java.lang.Boolean isfacilitator) {
        this.isfacilitator = isfacilitator;
    }
}
