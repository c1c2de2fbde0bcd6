/*
 * TypeToken that captures Content's type so toListString can deserialize JSON through Gson.
 */
package com.rensabex.model.learningportal;

public final class ContentTypeConverter$toListString$type$1 extends com.google.gson.reflect.TypeToken<com.rensabex.model.learningportal.Content> {
}
