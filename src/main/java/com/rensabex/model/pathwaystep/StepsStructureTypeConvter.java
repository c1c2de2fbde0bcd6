/*
 * Room converter pair that writes a List<StepsStructure> as one JSON array string and parses it
 * back, so StepLastEdited can keep the list in a single column. Each call builds its own Gson, and
 * null maps to null in both directions.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class StepsStructureTypeConvter {

    @TypeConverter
    public String fromStringList(List<StepsStructure> string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type at runtime. Parsing into a
            // raw List would give maps, not StepsStructure objects.
            Type type = new TypeToken<List<StepsStructure>>() {
            }.getType();
            String json = gson.toJson(string, type);
            return json;
        }
    }

    @TypeConverter
    public List<StepsStructure> toListString(String string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<StepsStructure>>() {
            }.getType();
            // An empty array "[]" parses to an empty list. Malformed text makes fromJson throw
            // JsonSyntaxException.
            List<StepsStructure> stepsStructures = gson.fromJson(string, type);
            return stepsStructures;
        }
    }
}
