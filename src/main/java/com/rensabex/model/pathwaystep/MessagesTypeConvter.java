/*
 * Room converter pair for the Messages list of StepLastEdited. The list is written as one JSON
 * array string and parsed back with a TypeToken that keeps the List<Messages> element type. Null
 * maps to null both ways, and an empty list becomes "[]" and parses back as an empty list.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class MessagesTypeConvter {
    @TypeConverter
    public String fromStringList(List<Messages> string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            // Without this TypeToken, Gson would read the elements as generic maps instead of
            // Messages objects.
            Type type = new TypeToken<List<Messages>>() {
            }.getType();
            String json = gson.toJson(string, type);
            return json;
        }
    }

    @TypeConverter
    public List<Messages> toListString(String string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Messages>>() {
            }.getType();
            List<Messages> messages = gson.fromJson(string, type);
            return messages;
        }
    }
}
