/*
 * TypeToken that captures the generic list type that fromStringList passes to Gson.
 */
package com.rensabex.model.learningportal;

public final class NodeClassesTypeConverter$fromStringList$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.rensabex.model.learningportal.Node_Classes>> {
}
