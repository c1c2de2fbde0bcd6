/*
 * Keeps the Integer element type so Gson yields Integers, not Doubles.
 */
package com.rensabex.model.learningportal;

public final class ParentNodeIdsTypeConverter$toParentIdsNode$type$1 extends com.google.gson.reflect.TypeToken<java.util.List<? extends java.lang.Integer>> {
}
