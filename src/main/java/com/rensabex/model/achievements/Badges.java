/*
 * Badge record that Gson fills from server JSON and Room stores as its own table, with plain
 * getters and setters over four nullable fields that all start null.
 */
package com.rensabex.model.achievements;

@androidx.room.Entity()
public final class Badges {
    /**
     * Room does not generate this key, so the Id read from the server is what identifies a stored
     * row, and two badges with the same Id cannot be kept as separate rows.
     */
    @androidx.room.PrimaryKey(autoGenerate = false)
    @com.google.gson.annotations.SerializedName(value = "Id")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer id;
    /**
     * SerializedName fixes the JSON key, so renaming the Java field does not change parsing;
     * Expose matters only when Gson is configured to require it.
     */
    @com.google.gson.annotations.SerializedName(value = "Title")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String title;
    @com.google.gson.annotations.SerializedName(value = "ImageUrl")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.String imageUrl;
    /**
     * A boxed Double, so a missing Points key stays null rather than becoming 0.0.
     */
    @com.google.gson.annotations.SerializedName(value = "Points")
    @com.google.gson.annotations.Expose()
    @org.jetbrains.annotations.Nullable()
    private java.lang.Double points;
    
    public Badges() {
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
    public final java.lang.String getTitle() {
        return title;
    }
    
    public final void setTitle(@org.jetbrains.annotations.Nullable()
    java.lang.String title) {
        this.title = title;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getImageUrl() {
        return imageUrl;
    }
    
    public final void setImageUrl(@org.jetbrains.annotations.Nullable()
    java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Double getPoints() {
        return points;
    }
    
    public final void setPoints(@org.jetbrains.annotations.Nullable()
    java.lang.Double points) {
        this.points = points;
    }
}
