/*
 * TypeToken that captures NodeDetail's type for fromStringList's call to Gson toJson.
 */
package com.rensabex.model.learningportal;

public final class NodeTypeConverter$fromStringList$type$1 extends com.google.gson.reflect.TypeToken<com.rensabex.model.learningportal.NodeDetail> {
}
