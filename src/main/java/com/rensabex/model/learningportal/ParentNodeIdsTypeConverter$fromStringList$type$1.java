/*
 * TypeToken that captures the Integer list type that fromStringList passes to Gson.
 */
package com.rensabex.model.learningportal;

public final class ParentNodeIdsTypeConverter$fromStringList$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends java.lang.Integer>> {
}
