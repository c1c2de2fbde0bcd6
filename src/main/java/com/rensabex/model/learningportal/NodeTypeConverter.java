/*
 * Room type converter that stores a NodeDetail as JSON text through Gson and rebuilds it on read;
 * null stays null in both directions.
 */
package com.rensabex.model.learningportal;

import com.google.gson.Gson;

public final class NodeTypeConverter {
    
    public NodeTypeConverter() {
        super();
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String fromStringList(@org.jetbrains.annotations.Nullable()
    com.rensabex.model.learningportal.NodeDetail nodeDetail) {
        if (nodeDetail == null) {
            return null;
        }
        return new Gson().toJson(nodeDetail, new NodeTypeConverter$fromStringList$type$1().getType());
    }
    
    @androidx.room.TypeConverter()
    @org.jetbrains.annotations.Nullable()
    public final com.rensabex.model.learningportal.NodeDetail toNodeDetail(@org.jetbrains.annotations.Nullable()
    java.lang.String data) {
        if (data == null) {
            return null;
        }
        // Builds a new Gson on each call; malformed or mismatched JSON makes fromJson throw rather
        // than return null.
        return new Gson().fromJson(data, new NodeTypeConverter$toNodeDetail$type$1().getType());
    }
}
