/*
 * Room type converter that turns a list of Node_Classes into a JSON array string and back, passing
 * null through unchanged.
 */
package com.rensabex.model.learningportal;

import com.google.gson.Gson;

public final class NodeClassesTypeConverter {
    
    public NodeClassesTypeConverter() {
        super();
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String fromStringList(@org.jetbrains.annotations.Nullable()
    java.util.List<com.rensabex.model.learningportal.Node_Classes> originalData) {
        if (originalData == null) {
            return null;
        }
        // For example, a list holding one class with id 3 and its other fields null becomes
        // [{"ClassId":3}], since plain Gson omits null fields; an empty list becomes [].
        return new Gson().toJson(originalData, new NodeClassesTypeConverter$fromStringList$type$1().getType());
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<com.rensabex.model.learningportal.Node_Classes> toParentIdsNode(@org.jetbrains.annotations.Nullable()
    java.lang.String originalData) {
        if (originalData == null) {
            return null;
        }
        return new Gson().fromJson(originalData, new NodeClassesTypeConverter$toParentIdsNode$type$1().getType());
    }
}
