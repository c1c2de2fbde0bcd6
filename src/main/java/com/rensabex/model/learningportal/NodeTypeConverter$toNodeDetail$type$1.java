/*
 * TypeToken that captures NodeDetail's type so toNodeDetail's Gson fromJson returns that class.
 */
package com.rensabex.model.learningportal;

public final class NodeTypeConverter$toNodeDetail$type$1 extends com.google.gson.reflect.TypeToken<com.rensabex.model.learningportal.NodeDetail> {
}
