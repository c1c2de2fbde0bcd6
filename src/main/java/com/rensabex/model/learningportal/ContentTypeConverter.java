/*
 * Room type converter that stores one Content as a Gson JSON string and rebuilds it on read,
 * passing null through in both directions.
 */
package com.rensabex.model.learningportal;

import com.google.gson.Gson;

public final class ContentTypeConverter {
    
    public ContentTypeConverter() {
        super();
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String fromStringList(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.Content categories) {
        // Null maps to null, so Room stores SQL NULL rather than the text null.
        if (categories == null) {
            return null;
        }
        return new Gson().toJson(categories, new ContentTypeConverter$fromStringList$type$1().getType());
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.Content toListString(@org.jetbrains.annotations.Nullable()
    java.lang.String data) {
        if (data == null) {
            return null;
        }
        // Builds a fresh Gson on each call; a string that is not valid Content JSON makes fromJson
        // throw.
        return new Gson().fromJson(data, new ContentTypeConverter$toListString$type$1().getType());
    }
}
