/*
 * Keeps the element type so Gson builds Node_Classes objects, not maps.
 */
package com.rensabex.model.learningportal;

public final class NodeClassesTypeConverter$toParentIdsNode$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends com.rensabex.model.learningportal.Node_Classes>> {
}
