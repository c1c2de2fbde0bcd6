/*
 * Lets Room store a List of AllNodeRating in one text column by turning it into a JSON array with
 * Gson and parsing it back, keeping null as null in both directions.
 */
package com.rensabex.model.rating;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class AllNodeRatingTypeConverter {

    @TypeConverter
    public final String fromStringList(final List<AllNodeRating> optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AllNodeRating objects instead of maps.
            Type type = new TypeToken<List<AllNodeRating>>() {
            }.getType();
            String json = gson.toJson(optionValues, type);
            return json;
        }

    }

    @TypeConverter
    public final List<AllNodeRating> toListString(final String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AllNodeRating>>() {
            }.getType();
            // Text that is not valid JSON makes Gson throw rather than return an empty list.
            List<AllNodeRating> productCategoriesList = gson.fromJson(optionValuesString, type);
            return productCategoriesList;
        }
    }
}
