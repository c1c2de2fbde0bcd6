/*
 * Room type converter that stores a list of integer ids as a JSON array string and reads it back,
 * keeping null as null.
 */
package com.rensabex.model.learningportal;

import com.google.gson.Gson;

public final class ParentNodeIdsTypeConverter {
    
    public ParentNodeIdsTypeConverter() {
        super();
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String fromStringList(@org.jetbrains.annotations.Nullable()
    java.util.List<java.lang.Integer> vector) {
        if (vector == null) {
            return null;
        }
        // For example, [4, 7] becomes "[4,7]", and reading that string back yields a list of the
        // Integers 4 and 7.
        return new Gson().toJson(vector, new ParentNodeIdsTypeConverter$fromStringList$type$1().getType());
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<java.lang.Integer> toParentIdsNode(@org.jetbrains.annotations.Nullable()
    java.lang.String originalData) {
        if (originalData == null) {
            return null;
        }
        return new Gson().fromJson(originalData, new ParentNodeIdsTypeConverter$toParentIdsNode$type$1().getType());
    }
}
