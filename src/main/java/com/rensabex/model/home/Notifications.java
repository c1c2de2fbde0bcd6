/*
 * Notification record that Gson parses from server JSON and Room stores, extended with two fields
 * that exist only on the device: a dismissed flag and a display order. The server fields map
 * through SerializedName keys. The local pair has no Gson annotations, so its values come from the
 * setters or from a stored row.
 */
package com.rensabex.model.home;

@androidx.room.Entity()
public final class Notifications {
    @com.google.gson.annotations.SerializedName(value = "Id")
    @com.google.gson.annotations.Expose()
    @androidx.room.PrimaryKey(autoGenerate = false)
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer id;
    @com.google.gson.annotations.SerializedName(value = "Type")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String type;
    @com.google.gson.annotations.SerializedName(value = "RequestType")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String requestType;
    @com.google.gson.annotations.SerializedName(value = "Message")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String message;
    /**
     * The JSON key is ImageURL with exactly this capitalization; Gson matches keys
     * case-sensitively, so a key of ImageUrl would leave this field null.
     */
    @com.google.gson.annotations.SerializedName(value = "ImageURL")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String imageURL;
    /**
     * Starts false for every new or parsed instance; a Gson configured to require Expose never
     * reads it from JSON, so its value comes from setDismiss or from the stored row.
     */
    private boolean isDismiss = false;
    /**
     * Null until set; because it is boxed, a missing order stays distinct from an order of 0.
     */
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer displayOrder;
    
    public Notifications() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getId() {
        return id;
    }
    
    public final void setId(@org.jetbrains.annotations.Nullable()
    java.lang.Integer id) {
        this.id = id;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getType() {
        return type;
    }
    
    public final void setType(@org.jetbrains.annotations.Nullable()
    java.lang.String type) {
        this.type = type;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getRequestType() {
        return requestType;
    }
    
    public final void setRequestType(@org.jetbrains.annotations.Nullable()
    java.lang.String requestType) {
        this.requestType = requestType;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMessage() {
        return message;
    }
    
    public final void setMessage(@org.jetbrains.annotations.Nullable()
    java.lang.String message) {
        this.message = message;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getImageURL() {
        return imageURL;
    }
    
    public final void setImageURL(@org.jetbrains.annotations.Nullable()
    java.lang.String imageURL) {
        this.imageURL = imageURL;
    }
    
    public final boolean isDismiss() {
        return isDismiss;
    }
    
    public final void setDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getDisplayOrder() {
        return displayOrder;
    }
    
    public final void setDisplayOrder(@org.jetbrains.annotations.Nullable()
    java.lang.Integer displayOrder) {
        this.displayOrder = displayOrder;
    }
}
