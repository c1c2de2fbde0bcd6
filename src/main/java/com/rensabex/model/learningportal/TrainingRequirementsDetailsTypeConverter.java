/*
 * Room converter that turns a List<TrainingRequirements> into JSON text and back using a new Gson
 * per call, passing null through unchanged in both directions.
 */
package com.rensabex.model.learningportal;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TrainingRequirementsDetailsTypeConverter {
    @TypeConverter
    public final String fromStringList(List<TrainingRequirements> jsonObject) {
        return jsonObject == null ? null : new Gson().toJson(jsonObject, new TypeToken<List<? extends TrainingRequirements>>() {
        }.getType());
    }

    @TypeConverter
    public final List<TrainingRequirements> toParentIdsNode(String jsonObject) {
        // The anonymous TypeToken carries the element type, so Gson builds TrainingRequirements
        // objects rather than generic maps.
        return jsonObject == null ? null : new Gson().fromJson(jsonObject, new TypeToken<List<? extends TrainingRequirements>>() {
        }.getType());
    }
}
